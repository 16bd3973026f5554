/*
 * Room access to the lightZen table: inserts that replace on key conflict, reads of active and
 * soft-deleted rows, and a Flow that emits the active list again when the table changes.
 */
package com.ixlalor.belnolia.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixlalor.belnolia.beans.WhiteApp;
import com.ixlalor.belnolia.database.entity.LightZenEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for the lightZen table. Rows with isDeleted = 1 are soft-deleted: the active queries
 * leave them out, getDeleted returns only them.
 */
@Dao
public interface LightZenDao {

    /**
     * REPLACE removes the row whose key conflicts and inserts this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull LightZenEntity entity);

    @Update
    void update(@NotNull LightZenEntity... entities);

    /**
     * Highest sortNumber first.
     */
    @Query("SELECT * FROM lightZen WHERE isDeleted = 0 ORDER BY sortNumber DESC")
    @NotNull
    List<LightZenEntity> getActive();

    @Query("SELECT * FROM lightZen WHERE isDeleted = 0 ORDER BY sortNumber DESC")
    @NotNull
    Flow<List<LightZenEntity>> observeActive();

    @Query("SELECT * FROM lightZen WHERE isDeleted = 1")
    @NotNull
    List<LightZenEntity> getDeleted();

    @Query("SELECT * FROM lightZen WHERE id = :id LIMIT 1")
    @Nullable
    LightZenEntity getById(int id);

    @Query("SELECT * FROM lightZen WHERE id = :id AND sortNumber = :sortNumber LIMIT 1")
    @Nullable
    LightZenEntity getByIdAndSortNumber(int id, int sortNumber);

    /**
     * Only rows marked synced are soft-deleted; an unsynced row with this id is left active.
     */
    @Query("UPDATE lightZen SET isDeleted = 1 WHERE id = :id AND isSynced = 1")
    void markDeleted(int id);

    /**
     * The same rule applies to every row: unsynced rows stay active.
     */
    @Query("UPDATE lightZen SET isDeleted = 1 WHERE isSynced = 1")
    void markAllDeleted();

    /**
     * Hard delete, applied only where both the id and the space name match.
     */
    @Query("DELETE FROM lightZen WHERE id = :id AND spaceName = :spaceName")
    void deleteByIdAndSpaceName(int id, @NotNull String spaceName);

    @Query("UPDATE lightZen SET appWhiteReqVOList = :appWhiteReqVOList WHERE id = :id")
    void updateWhiteApps(int id, @Nullable List<WhiteApp> appWhiteReqVOList);

    /**
     * Removes every row, soft-deleted ones included.
     */
    @Query("DELETE FROM lightZen")
    void clear();
}
