/*
 * Implements the collectionStatus contract on a RoomDatabase, building everything in the
 * constructor. It has two insertion adapters that differ only in conflict handling, one update
 * adapter and one shared delete statement. insert and update replace conflicting rows, while
 * insertAll aborts on a conflict. Because the whole list is written in one transaction, a conflict
 * in insertAll rolls back every row of that call. The range query binds the key and both bounds
 * into a pooled query and maps each cursor row into a new entity.
 */
package com.ixlalor.belnolia.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlalor.belnolia.database.entity.CollectionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CollectionDaoImpl implements CollectionDao {
  private final RoomDatabase __db;

  /**
   * Backs insert only; a conflicting row is overwritten.
   */
  private final EntityInsertionAdapter<CollectionEntity> __insertionAdapterOfCollectionEntity;

  /**
   * Backs insertAll only; a conflicting row raises an error instead of overwriting.
   */
  private final EntityInsertionAdapter<CollectionEntity> __insertAbortAdapterOfCollectionEntity;

  /**
   * Backs update; it matches the row by id.
   */
  private final EntityDeletionOrUpdateAdapter<CollectionEntity> __updateAdapterOfCollectionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public CollectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectionEntity = new EntityInsertionAdapter<CollectionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets the database choose the id when the
        // id column is an auto-assigned key. For example, id 0 adds a new row, while id 7 writes
        // to or replaces row 7.
        return "INSERT OR REPLACE INTO `collectionStatus` (`id`,`keyName`,`collectedTime`,`collectedData`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKeyName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKeyName());
        }
        if (entity.getCollectedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCollectedTime());
        }
        if (entity.getCollectedData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCollectedData());
        }
      }
    };
    this.__insertAbortAdapterOfCollectionEntity = new EntityInsertionAdapter<CollectionEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and nullif handling as the replacing adapter, but OR ABORT makes a conflict
        // throw.
        return "INSERT OR ABORT INTO `collectionStatus` (`id`,`keyName`,`collectedTime`,`collectedData`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKeyName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKeyName());
        }
        if (entity.getCollectedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCollectedTime());
        }
        if (entity.getCollectedData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCollectedData());
        }
      }
    };
    this.__updateAdapterOfCollectionEntity = new EntityDeletionOrUpdateAdapter<CollectionEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is written back and also used to find the row. OR REPLACE deletes any other row
        // whose unique values would clash with the updated ones.
        return "UPDATE OR REPLACE `collectionStatus` SET `id` = ?,`keyName` = ?,`collectedTime` = ?,`collectedData` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKeyName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKeyName());
        }
        if (entity.getCollectedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCollectedTime());
        }
        if (entity.getCollectedData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCollectedData());
        }
        // Slot 5 fills the WHERE id and repeats slot 1, so an update never moves a row to a
        // different id.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collectionStatus where collectedTime < ?";
        return _query;
      }
    };
  }

  @Override
  public void update(final CollectionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this entity; if no row has its id, nothing changes and
      // nothing is inserted.
      __updateAdapterOfCollectionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CollectionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CollectionEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one INSERT OR ABORT per element using one compiled statement. A conflict throws and
      // skips setTransactionSuccessful, so endTransaction undoes the elements already inserted in
      // this call. An empty list inserts nothing.
      __insertAbortAdapterOfCollectionEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpired(final long expiredTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    int _argIndex = 1;
    // Uses a strict less-than. With expiredTime 5000, a row collected at 4999 is deleted and one
    // at 5000 is kept. Rows with a NULL collectedTime never compare true and are kept.
    _stmt.bindLong(_argIndex, expiredTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpired.release(_stmt);
    }
  }

  @Override
  public List<CollectionEntity> getByKeyAndTimeRange(final String key, final long startTime,
      final long endTime) {
    // The range is half-open. startTime 100 and endTime 200 return rows collected at 100 through
    // 199, but not 200. startTime >= endTime returns an empty list.
    final String _sql = "SELECT * FROM collectionStatus where keyName = ? and collectedTime >= ? and collectedTime < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key binds NULL, and keyName = NULL is never true in SQL, so the result is then an
    // empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
      final int _cursorIndexOfCollectedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "collectedTime");
      final int _cursorIndexOfCollectedData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "collectedData");
      // Presized by the cursor's row count; no matches give an empty list, not null.
      final List<CollectionEntity> _result = new ArrayList<CollectionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectionEntity _item;
        final int _tmpId;
        // id is read with getInt and no null check, unlike the other three columns, which keep a
        // stored NULL as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKeyName;
        if (_cursor.isNull(_cursorIndexOfKeyName)) {
          _tmpKeyName = null;
        } else {
          _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
        }
        final Long _tmpCollectedTime;
        if (_cursor.isNull(_cursorIndexOfCollectedTime)) {
          _tmpCollectedTime = null;
        } else {
          _tmpCollectedTime = _cursor.getLong(_cursorIndexOfCollectedTime);
        }
        final String _tmpCollectedData;
        if (_cursor.isNull(_cursorIndexOfCollectedData)) {
          _tmpCollectedData = null;
        } else {
          _tmpCollectedData = _cursor.getString(_cursorIndexOfCollectedData);
        }
        // A new entity is built per row, with arguments in the same order as the table's columns.
        _item = new CollectionEntity(_tmpId,_tmpKeyName,_tmpCollectedTime,_tmpCollectedData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column binds directly as a long, a string or NULL, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
