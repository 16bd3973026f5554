/*
 * Implements the LightZenDao reads and writes on the lightZen table of a RoomDatabase. Every write
 * runs in its own transaction, through a Room adapter in insert and update or through a shared
 * statement passed to execute. Every read goes through query, or through the Flow in
 * observeActive, and readRows turns the cursor rows into LightZenEntity objects. The white-app
 * list is written as text by serializeWhiteApps and read back by parseWhiteApps, on one
 * MedalConverter instance. markDeleted and markAllDeleted set isDeleted = 1 only on synced rows;
 * getActive and observeActive hide those rows, and getDeleted returns them.
 */
package com.ixlalor.belnolia.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlalor.belnolia.beans.WhiteApp;
import com.ixlalor.belnolia.database.converter.MedalConverter;
import com.ixlalor.belnolia.database.entity.LightZenEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO backed by the lightZen table, written in the shape of the other DAO implementations.
 * The white-app list is stored as JSON text through MedalConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LightZenDaoImpl implements LightZenDao {
  // getActive and observeActive share this query, so both lists have the same filter and the same
  // order, highest sortNumber first: rows with sortNumber 1, 3 and 2 come back as 3, 2, 1.
  private static final String SELECT_ACTIVE = "SELECT * FROM lightZen WHERE isDeleted = 0 ORDER BY sortNumber DESC";

  private final RoomDatabase database;

  // bindEntity serializes with this same instance and readRows parses with it, so the stored text
  // and its parser always match.
  private final MedalConverter converter = new MedalConverter();

  private final EntityInsertionAdapter<LightZenEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<LightZenEntity> updateAdapter;

  // The caller acquires each shared statement below and binds it, then hands it to execute, which
  // releases it once the transaction has ended.
  private final SharedSQLiteStatement markDeletedStatement;

  private final SharedSQLiteStatement markAllDeletedStatement;

  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement updateWhiteAppsStatement;

  private final SharedSQLiteStatement clearStatement;

  public LightZenDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<LightZenEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lightZen` (`pId`,`id`,`spaceName`,`useTime`,`isCustomUseTime`,`atmosphereType`,`musicSwitch`,`sortNumber`,`appWhiteReqVOList`,`isSynced`,`isDeleted`,`isUserSetCustomName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LightZenEntity entity) {
        bindEntity(statement, entity);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LightZenEntity>(__db) {
      @Override
      public String createQuery() {
        // bindEntity fills parameters 1 to 12 in the same column order as the insert, and
        // parameter 13 is the WHERE key. OR ABORT stops the statement on a constraint failure.
        return "UPDATE OR ABORT `lightZen` SET `pId` = ?,`id` = ?,`spaceName` = ?,`useTime` = ?,`isCustomUseTime` = ?,`atmosphereType` = ?,`musicSwitch` = ?,`sortNumber` = ?,`appWhiteReqVOList` = ?,`isSynced` = ?,`isDeleted` = ?,`isUserSetCustomName` = ? WHERE `pId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LightZenEntity entity) {
        bindEntity(statement, entity);
        statement.bindLong(13, entity.getPId());
      }
    };
    this.markDeletedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with isSynced other than 1 keep isDeleted unchanged here.
        return "UPDATE lightZen SET isDeleted = 1 WHERE id = ? AND isSynced = 1";
      }
    };
    this.markAllDeletedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE lightZen SET isDeleted = 1 WHERE isSynced = 1";
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A hard delete that needs both id and spaceName to match; a row with the same id but
        // another name stays.
        return "DELETE FROM lightZen WHERE id = ? AND spaceName = ?";
      }
    };
    this.updateWhiteAppsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE lightZen SET appWhiteReqVOList = ? WHERE id = ?";
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM lightZen";
      }
    };
  }

  // Both adapter queries list their columns in this binding order, so a column added or moved must
  // change all three places together. A null spaceName is bound as SQL NULL.
  private void bindEntity(final SupportSQLiteStatement statement, final LightZenEntity entity) {
    statement.bindLong(1, entity.getPId());
    statement.bindLong(2, entity.getId());
    if (entity.getSpaceName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getSpaceName());
    }
    statement.bindLong(4, entity.getUseTime());
    statement.bindLong(5, entity.isCustomUseTime());
    statement.bindLong(6, entity.getAtmosphereType());
    statement.bindLong(7, entity.getMusicSwitch());
    statement.bindLong(8, entity.getSortNumber());
    // The list, null or not, goes to serializeWhiteApps, and its text result is bound.
    statement.bindString(9, converter.serializeWhiteApps(entity.getAppWhiteReqVOList()));
    statement.bindLong(10, entity.isSynced());
    statement.bindLong(11, entity.isDeleted());
    statement.bindLong(12, entity.isUserSetCustomName());
  }

  @Override
  public void insert(final LightZenEntity entity) {
    // Room rejects this blocking call inside a suspending transaction. The insert commits only if
    // setTransactionSuccessful is reached; an exception rolls it back in endTransaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final LightZenEntity... entities) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple runs the update once for each entity, all in one transaction, so either
      // every row changes or none does. An empty array changes nothing.
      this.updateAdapter.handleMultiple(entities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<LightZenEntity> getActive() {
    // The query takes no arguments. query releases it after reading.
    return query(RoomSQLiteQuery.acquire(SELECT_ACTIVE, 0));
  }

  @Override
  public Flow<List<LightZenEntity>> observeActive() {
    // The statement is acquired once and reused on every run of the callable, which Room repeats
    // whenever the lightZen table changes. It is released only in finalize, when the callable is
    // garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ACTIVE, 0);
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"lightZen"}, new Callable<List<LightZenEntity>>() {
      @Override
      public List<LightZenEntity> call() throws Exception {
        // The cursor is closed after each run, but the statement stays open for the next one.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<LightZenEntity> getDeleted() {
    // No ORDER BY, so the row order is whatever SQLite returns.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM lightZen WHERE isDeleted = 1", 0));
  }

  @Override
  public LightZenEntity getById(final int id) {
    // This has no isDeleted filter, so a soft-deleted row can come back. No match gives null. If
    // several rows share the id, LIMIT 1 picks one of them, and the SQL does not say which.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lightZen WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    final List<LightZenEntity> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public LightZenEntity getByIdAndSortNumber(final int id, final int sortNumber) {
    // Same rules as getById, with sortNumber added to the match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lightZen WHERE id = ? AND sortNumber = ? LIMIT 1", 2);
    _statement.bindLong(1, id);
    _statement.bindLong(2, sortNumber);
    final List<LightZenEntity> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void markDeleted(final int id) {
    // The shared statement is compiled once. Each call binds a new id over the last one before
    // running.
    final SupportSQLiteStatement _stmt = this.markDeletedStatement.acquire();
    _stmt.bindLong(1, id);
    execute(this.markDeletedStatement, _stmt);
  }

  @Override
  public void markAllDeleted() {
    execute(this.markAllDeletedStatement, this.markAllDeletedStatement.acquire());
  }

  @Override
  public void deleteByIdAndSpaceName(final int id, final String spaceName) {
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    _stmt.bindLong(1, id);
    _stmt.bindString(2, spaceName);
    execute(this.deleteStatement, _stmt);
  }

  @Override
  public void updateWhiteApps(final int id, final List<WhiteApp> appWhiteReqVOList) {
    final SupportSQLiteStatement _stmt = this.updateWhiteAppsStatement.acquire();
    // The WHERE matches on id alone, so every row with that id gets the new list, soft-deleted
    // ones included, and the old list is replaced rather than merged.
    _stmt.bindString(1, converter.serializeWhiteApps(appWhiteReqVOList));
    _stmt.bindLong(2, id);
    execute(this.updateWhiteAppsStatement, _stmt);
  }

  @Override
  public void clear() {
    // Removes every row, synced or not, deleted or not.
    execute(this.clearStatement, this.clearStatement.acquire());
  }

  // The number of changed rows is ignored. The release sits in finally after endTransaction, so
  // the shared statement is returned even when executeUpdateDelete throws.
  private void execute(final SharedSQLiteStatement shared, final SupportSQLiteStatement stmt) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      shared.release(stmt);
    }
  }

  // The cursor is closed and the query released in finally, so the RoomSQLiteQuery must not be
  // used after this returns, even if readRows threw.
  private List<LightZenEntity> query(final RoomSQLiteQuery statement) {
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, statement, false, null);
    try {
      return readRows(_cursor);
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  // Each column index is looked up by name once, before the loop; a missing column throws. A NULL
  // spaceName stays null, and a NULL list column reaches parseWhiteApps as null. The list is sized
  // to the cursor's row count.
  private List<LightZenEntity> readRows(final Cursor cursor) {
    final int _pId = CursorUtil.getColumnIndexOrThrow(cursor, "pId");
    final int _id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _spaceName = CursorUtil.getColumnIndexOrThrow(cursor, "spaceName");
    final int _useTime = CursorUtil.getColumnIndexOrThrow(cursor, "useTime");
    final int _isCustomUseTime = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomUseTime");
    final int _atmosphereType = CursorUtil.getColumnIndexOrThrow(cursor, "atmosphereType");
    final int _musicSwitch = CursorUtil.getColumnIndexOrThrow(cursor, "musicSwitch");
    final int _sortNumber = CursorUtil.getColumnIndexOrThrow(cursor, "sortNumber");
    final int _appWhiteReqVOList = CursorUtil.getColumnIndexOrThrow(cursor, "appWhiteReqVOList");
    final int _isSynced = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
    final int _isDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
    final int _isUserSetCustomName = CursorUtil.getColumnIndexOrThrow(cursor, "isUserSetCustomName");
    final List<LightZenEntity> _result = new ArrayList<LightZenEntity>(cursor.getCount());
    while (cursor.moveToNext()) {
      _result.add(new LightZenEntity(
          cursor.getInt(_pId),
          cursor.getInt(_id),
          cursor.isNull(_spaceName) ? null : cursor.getString(_spaceName),
          cursor.getInt(_useTime),
          cursor.getInt(_isCustomUseTime),
          cursor.getInt(_atmosphereType),
          cursor.getInt(_musicSwitch),
          cursor.getInt(_sortNumber),
          converter.parseWhiteApps(cursor.isNull(_appWhiteReqVOList) ? null : cursor.getString(_appWhiteReqVOList)),
          cursor.getInt(_isSynced),
          cursor.getInt(_isDeleted),
          cursor.getInt(_isUserSetCustomName)));
    }
    return _result;
  }

  // No converter classes are registered with Room here, because the converter field does the
  // conversion by hand.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
