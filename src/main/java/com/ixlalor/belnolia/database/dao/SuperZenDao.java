package com.ixlalor.belnolia.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixlalor.belnolia.database.entity.SuperZenEntity;

import java.util.List;

import kotlin.Metadata;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

@Dao
@Metadata(
   d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\bg\u0018\u00002\u00020\u0001J\u0014\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u0002H'J\u000e\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H'J\u0018\u0010\u000b\u001a\u00020\n2\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\u0007H'J\u0018\u0010\u000e\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u0007H'J0\u0010\u0010\u001a\u00020\n2\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\u00072\u0006\u0010\f\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u00072\u0006\u0010\u000f\u001a\u00020\u0007H'J\u0010\u0010\u0012\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\u0007H'J\u0010\u0010\u0014\u001a\u00020\n2\u0006\u0010\u0013\u001a\u00020\u0004H'\u00a8\u0006\u0015"},
   d2 = {"Lcom/ixlalor/belnolia/database/dao/m;", "", "Lkotlinx/coroutines/flow/i;", "", "Lcom/ixlalor/belnolia/database/entity/SuperZenEntity;", "f", "c", "", "useTime", "isCustomUseTime", "Lkotlin/l2;", "b", "atmosphereType", "musicSwitch", "g", "isSynced", "e", "id", "d", "zenEntity", "a", "app_ballFullExportAallRelease"},
   k = 1,
   mv = {1, 9, 0}
)
public interface SuperZenDao {
   // onConflict 1 replaces an existing row
   @Insert(
      onConflict = 1
   )
   void insert(@NotNull SuperZenEntity zenEntity);

   @Query("UPDATE superZen SET useTime = :useTime, isCustomUseTime = :isCustomUseTime, isSynced = 0")
   void updateUseTime(int useTime, int isCustomUseTime);

   @Query("SELECT * FROM superZen")
   @NotNull
   List<SuperZenEntity> getAll();

   @Query("UPDATE superZen SET id = :id, isSynced = 1")
   void markSynced(int id);

   @Query("UPDATE superZen SET useTime = :useTime, isCustomUseTime = :isCustomUseTime, atmosphereType = :atmosphereType, musicSwitch = :musicSwitch, isSynced = :isSynced")
   void updateSettings(int useTime, int isCustomUseTime, int atmosphereType, int musicSwitch, int isSynced);

   @Query("SELECT * FROM superZen")
   @NotNull
   Flow<List<SuperZenEntity>> observeAll();

   @Query("UPDATE superZen SET atmosphereType = :atmosphereType, musicSwitch = :musicSwitch, isSynced = 0")
   void updateAtmosphereAndMusic(int atmosphereType, int musicSwitch);
}
