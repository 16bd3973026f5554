/*
 * Implements the breath-table contract on a RoomDatabase with one insertion adapter and five
 * shared prepared statements, all created in the constructor and reused across calls. Each write
 * method runs its adapter or statement inside an explicit transaction and marks success only after
 * execution returns. In a finally block it ends the transaction and, for shared statements,
 * releases the statement. Reads take a pooled RoomSQLiteQuery and run it through DBUtil.query.
 * They map the cursor, then close the cursor and release the query whether or not mapping throws.
 * deleteSynced and deleteSyncedRecords share one prepared statement.
 */
package com.ixlalor.belnolia.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlalor.belnolia.database.entity.BreathDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BreathDaoImpl implements BreathDao {
  private final RoomDatabase __db;

  /**
   * Writes all nine columns with INSERT OR REPLACE; used only by insert.
   */
  private final EntityInsertionAdapter<BreathDataEntity> __insertionAdapterOfBreathDataEntity;

  /**
   * Shared by both deleteSynced and deleteSyncedRecords, since they run the same SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSynced;

  private final SharedSQLiteStatement __preparedStmtOfMarkSyncedById;

  private final SharedSQLiteStatement __preparedStmtOfMarkSyncedByStart;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public BreathDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds columns 1 to 9 in the same order the constructor call in getUnsyncedBreathData reads
    // them back.
    this.__insertionAdapterOfBreathDataEntity = new EntityInsertionAdapter<BreathDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `breath` (`_id`,`start`,`end`,`minutes`,`interrupts`,`data1`,`data2`,`data3`,`sync`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BreathDataEntity entity) {
        // A null id is bound as SQL NULL rather than a number; the other nullable fields are the
        // three data strings.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getEndTime());
        statement.bindLong(4, entity.getMinutes());
        statement.bindLong(5, entity.getInterrupts());
        if (entity.getData1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getData1());
        }
        if (entity.getData2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getData2());
        }
        if (entity.getData3() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getData3());
        }
        // The sync value is taken from the entity as given, so an entity can be stored already
        // flagged as synced.
        statement.bindLong(9, entity.getSync());
      }
    };
    // Each shared statement holds its SQL and hands out a compiled statement on acquire, reusing
    // the cached one when it is free. Arguments must therefore be bound after acquire and before
    // execute.
    this.__preparedStmtOfDeleteSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM breath WHERE sync = 1";
        return _query;
      }
    };
    this.__preparedStmtOfMarkSyncedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE breath SET sync = 1 WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkSyncedByStart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE breath SET sync = 1 WHERE start = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM breath WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM breath";
        return _query;
      }
    };
  }

  @Override
  public void deleteSynced() {
    // Asserted before anything is acquired, so a call made from inside a suspending transaction
    // fails without touching a statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSynced.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement returns to reuse
      // even when execution throws.
      __preparedStmtOfDeleteSynced.release(_stmt);
    }
  }

  @Override
  public List<BreathDataEntity> getUnsyncedBreathData() {
    final String _sql = "SELECT * FROM breath WHERE sync = 0 ORDER BY start ASC";
    // Nothing is bound, so the pooled query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong index, so SELECT * keeps working if the table's column order
      // changes.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
      final int _cursorIndexOfInterrupts = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "interrupts");
      final int _cursorIndexOfData1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data1");
      final int _cursorIndexOfData2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data2");
      final int _cursorIndexOfData3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data3");
      final int _cursorIndexOfSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      // Presized from the cursor count; when no rows are unsynced the result is an empty list, not
      // null.
      final List<BreathDataEntity> _result = new ArrayList<BreathDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BreathDataEntity _item;
        final Long _tmpId;
        // _id is read as a nullable Long, so a stored NULL stays null instead of being read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpStartTime;
        // start, end, minutes, interrupts and sync are read without null checks because they map
        // to primitive fields.
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpMinutes;
        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
        final int _tmpInterrupts;
        _tmpInterrupts = _cursor.getInt(_cursorIndexOfInterrupts);
        final String _tmpData1;
        if (_cursor.isNull(_cursorIndexOfData1)) {
          _tmpData1 = null;
        } else {
          _tmpData1 = _cursor.getString(_cursorIndexOfData1);
        }
        final String _tmpData2;
        if (_cursor.isNull(_cursorIndexOfData2)) {
          _tmpData2 = null;
        } else {
          _tmpData2 = _cursor.getString(_cursorIndexOfData2);
        }
        final String _tmpData3;
        if (_cursor.isNull(_cursorIndexOfData3)) {
          _tmpData3 = null;
        } else {
          _tmpData3 = _cursor.getString(_cursorIndexOfData3);
        }
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        // Arguments follow the table's column order, the same order the insertion adapter binds
        // them.
        _item = new BreathDataEntity(_tmpId,_tmpStartTime,_tmpEndTime,_tmpMinutes,_tmpInterrupts,_tmpData1,_tmpData2,_tmpData3,_tmpSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final BreathDataEntity breathDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, an entity that conflicts with an existing row on a key or unique
      // constraint overwrites that row instead of failing.
      __insertionAdapterOfBreathDataEntity.insert(breathDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Removes all rows, synced or not, through the shared clear statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is bound before the transaction begins; binding only sets a parameter and does not
    // touch the database.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteSyncedRecords() {
    // Same SQL and same shared statement as deleteSynced, so the two calls have the same effect.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSynced.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSynced.release(_stmt);
    }
  }

  @Override
  public void markSyncedById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Matches at most the rows with this _id; an unknown id updates nothing and raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkSyncedById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkSyncedById.release(_stmt);
    }
  }

  @Override
  public void markSyncedByStart(final long start) {
    __db.assertNotSuspendingTransaction();
    // Matches by start time, so every row sharing that start is marked. For example,
    // markSyncedByStart(1000) sets sync to 1 on both of two rows whose start is 1000.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkSyncedByStart.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, start);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkSyncedByStart.release(_stmt);
    }
  }

  @Override
  public int countByStart(final long start) {
    // Counts every row with this start value, whatever its sync flag.
    final String _sql = "SELECT Count(*) FROM breath WHERE start = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so moveToFirst normally succeeds; the 0 fallback only
      // covers a cursor with no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column here binds directly as a long, a string or NULL, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
