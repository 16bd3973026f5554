/*
 * Room data-access interface for the medalRule table: it reads all rules, one rule by id, or rules
 * split on whether type equals 2, as lists or as a Flow. It writes by insert that replaces on a
 * key conflict, by update, or by clearing the whole table.
 */
package com.ixlalor.belnolia.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixlalor.belnolia.database.entity.MedalRuleEntity;

@Dao
public interface MedalRuleDao {

    /**
     * Together with getNonSpecialRules this splits rows on type; a row whose type is NULL matches
     * neither query, since an SQL comparison with NULL is never true.
     */
    @Query("SELECT * FROM medalRule WHERE type = 2")
    @org.jetbrains.annotations.NotNull
    java.util.List<MedalRuleEntity> getSpecialRules();

    @Query("SELECT * FROM medalRule WHERE type != 2")
    @org.jetbrains.annotations.NotNull
    java.util.List<MedalRuleEntity> getNonSpecialRules();

    @Query("SELECT * FROM medalRule")
    @org.jetbrains.annotations.NotNull
    java.util.List<MedalRuleEntity> getAllRules();

    @Query("SELECT * FROM medalRule")
    @org.jetbrains.annotations.NotNull
    kotlinx.coroutines.flow.Flow<java.util.List<MedalRuleEntity>> observeAll();

    @Insert(entity = MedalRuleEntity.class, onConflict = OnConflictStrategy.REPLACE)
    void insert(@org.jetbrains.annotations.NotNull
    MedalRuleEntity rule);

    @Query("SELECT * FROM medalRule WHERE id = :id")
    @org.jetbrains.annotations.NotNull
    MedalRuleEntity getRuleById(int id);

    @Update
    void update(@org.jetbrains.annotations.NotNull
    MedalRuleEntity rule);

    @Query("SELECT id FROM medalRule")
    @org.jetbrains.annotations.NotNull
    java.util.List<java.lang.Integer> getIds();

    @Query("DELETE FROM medalRule")
    void clear();
}
