/*
 * Declares the Room access contract for collectionStatus rows keyed by name and collection time.
 * It offers a half-open time-window lookup, insert and update that replace on conflict, a batch
 * insert without a replace strategy, and an age-based purge.
 */
package com.ixlalor.belnolia.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixlalor.belnolia.database.entity.CollectionEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface CollectionDao {

    @Query("SELECT * FROM collectionStatus where keyName = :key and " +
            "collectedTime >= :startTime and collectedTime < :endTime")
    @Nullable
    List<CollectionEntity> getByKeyAndTimeRange(@NotNull String key, long startTime, long endTime);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(@NotNull CollectionEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull CollectionEntity entity);

    /**
     * No conflict strategy is given here, unlike insert; the implementation runs it as INSERT OR
     * ABORT.
     */
    @Insert
    void insertAll(@NotNull List<CollectionEntity> list);

    /**
     * Deletes rows collected strictly before expiredTime.
     */
    @Query("DELETE FROM collectionStatus where collectedTime < :expiredTime")
    void deleteExpired(long expiredTime);

}
