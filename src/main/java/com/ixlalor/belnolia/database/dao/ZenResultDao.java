package com.ixlalor.belnolia.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixlalor.belnolia.database.entity.ZenResultEntity;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.Flow;

@Metadata(d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H'J\u000e\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00020\u0006H'J\u000e\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00020\u0006H'J\u001e\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00020\u00062\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\tH'J\n\u0010\r\u001a\u0004\u0018\u00010\u0002H'J\u001a\u0010\u000e\u001a\u0004\u0018\u00010\u00022\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\tH'J\u0018\u0010\u0012\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u000f2\u0006\u0010\u0011\u001a\u00020\u000fH'J\u0014\u0010\u0014\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u00060\u0013H'J\b\u0010\u0015\u001a\u00020\u0004H'J\b\u0010\u0016\u001a\u00020\tH'J\b\u0010\u0017\u001a\u00020\u0004H'\u00a8\u0006\u0018", d2 = {"Lcom/ixlalor/belnolia/database/dao/o;", "", "Lcom/ixlalor/belnolia/database/entity/ZenResultEntity;", "entity", "Lkotlin/l2;", "g", "", "j", "d", "", "startTime", "endTime", "f", "b", "h", "", "oldSpaceName", "newSpaceName", "c", "Lkotlinx/coroutines/flow/i;", "e", "clear", "i", "a", "app_ballFullExportAallRelease"}, k = 1, mv = {1, 9, 0})
@Dao
public abstract interface ZenResultDao {
  /**
   * 插入一条专注结果
   */
  @Insert(onConflict = 1)
  public abstract void insert(@NotNull ZenResultEntity entity);

  /**
   * 获取对应时间区间内的专注记录
   */
  @NotNull
  @Query(value = "SELECT * FROM zenResult where startTime > :startTime AND startTime < :endTime")
  public abstract List<ZenResultEntity> getBetween(long startTime, long endTime);

  /**
   * 获取开始和结束时间完全匹配的一条专注记录
   */
  @Nullable
  @Query(value = "SELECT * FROM zenResult where endTime = :endTime AND startTime = :startTime limit 1")
  public abstract ZenResultEntity getByTimeRange(long startTime, long endTime);

  /**
   * 获取最早的一条专注结果
   */
  @Nullable
  @Query(value = "SELECT * FROM zenResult order by startTime limit 1")
  public abstract ZenResultEntity getOldest();

  /**
   * 重命名专注空间
   */
  @Query(value = "UPDATE zenResult set spaceName = :newSpaceName where spaceName = :oldSpaceName")
  public abstract void renameSpace(@NotNull String oldSpaceName, @NotNull String newSpaceName);

  /**
   * 查询所有专注记录的条数
   */
  @Query(value = "SELECT COUNT(*) FROM zenResult")
  public abstract long count();

  /**
   * 清除所有专注记录
   */
  @Query(value = "DELETE FROM zenResult")
  public abstract void clear();

  /**
   * 按开始时间升序获取所有专注记录
   */
  @NotNull
  @Query(value = "SELECT * FROM zenResult order by startTime")
  public abstract List<ZenResultEntity> getAllOrdered();

  /**
   * 删除所有已同步的专注记录
   */
  @Query(value = "DELETE FROM zenResult WHERE isSynced = 1")
  public abstract void deleteSynced();

  /**
   * 查询所有未同步的专注记录
   */
  @NotNull
  @Query(value = "SELECT * FROM zenResult where isSynced = 0")
  public abstract List<ZenResultEntity> getUnsynced();

  /**
   * 获取所有专注记录
   */
  @NotNull
  @Query(value = "SELECT * FROM zenResult")
  public abstract Flow<List<ZenResultEntity>> observeAll();
}
