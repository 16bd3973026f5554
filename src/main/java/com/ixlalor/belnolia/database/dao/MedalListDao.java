/*
 * Room data-access interface for the medalList table: it reads rows as a one-shot list, as a list
 * of ids or as a Flow that emits again on change, and writes by insert, by update or by clearing
 * the whole table.
 */
package com.ixlalor.belnolia.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixlalor.belnolia.database.entity.MedalListEntity;

@Dao
public interface MedalListDao {

    @Query("SELECT * FROM medalList")
    @org.jetbrains.annotations.NotNull
    kotlinx.coroutines.flow.Flow<java.util.List<MedalListEntity>> observeAll();

    @Query("SELECT * FROM medalList")
    @org.jetbrains.annotations.NotNull
    java.util.List<MedalListEntity> getAll();

    @Query("SELECT id FROM medalList")
    @org.jetbrains.annotations.NotNull
    java.util.List<java.lang.Integer> getIds();

    /**
     * A row with the same primary key is replaced rather than rejected.
     */
    @Insert(entity = MedalListEntity.class, onConflict = OnConflictStrategy.REPLACE)
    void insert(@org.jetbrains.annotations.NotNull
    MedalListEntity entity);

    @Update
    void update(@org.jetbrains.annotations.NotNull
    MedalListEntity entity);

    @Query("DELETE FROM medalList")
    void clear();
}
