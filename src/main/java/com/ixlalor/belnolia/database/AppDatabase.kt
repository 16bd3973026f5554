/*
 * Declares the Room database of eight entity tables at schema version 5 and hands out one lazily
 * built instance per process. getInstance checks the volatile field first, then builds under a
 * lock through SafeDatabaseBuilder using the application context. As a result, callers share one
 * database, and no activity context is held by it.
 */
package com.ixlalor.belnolia.database

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixlalor.belnolia.database.dao.AppTypeDao
import com.ixlalor.belnolia.database.dao.BreathDao
import com.ixlalor.belnolia.database.dao.CollectionDao
import com.ixlalor.belnolia.database.dao.LightZenDao
import com.ixlalor.belnolia.database.dao.MedalListDao
import com.ixlalor.belnolia.database.dao.MedalRuleDao
import com.ixlalor.belnolia.database.dao.SuperZenDao
import com.ixlalor.belnolia.database.dao.ZenResultDao
import com.ixlalor.belnolia.database.entity.AppTypeEntity
import com.ixlalor.belnolia.database.entity.BreathDataEntity
import com.ixlalor.belnolia.database.entity.CollectionEntity
import com.ixlalor.belnolia.database.entity.LightZenEntity
import com.ixlalor.belnolia.database.entity.MedalListEntity
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.database.entity.SuperZenEntity
import com.ixlalor.belnolia.database.entity.ZenResultEntity

/**
 * The app's Room database; Room finds the shipped AppDatabase_Impl by name.
 */
@Database(
    entities = [BreathDataEntity::class, LightZenEntity::class, SuperZenEntity::class, ZenResultEntity::class,
        AppTypeEntity::class, MedalRuleEntity::class, MedalListEntity::class, CollectionEntity::class],
    version = 5
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun breathDao(): BreathDao

    abstract fun superZenDao(): SuperZenDao

    abstract fun lightZenDao(): LightZenDao

    abstract fun zenResultDao(): ZenResultDao

    abstract fun appTypeDao(): AppTypeDao

    abstract fun medalRuleDao(): MedalRuleDao

    abstract fun medalListDao(): MedalListDao

    abstract fun collectionDao(): CollectionDao

    companion object {
        /**
         * DataBackupManager names its backup file after this database name.
         */
        const val DB_NAME = "belnolia_database"

        /**
         * Volatile, so an instance built on one thread is seen by the unlocked first check on
         * another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from building two databases.
            return instance ?: synchronized(this) {
                instance ?: SafeDatabaseBuilder.build<AppDatabase>(context.applicationContext, DB_NAME) { it }
                    .also { instance = it }
            }
        }
    }
}
