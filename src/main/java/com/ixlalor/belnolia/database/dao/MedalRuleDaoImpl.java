/*
 * Stores and reads medal rule records in the medalRule SQLite table through Room's runtime
 * helpers, turning each MedalRuleEntity into twelve bound column values and back again. Each write
 * (insert, update, clear) runs inside its own database transaction using a statement built once in
 * the constructor, so a write that throws is rolled back. Reads run a SELECT, look up column
 * positions by name and rebuild entities field by field, passing the style and conditions columns
 * through the shared MedalConverter. observeAll wraps the same full-table read in a coroutine Flow
 * that re-queries whenever medalRule changes, while the other reads are blocking one-shot calls.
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

import com.ixlalor.belnolia.beans.Conditions;
import com.ixlalor.belnolia.beans.MedalStyle;
import com.ixlalor.belnolia.database.converter.MedalConverter;
import com.ixlalor.belnolia.database.entity.MedalRuleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MedalRuleDao on top of a single RoomDatabase; both adapters and the shared delete
 * statement are bound to that database at construction and reused for the life of this object.
 */
public final class MedalRuleDaoImpl implements MedalRuleDao {
  /**
   * Database that every query and transaction goes through; its table invalidation tracking is
   * what lets observeAll re-run its query.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement; with OR REPLACE, a new row that clashes with
   * an existing row on a uniqueness constraint replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<MedalRuleEntity> __insertAdapterOfMedalRuleEntity;

  /**
   * Runs the UPDATE for one entity, matching the target row by its id.
   */
  private final EntityDeletionOrUpdateAdapter<MedalRuleEntity> __updateAdapterOfMedalRuleEntity;

  /**
   * Compiled DELETE that is reused across clear() calls; each acquire must be paired with a
   * release so the cached statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * One converter instance is shared by both adapters and all read methods for the style and
   * conditions columns, so the string written by a from-method is later read back by the matching
   * to-method.
   */
  private final MedalConverter __converter = new MedalConverter();

