/*
 * Implements AppDatabase on Room's runtime. It declares eight SQLite tables, creates and drops
 * them, checks an opened file's schema against that declaration, and hands out one DAO object per
 * interface. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite open-helper factory,
 * so table creation, migration hooks, schema validation and the onOpen steps all run when the
 * database file is opened. The table names are repeated in creation, dropping, clearing, the
 * invalidation tracker and validation, and those lists must stay in step whenever a table is added
 * or renamed. Each DAO getter builds its implementation on first use and caches it in a volatile
 * field guarded by this object's monitor.
 */
package com.ixlalor.belnolia.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixlalor.belnolia.database.dao.AppTypeDao;
import com.ixlalor.belnolia.database.dao.AppTypeDaoImpl;
import com.ixlalor.belnolia.database.dao.BreathDao;
import com.ixlalor.belnolia.database.dao.BreathDaoImpl;
import com.ixlalor.belnolia.database.dao.CollectionDao;
import com.ixlalor.belnolia.database.dao.CollectionDaoImpl;
import com.ixlalor.belnolia.database.dao.LightZenDao;
import com.ixlalor.belnolia.database.dao.LightZenDaoImpl;
import com.ixlalor.belnolia.database.dao.MedalListDao;
import com.ixlalor.belnolia.database.dao.MedalListDaoImpl;
import com.ixlalor.belnolia.database.dao.MedalRuleDao;
import com.ixlalor.belnolia.database.dao.MedalRuleDaoImpl;
import com.ixlalor.belnolia.database.dao.SuperZenDao;
import com.ixlalor.belnolia.database.dao.SuperZenDaoImpl;
import com.ixlalor.belnolia.database.dao.ZenResultDao;
import com.ixlalor.belnolia.database.dao.ZenResultDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is set once by its getter. Because the field is volatile,
     * another thread taking the unsynchronized fast path sees a fully built instance.
     */
    private volatile BreathDao breathDao;
    private volatile SuperZenDao superZenDao;
    private volatile LightZenDao lightZenDao;
    private volatile ZenResultDao zenResultDao;
    private volatile AppTypeDao appTypeDao;
    private volatile MedalRuleDao medalRuleDao;
    private volatile MedalListDao medalListDao;
    private volatile CollectionDao collectionDao;

    /**
     * Empties all eight tables in one transaction, then checkpoints the WAL and compacts the file.
     * assertNotMainThread rejects a call from the main thread unless the database was built to
     * allow main-thread queries. DELETE does not touch sqlite_sequence, so AUTOINCREMENT tables
     * such as lightZen keep counting from their old highest pId after a clear instead of starting
     * again at 1.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The deletes sit between beginTransaction() and setTransactionSuccessful() inside
            // try/finally, so endTransaction() runs even when a
            // delete throws.
            super.beginTransaction();
            // Delete order is free here because none of the CREATE statements declares a foreign
            // key, so no delete can fail on a reference to another table.
            writableDatabase.execSQL("DELETE FROM `breath`");
            writableDatabase.execSQL("DELETE FROM `lightZen`");
            writableDatabase.execSQL("DELETE FROM `superZen`");
            writableDatabase.execSQL("DELETE FROM `zenResult`");
            writableDatabase.execSQL("DELETE FROM `appType`");
            writableDatabase.execSQL("DELETE FROM `medalRule`");
            writableDatabase.execSQL("DELETE FROM `medalList`");
            writableDatabase.execSQL("DELETE FROM `collectionStatus`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in the finally block even if a delete threw and the transaction rolled back. It
            // copies pending WAL pages into the main database file before VACUUM, and the returned
            // cursor is closed at once because only the side effect is used.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction. It therefore runs only after endTransaction()
            // and only when inTransaction() is false; otherwise the file keeps its size.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Observers registered by table name are told of writes only to the eight tables listed here,
     * so a table missing from this list would never notify anyone. The first empty map links no
     * table to a shadow table, and the second declares no views.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "breath", "lightZen", "superZen", "zenResult", "appType", "medalRule", "medalList", "collectionStatus");
    }

    /**
     * Maps each DAO interface to the converter classes that its implementation reports needing.
     * Room checks this map against the converters supplied when the database is built. The raw
     * HashMap is returned as the generic map type without any element checks.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(BreathDao.class, BreathDaoImpl.getRequiredConverters());
        hashMap.put(SuperZenDao.class, SuperZenDaoImpl.getRequiredConverters());
        hashMap.put(LightZenDao.class, LightZenDaoImpl.getRequiredConverters());
        hashMap.put(ZenResultDao.class, ZenResultDaoImpl.getRequiredConverters());
        hashMap.put(AppTypeDao.class, AppTypeDaoImpl.getRequiredConverters());
        hashMap.put(MedalRuleDao.class, MedalRuleDaoImpl.getRequiredConverters());
        hashMap.put(MedalListDao.class, MedalListDaoImpl.getRequiredConverters());
        hashMap.put(CollectionDao.class, CollectionDaoImpl.getRequiredConverters());
        return hashMap;
    }

    /**
     * An empty set means no auto-migration needs a spec object supplied at build time.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(5) declares schema version 5. The first string after the delegate is the hash
        // that createAllTables stores in room_master_table, and the second is an alternative value
        // that RoomOpenHelper also accepts when it checks an existing file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `_id` is INTEGER PRIMARY KEY without NOT NULL, so it aliases the rowid, and an
                // insert with a null `_id` receives the next rowid. Every other breath column must
                // be given a value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `breath` (`_id` INTEGER, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `interrupts` INTEGER NOT NULL, `data1` TEXT NOT NULL, `data2` TEXT NOT NULL, `data3` TEXT NOT NULL, `sync` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // With AUTOINCREMENT, SQLite never hands out a pId again once its row is deleted.
                // The separate `id` column has no unique constraint, so the same value can appear
                // on several rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lightZen` (`pId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `spaceName` TEXT, `useTime` INTEGER NOT NULL, `isCustomUseTime` INTEGER NOT NULL, `atmosphereType` INTEGER NOT NULL, `musicSwitch` INTEGER NOT NULL, `sortNumber` INTEGER NOT NULL, `appWhiteReqVOList` TEXT, `isSynced` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isUserSetCustomName` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `superZen` (`pId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `useTime` INTEGER NOT NULL, `isCustomUseTime` INTEGER NOT NULL, `atmosphereType` INTEGER NOT NULL, `musicSwitch` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
                // The primary key here is `id`, not pId. zenId is an ordinary NOT NULL column with
                // no link to another table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `zenResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zenId` INTEGER NOT NULL, `spaceName` TEXT NOT NULL, `zenType` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `timeZone` TEXT NOT NULL, `result` INTEGER NOT NULL, `type` TEXT, `isSynced` INTEGER NOT NULL)");
                // appType is keyed by the packageName text, so a second insert with the same
                // package name collides with the existing row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appType` (`packageName` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `medalRule` (`id` INTEGER NOT NULL, `medalName` TEXT NOT NULL, `medalDescription` TEXT NOT NULL, `medalStyle` TEXT, `medalSlogan` TEXT, `conditions` TEXT, `type` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `greyIconUrl` TEXT NOT NULL, `sortNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `medalList` (`id` INTEGER NOT NULL, `medalStyle` TEXT, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // All three non-key columns of collectionStatus are nullable, including the
                // INTEGER collectedTime, and its validation entries below mirror this with notNull
                // false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `collectionStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyName` TEXT, `collectedTime` INTEGER, `collectedData` TEXT)");
                // room_master_table holds a single row at a fixed id. INSERT OR REPLACE overwrites
                // that row, and RoomOpenHelper compares the stored hash with the one it was given
                // when opening an existing file. This literal must therefore match the first hash
                // argument passed to the RoomOpenHelper constructor.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7df5711f2d9233240db34ae58ad2ca8')");
            }

            // Runs when Room rebuilds the database destructively, and createAllTables then
            // recreates the schema. IF EXISTS keeps a drop from failing when the table is already
            // gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `breath`");
                _db.execSQL("DROP TABLE IF EXISTS `lightZen`");
                _db.execSQL("DROP TABLE IF EXISTS `superZen`");
                _db.execSQL("DROP TABLE IF EXISTS `zenResult`");
                _db.execSQL("DROP TABLE IF EXISTS `appType`");
                _db.execSQL("DROP TABLE IF EXISTS `medalRule`");
                _db.execSQL("DROP TABLE IF EXISTS `medalList`");
                _db.execSQL("DROP TABLE IF EXISTS `collectionStatus`");
                // mCallbacks may be null, in which case the callbacks are skipped. The loop uses an index
                // and calls onDestructiveMigration() on each entry in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only for a newly created file, after createAllTables. Each registered callback
            // receives onCreate in list order, and a null callback list skips the loop.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // mDatabase is set and the tracker initialised before any callback's onOpen() runs, so callbacks see
            // both done.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // No work is done after migrations finish.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // DBUtil clears Room's FTS sync triggers before any migration runs. None of the
                // tables created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // For each table, builds the expected TableInfo, reads the live one, and compares them
            // in the same order as createAllTables. The comparison covers column names, type
            // affinity, nullability and primary-key positions. A failed result makes
            // RoomOpenHelper refuse to finish opening, so any migration must leave every table
            // exactly as described here.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(9);
                // The Column arguments are name, declared type, notNull, primary-key position (0
                // for none), default value and source. `_id` is the only breath column with
                // notNull false, at position 1, which matches its CREATE TABLE text that lacks NOT
                // NULL.
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
                hashMap.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
                hashMap.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, 1));
                hashMap.put("interrupts", new TableInfo.Column("interrupts", "INTEGER", true, 0, null, 1));
                hashMap.put("data1", new TableInfo.Column("data1", "TEXT", true, 0, null, 1));
                hashMap.put("data2", new TableInfo.Column("data2", "TEXT", true, 0, null, 1));
                hashMap.put("data3", new TableInfo.Column("data3", "TEXT", true, 0, null, 1));
                hashMap.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet0 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet1 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("breath", hashMap, hashSet0, hashSet1);
                TableInfo tableInfo2 = TableInfo.read(_db, "breath");
                // A mismatch returns at once, so the message names only the first broken table in
                // this order, followed by the expected and found descriptions.
                if (!tableInfo.equals(tableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, "breath(com.ixlalor.belnolia.database.entity.BreathDataEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
                }
                // lightZen expects 12 columns. pId is its only key column at position 1, and
                // spaceName and appWhiteReqVOList are nullable exactly as in its CREATE TABLE
                // text.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(12);
                hashMap2.put("pId", new TableInfo.Column("pId", "INTEGER", true, 1, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap2.put("spaceName", new TableInfo.Column("spaceName", "TEXT", false, 0, null, 1));
                hashMap2.put("useTime", new TableInfo.Column("useTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("isCustomUseTime", new TableInfo.Column("isCustomUseTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("atmosphereType", new TableInfo.Column("atmosphereType", "INTEGER", true, 0, null, 1));
                hashMap2.put("musicSwitch", new TableInfo.Column("musicSwitch", "INTEGER", true, 0, null, 1));
                hashMap2.put("sortNumber", new TableInfo.Column("sortNumber", "INTEGER", true, 0, null, 1));
                hashMap2.put("appWhiteReqVOList", new TableInfo.Column("appWhiteReqVOList", "TEXT", false, 0, null, 1));
                hashMap2.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
                hashMap2.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                hashMap2.put("isUserSetCustomName", new TableInfo.Column("isUserSetCustomName", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet2 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet3 = new HashSet<>(0);
                TableInfo tableInfo3 = new TableInfo("lightZen", hashMap2, hashSet2, hashSet3);
                TableInfo tableInfo4 = TableInfo.read(_db, "lightZen");
                if (!tableInfo3.equals(tableInfo4)) {
                    return new RoomOpenHelper.ValidationResult(false, "lightZen(com.ixlalor.belnolia.database.entity.LightZenEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
                }
                // superZen repeats lightZen's settings columns minus spaceName, sortNumber,
                // appWhiteReqVOList, isDeleted and isUserSetCustomName, leaving 7 columns, all NOT
                // NULL.
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(7);
                hashMap3.put("pId", new TableInfo.Column("pId", "INTEGER", true, 1, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap3.put("useTime", new TableInfo.Column("useTime", "INTEGER", true, 0, null, 1));
                hashMap3.put("isCustomUseTime", new TableInfo.Column("isCustomUseTime", "INTEGER", true, 0, null, 1));
                hashMap3.put("atmosphereType", new TableInfo.Column("atmosphereType", "INTEGER", true, 0, null, 1));
                hashMap3.put("musicSwitch", new TableInfo.Column("musicSwitch", "INTEGER", true, 0, null, 1));
                hashMap3.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet4 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet5 = new HashSet<>(0);
                TableInfo tableInfo5 = new TableInfo("superZen", hashMap3, hashSet4, hashSet5);
                TableInfo tableInfo6 = TableInfo.read(_db, "superZen");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new RoomOpenHelper.ValidationResult(false, "superZen(com.ixlalor.belnolia.database.entity.SuperZenEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
                }
                // Example: if a migration left zenResult.type declared as TEXT NOT NULL, the found
                // column would have notNull true against false here. equals would then fail, and
                // the message would begin with the zenResult and ZenResultEntity names followed by
                // both descriptions.
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(11);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("zenId", new TableInfo.Column("zenId", "INTEGER", true, 0, null, 1));
                hashMap4.put("spaceName", new TableInfo.Column("spaceName", "TEXT", true, 0, null, 1));
                hashMap4.put("zenType", new TableInfo.Column("zenType", "INTEGER", true, 0, null, 1));
                hashMap4.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                hashMap4.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                hashMap4.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, 1));
                hashMap4.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
                hashMap4.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, 1));
                hashMap4.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap4.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet6 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet7 = new HashSet<>(0);
                TableInfo tableInfo7 = new TableInfo("zenResult", hashMap4, hashSet6, hashSet7);
                TableInfo tableInfo8 = TableInfo.read(_db, "zenResult");
                if (!tableInfo7.equals(tableInfo8)) {
                    return new RoomOpenHelper.ValidationResult(false, "zenResult(com.ixlalor.belnolia.database.entity.ZenResultEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8);
                }
                // appType has a TEXT primary key, so packageName carries position 1 and categoryId
                // carries 0.
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(2);
                hashMap5.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                hashMap5.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet8 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet9 = new HashSet<>(0);
                TableInfo tableInfo9 = new TableInfo("appType", hashMap5, hashSet8, hashSet9);
                TableInfo tableInfo10 = TableInfo.read(_db, "appType");
                if (!tableInfo9.equals(tableInfo10)) {
                    return new RoomOpenHelper.ValidationResult(false, "appType(com.ixlalor.belnolia.database.entity.AppTypeEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo10);
                }
                // medalRule mixes nullable TEXT columns (medalStyle, medalSlogan, conditions) with
                // NOT NULL ones, so changing the nullability of any one of the 12 columns fails
                // this check.
                HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(12);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("medalName", new TableInfo.Column("medalName", "TEXT", true, 0, null, 1));
                hashMap6.put("medalDescription", new TableInfo.Column("medalDescription", "TEXT", true, 0, null, 1));
                hashMap6.put("medalStyle", new TableInfo.Column("medalStyle", "TEXT", false, 0, null, 1));
                hashMap6.put("medalSlogan", new TableInfo.Column("medalSlogan", "TEXT", false, 0, null, 1));
                hashMap6.put("conditions", new TableInfo.Column("conditions", "TEXT", false, 0, null, 1));
                hashMap6.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap6.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                hashMap6.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
                hashMap6.put("greyIconUrl", new TableInfo.Column("greyIconUrl", "TEXT", true, 0, null, 1));
                hashMap6.put("sortNumber", new TableInfo.Column("sortNumber", "INTEGER", true, 0, null, 1));
                hashMap6.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet10 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet11 = new HashSet<>(0);
                TableInfo tableInfo11 = new TableInfo("medalRule", hashMap6, hashSet10, hashSet11);
                TableInfo tableInfo12 = TableInfo.read(_db, "medalRule");
                if (!tableInfo11.equals(tableInfo12)) {
                    return new RoomOpenHelper.ValidationResult(false, "medalRule(com.ixlalor.belnolia.database.entity.MedalRuleEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + tableInfo12);
                }
                // medalList has 4 columns keyed by id. Only medalStyle may be null.
                HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(4);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("medalStyle", new TableInfo.Column("medalStyle", "TEXT", false, 0, null, 1));
                hashMap7.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap7.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet12 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet13 = new HashSet<>(0);
                TableInfo tableInfo13 = new TableInfo("medalList", hashMap7, hashSet12, hashSet13);
                TableInfo tableInfo14 = TableInfo.read(_db, "medalList");
                if (!tableInfo13.equals(tableInfo14)) {
                    return new RoomOpenHelper.ValidationResult(false, "medalList(com.ixlalor.belnolia.database.entity.MedalListEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + tableInfo14);
                }
                // collectionStatus is checked last. A migration that added NOT NULL to
                // collectedTime or keyName would fail here, even though every earlier table
                // matched.
                HashMap<String, TableInfo.Column> hashMap8 = new HashMap<>(4);
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("keyName", new TableInfo.Column("keyName", "TEXT", false, 0, null, 1));
                hashMap8.put("collectedTime", new TableInfo.Column("collectedTime", "INTEGER", false, 0, null, 1));
                hashMap8.put("collectedData", new TableInfo.Column("collectedData", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet14 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet15 = new HashSet<>(0);
                TableInfo tableInfo15 = new TableInfo("collectionStatus", hashMap8, hashSet14, hashSet15);
                TableInfo tableInfo16 = TableInfo.read(_db, "collectionStatus");
                if (!tableInfo15.equals(tableInfo16)) {
                    return new RoomOpenHelper.ValidationResult(false, "collectionStatus(com.ixlalor.belnolia.database.entity.CollectionEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + tableInfo16);
                }
                // Reached only when all eight tables matched. The message is null on success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c7df5711f2d9233240db34ae58ad2ca8", "30d8524d2bb332f48da87df42bf1bcc8");
        // The RoomOpenHelper becomes the SQLite callback, so the helper returned by the factory
        // calls into it on create, upgrade, downgrade and open. The configuration's name selects
        // which database file is used.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * Arrays.asList() with no arguments yields an empty list, so no automatic migrations are
     * supplied and the spec map goes unread.
     */
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList();
    }

    /**
     * Double-checked creation: the unsynchronized read returns the cached DAO on every call after
     * the first. The second null check inside the lock stops two threads that both saw null from
     * each building an instance. The local copy lets the method return without reading the
     * volatile field again after the lock is released.
     */
    @Override
    public AppTypeDao appTypeDao() {
        AppTypeDao appTypeDao;
        if (this.appTypeDao != null) {
            return this.appTypeDao;
        }
        synchronized (this) {
            if (this.appTypeDao == null) {
                this.appTypeDao = new AppTypeDaoImpl(this);
            }
            appTypeDao = this.appTypeDao;
        }
        return appTypeDao;
    }

    /**
     * The lock is this database object, and all eight getters share it, so simultaneous first
     * calls to different DAOs run one at a time.
     */
    @Override
    public BreathDao breathDao() {
        BreathDao breathDao;
        if (this.breathDao != null) {
            return this.breathDao;
        }
        synchronized (this) {
            if (this.breathDao == null) {
                this.breathDao = new BreathDaoImpl(this);
            }
            breathDao = this.breathDao;
        }
        return breathDao;
    }

    /**
     * Each DAO implementation is constructed with this database, through which its queries and
     * transactions run.
     */
    @Override
    public CollectionDao collectionDao() {
        CollectionDao collectionDao;
        if (this.collectionDao != null) {
            return this.collectionDao;
        }
        synchronized (this) {
            if (this.collectionDao == null) {
                this.collectionDao = new CollectionDaoImpl(this);
            }
            collectionDao = this.collectionDao;
        }
        return collectionDao;
    }

    /**
     * Nothing in this class resets the field, so once it is set every later call returns the same
     * LightZenDaoImpl.
     */
    @Override
    public LightZenDao lightZenDao() {
        LightZenDao lightZenDao;
        if (this.lightZenDao != null) {
            return this.lightZenDao;
        }
        synchronized (this) {
            if (this.lightZenDao == null) {
                this.lightZenDao = new LightZenDaoImpl(this);
            }
            lightZenDao = this.lightZenDao;
        }
        return lightZenDao;
    }

    /**
     * Same once-only creation as the other getters, so only one MedalListDaoImpl exists for this
     * database object.
     */
    @Override
    public MedalListDao medalListDao() {
        MedalListDao medalListDao;
        if (this.medalListDao != null) {
            return this.medalListDao;
        }
        synchronized (this) {
            if (this.medalListDao == null) {
                this.medalListDao = new MedalListDaoImpl(this);
            }
            medalListDao = this.medalListDao;
        }
        return medalListDao;
    }

    /**
     * Callers can keep the returned MedalRuleDao, because the getter never replaces the cached
     * instance.
     */
    @Override
    public MedalRuleDao medalRuleDao() {
        MedalRuleDao medalRuleDao;
        if (this.medalRuleDao != null) {
            return this.medalRuleDao;
        }
        synchronized (this) {
            if (this.medalRuleDao == null) {
                this.medalRuleDao = new MedalRuleDaoImpl(this);
            }
            medalRuleDao = this.medalRuleDao;
        }
        return medalRuleDao;
    }

    /**
     * The fast path needs no lock once superZenDao is set, and only the first callers ever
     * synchronize.
     */
    @Override
    public SuperZenDao superZenDao() {
        SuperZenDao superZenDao;
        if (this.superZenDao != null) {
            return this.superZenDao;
        }
        synchronized (this) {
            if (this.superZenDao == null) {
                this.superZenDao = new SuperZenDaoImpl(this);
            }
            superZenDao = this.superZenDao;
        }
        return superZenDao;
    }

    /**
     * Like the other getters, the first call builds the ZenResultDaoImpl and later calls reuse the
     * cached one.
     */
    @Override
    public ZenResultDao zenResultDao() {
        ZenResultDao zenResultDao;
        if (this.zenResultDao != null) {
            return this.zenResultDao;
        }
        synchronized (this) {
            if (this.zenResultDao == null) {
                this.zenResultDao = new ZenResultDaoImpl(this);
            }
            zenResultDao = this.zenResultDao;
        }
        return zenResultDao;
    }
}
