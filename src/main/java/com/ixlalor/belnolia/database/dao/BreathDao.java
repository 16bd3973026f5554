/*
 * Declares the Room access contract for the breath table, whose sync column works as a flag. Rows
 * with sync 0 are listed in start-time order, rows are set to 1 by id or by start time, and rows
 * with 1 can then be purged. Clearing and deletion by id ignore that flag.
 */
package com.ixlalor.belnolia.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixlalor.belnolia.database.entity.BreathDataEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface BreathDao {

    @Query("DELETE FROM breath WHERE sync = 1")
    void deleteSynced();

    @Query("SELECT * FROM breath WHERE sync = 0 ORDER BY start ASC")
    @NotNull List<BreathDataEntity> getUnsyncedBreathData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull BreathDataEntity breathDataEntity);

    @Query("DELETE FROM breath")
    void clear();

    @Query("DELETE FROM breath WHERE _id = :id")
    void deleteById(long id);

    /**
     * Runs the same delete as deleteSynced.
     */
    @Query("DELETE FROM breath WHERE sync = 1")
    void deleteSyncedRecords();

    @Query("UPDATE breath SET sync = 1 WHERE _id = :id")
    void markSyncedById(long id);

    @Query("UPDATE breath SET sync = 1 WHERE start = :start")
    void markSyncedByStart(long start);

    @Query("SELECT Count(*) FROM breath WHERE start = :start")
    int countByStart(long start);

}