  /**
   * Only wires up the adapters and statements; no SQL runs until a DAO method is called, and each
   * shared statement is compiled when it is first acquired.
   */
  public MedalRuleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMedalRuleEntity = new EntityInsertionAdapter<MedalRuleEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used in bind(): position 1 is id and 12
        // is status, so adding a column means changing this list and bind() together.
        return "INSERT OR REPLACE INTO `medalRule` (`id`,`medalName`,`medalDescription`,`medalStyle`,`medalSlogan`,`conditions`,`type`,`updateTime`,`iconUrl`,`greyIconUrl`,`sortNumber`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the twelve placeholders from the entity; nullable string fields go to bindNull
      // instead of bindString because Android's bindString rejects a null value.
      @Override
      public void bind(final SupportSQLiteStatement statement, final MedalRuleEntity entity) {
        // id is bound without a null check, so getId() must always yield a number.
        statement.bindLong(1, entity.getId());
        // The same null-or-string pattern repeats for description, slogan and both icon URL
        // columns, so a null field is stored as SQL NULL and reads back as null.
        if (entity.getMedalName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMedalName());
        }
        if (entity.getMedalDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMedalDescription());
        }
        // Column 4 stores the converter's string, not the style object itself; a null result
        // becomes SQL NULL and is later passed to toMedalStyle(null) on read.
        final String _tmp = __converter.fromMedalStyle(entity.getMedalStyle());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getMedalSlogan() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMedalSlogan());
        }
        // Conditions take the same route as the style: they are converted to a string for column
        // 6, and the column is NULL when the converter yields null.
        final String _tmp_1 = __converter.fromConditions(entity.getConditions());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        // type, updateTime, sortNumber and status are numeric and are bound with bindLong without
        // null checks; the type value is what getSpecialRules and getNonSpecialRules later filter
        // on.
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getUpdateTime());
        if (entity.getIconUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIconUrl());
        }
        if (entity.getGreyIconUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGreyIconUrl());
        }
        statement.bindLong(11, entity.getSortNumber());
        statement.bindLong(12, entity.getStatus());
      }
    };
    // Update adapter: binds the same twelve columns as the insert, plus the id a second time as
    // the WHERE key.
    this.__updateAdapterOfMedalRuleEntity = new EntityDeletionOrUpdateAdapter<MedalRuleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, which rolls back
        // the enclosing transaction in update(); an entity whose id matches no row changes nothing
        // and raises no error.
        return "UPDATE OR ABORT `medalRule` SET `id` = ?,`medalName` = ?,`medalDescription` = ?,`medalStyle` = ?,`medalSlogan` = ?,`conditions` = ?,`type` = ?,`updateTime` = ?,`iconUrl` = ?,`greyIconUrl` = ?,`sortNumber` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MedalRuleEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getMedalName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMedalName());
        }
        if (entity.getMedalDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMedalDescription());
        }
        final String _tmp = __converter.fromMedalStyle(entity.getMedalStyle());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getMedalSlogan() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMedalSlogan());
        }
        final String _tmp_1 = __converter.fromConditions(entity.getConditions());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getUpdateTime());
        if (entity.getIconUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIconUrl());
        }
        if (entity.getGreyIconUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGreyIconUrl());
        }
        statement.bindLong(11, entity.getSortNumber());
        statement.bindLong(12, entity.getStatus());
        // Position 13 is the WHERE id = ? key. Position 1 sets id to the same value, so the row
        // keeps its id; for example, an entity with id 7 binds 7 at both 1 and 13 and rewrites row
        // 7 in place.
        statement.bindLong(13, entity.getId());
      }
    };
    // DELETE with no WHERE clause, so it removes every rule row.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medalRule";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MedalRuleEntity rule) {
    // Throws if called from within a suspending Room transaction, because this blocking call would
    // run outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfMedalRuleEntity.insert(rule);
      // The insert is committed only once this line is reached; if the adapter throws,
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MedalRuleEntity rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here, so callers
      // cannot tell a missing row apart from a successful update.
      __updateAdapterOfMedalRuleEntity.handle(rule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is unused here; on an empty
      // table it deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns the first row whose id equals the argument, or null when no row matches.
   */
  @Override
  public MedalRuleEntity getRuleById(final int id) {
    // acquire hands out a pooled query object sized for one argument; the finally block must
    // release it so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM medalRule WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal, so the cursor stays open until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name instead of being assumed from the SELECT * order,
      // and a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedalName = CursorUtil.getColumnIndexOrThrow(_cursor, "medalName");
      final int _cursorIndexOfMedalDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "medalDescription");
      final int _cursorIndexOfMedalStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "medalStyle");
      final int _cursorIndexOfMedalSlogan = CursorUtil.getColumnIndexOrThrow(_cursor, "medalSlogan");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfGreyIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "greyIconUrl");
      final int _cursorIndexOfSortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNumber");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final MedalRuleEntity _result;
      // Only the first row is read, and any further rows with the same id are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMedalName;
        if (_cursor.isNull(_cursorIndexOfMedalName)) {
          _tmpMedalName = null;
        } else {
          _tmpMedalName = _cursor.getString(_cursorIndexOfMedalName);
        }
        final String _tmpMedalDescription;
        if (_cursor.isNull(_cursorIndexOfMedalDescription)) {
          _tmpMedalDescription = null;
        } else {
          _tmpMedalDescription = _cursor.getString(_cursorIndexOfMedalDescription);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMedalStyle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMedalStyle);
        }
        final MedalStyle _tmpMedalStyle;
        // The raw style string, which may be null, goes to the converter, and the converter
        // decides what a null or a stored string turns into.
        _tmpMedalStyle = __converter.toMedalStyle(_tmp);
        final String _tmpMedalSlogan;
        if (_cursor.isNull(_cursorIndexOfMedalSlogan)) {
          _tmpMedalSlogan = null;
        } else {
          _tmpMedalSlogan = _cursor.getString(_cursorIndexOfMedalSlogan);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfConditions);
        }
        final Conditions _tmpConditions;
        // Conditions are rebuilt the same way, from a possibly null string passed through the
        // converter.
        _tmpConditions = __converter.toConditions(_tmp_1);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUpdateTime;
        // updateTime is read with getLong to keep the full long value, while type, sortNumber and
        // status are read with getInt.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpGreyIconUrl;
        if (_cursor.isNull(_cursorIndexOfGreyIconUrl)) {
          _tmpGreyIconUrl = null;
        } else {
          _tmpGreyIconUrl = _cursor.getString(_cursorIndexOfGreyIconUrl);
        }
        final int _tmpSortNumber;
        _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new MedalRuleEntity(_tmpId,_tmpMedalName,_tmpMedalDescription,_tmpMedalStyle,_tmpMedalSlogan,_tmpConditions,_tmpType,_tmpUpdateTime,_tmpIconUrl,_tmpGreyIconUrl,_tmpSortNumber,_tmpStatus);
      } else {
        // When no row matches, the method returns null instead of throwing, so callers must handle
        // a missing rule.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a cold Flow over the whole table; collecting it runs the query and emits a new list
   * each time medalRule changes.
   */
  @Override
  public Flow<List<MedalRuleEntity>> observeAll() {
    final String _sql = "SELECT * FROM medalRule";
    // The query object is acquired once and shared by every re-run of the callable below, so it is
    // not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the reads are not wrapped in a transaction, and the table array names medalRule
    // as the table whose changes trigger a re-query. For example, once insert() commits, an active
    // collector receives a new list that includes the inserted row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"medalRule"}, new Callable<List<MedalRuleEntity>>() {
      @Override
      public List<MedalRuleEntity> call() throws Exception {
        // Each emission opens its own cursor and closes it in finally, while the shared statement
        // stays alive for later emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMedalName = CursorUtil.getColumnIndexOrThrow(_cursor, "medalName");
          final int _cursorIndexOfMedalDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "medalDescription");
          final int _cursorIndexOfMedalStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "medalStyle");
          final int _cursorIndexOfMedalSlogan = CursorUtil.getColumnIndexOrThrow(_cursor, "medalSlogan");
          final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfGreyIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "greyIconUrl");
          final int _cursorIndexOfSortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNumber");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is pre-sized to the row count, and an empty table yields an empty list, never
          // null.
          final List<MedalRuleEntity> _result = new ArrayList<MedalRuleEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once; the SQL has
          // no ORDER BY, so the list follows whatever order SQLite returns.
          while (_cursor.moveToNext()) {
            final MedalRuleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMedalName;
            if (_cursor.isNull(_cursorIndexOfMedalName)) {
              _tmpMedalName = null;
            } else {
              _tmpMedalName = _cursor.getString(_cursorIndexOfMedalName);
            }
            final String _tmpMedalDescription;
            if (_cursor.isNull(_cursorIndexOfMedalDescription)) {
              _tmpMedalDescription = null;
            } else {
              _tmpMedalDescription = _cursor.getString(_cursorIndexOfMedalDescription);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMedalStyle)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMedalStyle);
            }
            final MedalStyle _tmpMedalStyle;
            _tmpMedalStyle = __converter.toMedalStyle(_tmp);
            final String _tmpMedalSlogan;
            if (_cursor.isNull(_cursorIndexOfMedalSlogan)) {
              _tmpMedalSlogan = null;
            } else {
              _tmpMedalSlogan = _cursor.getString(_cursorIndexOfMedalSlogan);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfConditions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfConditions);
            }
            final Conditions _tmpConditions;
            _tmpConditions = __converter.toConditions(_tmp_1);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpGreyIconUrl;
            if (_cursor.isNull(_cursorIndexOfGreyIconUrl)) {
              _tmpGreyIconUrl = null;
            } else {
              _tmpGreyIconUrl = _cursor.getString(_cursorIndexOfGreyIconUrl);
            }
            final int _tmpSortNumber;
            _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new MedalRuleEntity(_tmpId,_tmpMedalName,_tmpMedalDescription,_tmpMedalStyle,_tmpMedalSlogan,_tmpConditions,_tmpType,_tmpUpdateTime,_tmpIconUrl,_tmpGreyIconUrl,_tmpSortNumber,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query object is released only when this callable is garbage-collected, which
      // ties its lifetime to the Flow that holds the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot read of every rule, using the same row mapping as observeAll but releasing
   * its query as soon as the method returns.
   */
  @Override
  public List<MedalRuleEntity> getAllRules() {
    final String _sql = "SELECT * FROM medalRule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedalName = CursorUtil.getColumnIndexOrThrow(_cursor, "medalName");
      final int _cursorIndexOfMedalDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "medalDescription");
      final int _cursorIndexOfMedalStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "medalStyle");
      final int _cursorIndexOfMedalSlogan = CursorUtil.getColumnIndexOrThrow(_cursor, "medalSlogan");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfGreyIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "greyIconUrl");
      final int _cursorIndexOfSortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNumber");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // An empty table gives an empty list; each row becomes one new entity appended in cursor
      // order.
      final List<MedalRuleEntity> _result = new ArrayList<MedalRuleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MedalRuleEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMedalName;
        if (_cursor.isNull(_cursorIndexOfMedalName)) {
          _tmpMedalName = null;
        } else {
          _tmpMedalName = _cursor.getString(_cursorIndexOfMedalName);
        }
        final String _tmpMedalDescription;
        if (_cursor.isNull(_cursorIndexOfMedalDescription)) {
          _tmpMedalDescription = null;
        } else {
          _tmpMedalDescription = _cursor.getString(_cursorIndexOfMedalDescription);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMedalStyle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMedalStyle);
        }
        final MedalStyle _tmpMedalStyle;
        _tmpMedalStyle = __converter.toMedalStyle(_tmp);
        final String _tmpMedalSlogan;
        if (_cursor.isNull(_cursorIndexOfMedalSlogan)) {
          _tmpMedalSlogan = null;
        } else {
          _tmpMedalSlogan = _cursor.getString(_cursorIndexOfMedalSlogan);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfConditions);
        }
        final Conditions _tmpConditions;
        _tmpConditions = __converter.toConditions(_tmp_1);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpGreyIconUrl;
        if (_cursor.isNull(_cursorIndexOfGreyIconUrl)) {
          _tmpGreyIconUrl = null;
        } else {
          _tmpGreyIconUrl = _cursor.getString(_cursorIndexOfGreyIconUrl);
        }
        final int _tmpSortNumber;
        _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new MedalRuleEntity(_tmpId,_tmpMedalName,_tmpMedalDescription,_tmpMedalStyle,_tmpMedalSlogan,_tmpConditions,_tmpType,_tmpUpdateTime,_tmpIconUrl,_tmpGreyIconUrl,_tmpSortNumber,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as getAllRules, but SQL restricts the result to rows whose type is not
   * 2.
   */
  @Override
  public List<MedalRuleEntity> getNonSpecialRules() {
    // The filter runs inside SQLite, so excluded rows are never mapped. For example, rows with
    // type 0, 2 and 3 yield only the type 0 and type 3 rules. A NULL type would match neither != 2
    // nor = 2, but rows written through insert() always carry a numeric type.
    final String _sql = "SELECT * FROM medalRule WHERE type != 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedalName = CursorUtil.getColumnIndexOrThrow(_cursor, "medalName");
      final int _cursorIndexOfMedalDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "medalDescription");
      final int _cursorIndexOfMedalStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "medalStyle");
      final int _cursorIndexOfMedalSlogan = CursorUtil.getColumnIndexOrThrow(_cursor, "medalSlogan");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfGreyIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "greyIconUrl");
      final int _cursorIndexOfSortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNumber");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<MedalRuleEntity> _result = new ArrayList<MedalRuleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MedalRuleEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMedalName;
        if (_cursor.isNull(_cursorIndexOfMedalName)) {
          _tmpMedalName = null;
        } else {
          _tmpMedalName = _cursor.getString(_cursorIndexOfMedalName);
        }
        final String _tmpMedalDescription;
        if (_cursor.isNull(_cursorIndexOfMedalDescription)) {
          _tmpMedalDescription = null;
        } else {
          _tmpMedalDescription = _cursor.getString(_cursorIndexOfMedalDescription);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMedalStyle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMedalStyle);
        }
        final MedalStyle _tmpMedalStyle;
        _tmpMedalStyle = __converter.toMedalStyle(_tmp);
        final String _tmpMedalSlogan;
        if (_cursor.isNull(_cursorIndexOfMedalSlogan)) {
          _tmpMedalSlogan = null;
        } else {
          _tmpMedalSlogan = _cursor.getString(_cursorIndexOfMedalSlogan);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfConditions);
        }
        final Conditions _tmpConditions;
        _tmpConditions = __converter.toConditions(_tmp_1);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpGreyIconUrl;
        if (_cursor.isNull(_cursorIndexOfGreyIconUrl)) {
          _tmpGreyIconUrl = null;
        } else {
          _tmpGreyIconUrl = _cursor.getString(_cursorIndexOfGreyIconUrl);
        }
        final int _tmpSortNumber;
        _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new MedalRuleEntity(_tmpId,_tmpMedalName,_tmpMedalDescription,_tmpMedalStyle,_tmpMedalSlogan,_tmpConditions,_tmpType,_tmpUpdateTime,_tmpIconUrl,_tmpGreyIconUrl,_tmpSortNumber,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping again, this time keeping only rows whose type equals 2.
   */
  @Override
  public List<MedalRuleEntity> getSpecialRules() {
    // For numeric types this is the complement of getNonSpecialRules, so together the two methods
    // return every row written by insert(), split on type 2.
    final String _sql = "SELECT * FROM medalRule WHERE type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMedalName = CursorUtil.getColumnIndexOrThrow(_cursor, "medalName");
      final int _cursorIndexOfMedalDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "medalDescription");
      final int _cursorIndexOfMedalStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "medalStyle");
      final int _cursorIndexOfMedalSlogan = CursorUtil.getColumnIndexOrThrow(_cursor, "medalSlogan");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfGreyIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "greyIconUrl");
      final int _cursorIndexOfSortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNumber");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<MedalRuleEntity> _result = new ArrayList<MedalRuleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MedalRuleEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMedalName;
        if (_cursor.isNull(_cursorIndexOfMedalName)) {
          _tmpMedalName = null;
        } else {
          _tmpMedalName = _cursor.getString(_cursorIndexOfMedalName);
        }
        final String _tmpMedalDescription;
        if (_cursor.isNull(_cursorIndexOfMedalDescription)) {
          _tmpMedalDescription = null;
        } else {
          _tmpMedalDescription = _cursor.getString(_cursorIndexOfMedalDescription);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMedalStyle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMedalStyle);
        }
        final MedalStyle _tmpMedalStyle;
        _tmpMedalStyle = __converter.toMedalStyle(_tmp);
        final String _tmpMedalSlogan;
        if (_cursor.isNull(_cursorIndexOfMedalSlogan)) {
          _tmpMedalSlogan = null;
        } else {
          _tmpMedalSlogan = _cursor.getString(_cursorIndexOfMedalSlogan);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfConditions);
        }
        final Conditions _tmpConditions;
        _tmpConditions = __converter.toConditions(_tmp_1);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpGreyIconUrl;
        if (_cursor.isNull(_cursorIndexOfGreyIconUrl)) {
          _tmpGreyIconUrl = null;
        } else {
          _tmpGreyIconUrl = _cursor.getString(_cursorIndexOfGreyIconUrl);
        }
        final int _tmpSortNumber;
        _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new MedalRuleEntity(_tmpId,_tmpMedalName,_tmpMedalDescription,_tmpMedalStyle,_tmpMedalSlogan,_tmpConditions,_tmpType,_tmpUpdateTime,_tmpIconUrl,_tmpGreyIconUrl,_tmpSortNumber,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the id column of every row, in cursor order, without building any entities.
   */
  @Override
  public List<Integer> getIds() {
    final String _sql = "SELECT id FROM medalRule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count and is empty, not null, when the table has no rows.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Index 0 is used directly because the SELECT lists a single column; a NULL id would be
        // added as a null element instead of being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks each DAO for the converter classes it must supply; this list is empty because the
   * class creates its own MedalConverter in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
