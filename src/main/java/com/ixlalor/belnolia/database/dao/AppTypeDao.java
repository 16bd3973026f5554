/*
 * Declares the Room access contract for the appType table: one call stores a package-to-category
 * row, replacing on conflict, and one lists package names by category id.
 */
package com.ixlalor.belnolia.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixlalor.belnolia.database.entity.AppTypeEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface AppTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull AppTypeEntity entity);

    @Query("SELECT packageName FROM appType WHERE categoryId = :type")
    @NotNull List<String> getPackageNamesByCategory(int type);

}
