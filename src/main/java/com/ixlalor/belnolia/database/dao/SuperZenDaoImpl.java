/*
 * Stores and reads the rows of the superZen table through Room. Inserts go through an entity
 * adapter using INSERT OR REPLACE. Four shared UPDATE statements each rewrite every row, because
 * none has a WHERE clause. Reads map the seven int columns of each cursor row into a
 * SuperZenEntity, either once (getAll) or as a Flow that re-queries when the table changes
 * (observeAll). The writes and getAll block the calling thread. The shared statements are built
 * once in the constructor and reused, so every acquire() must be paired with a release().
 */
package com.ixlalor.belnolia.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlalor.belnolia.database.entity.SuperZenEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the superZen table. Each write binds its arguments first, then runs between
 * beginTransaction() and endTransaction() with setTransactionSuccessful() just before the end. The
 * statement is handed back with release() only after endTransaction().
 */
public final class SuperZenDaoImpl implements SuperZenDao {
  /**
   * The adapter and the four shared statements below are all bound to this one database instance,
   * so their transactions and statement cache are its own.
   */
  private final RoomDatabase database;

  /**
   * Builds, binds and runs the INSERT OR REPLACE for one entity, and manages its statement itself.
   */
  private final EntityInsertionAdapter<SuperZenEntity> insertionAdapter;

  /**
   * Rewrites useTime and isCustomUseTime on every row and clears isSynced.
   */
  private final SharedSQLiteStatement updateUseTimeStatement;

  /**
   * Rewrites atmosphereType and musicSwitch on every row and clears isSynced.
   */
  private final SharedSQLiteStatement updateAtmosphereStatement;

  /**
   * Rewrites all five setting columns on every row, including isSynced, which the caller supplies.
   */
  private final SharedSQLiteStatement updateAllStatement;

  /**
   * Writes the given id into every row and sets isSynced to 1.
   */
  private final SharedSQLiteStatement updateIdStatement;

  public SuperZenDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SuperZenEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pId of 0 into SQL NULL, so pId 0 is stored as NULL while pId 5
        // stays 5. OR REPLACE removes any row that conflicts on a unique key before inserting.
        return "INSERT OR REPLACE INTO `superZen` (`pId`,`id`,`useTime`,`isCustomUseTime`,`atmosphereType`,`musicSwitch`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SuperZenEntity entity) {
        // The bind indexes follow the column list in createQuery(), so adding or reordering a
        // column means changing both places together.
        statement.bindLong(1, entity.getPId());
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getUseTime());
        statement.bindLong(4, entity.isCustomUseTime());
        statement.bindLong(5, entity.getAtmosphereType());
        statement.bindLong(6, entity.getMusicSwitch());
        statement.bindLong(7, entity.isSynced());
      }
    };
    this.updateUseTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Any change to use time sets isSynced back to 0 on every row.
        final String _query = "UPDATE superZen SET useTime = ?, isCustomUseTime = ?, isSynced = 0";
        return _query;
      }
    };
    this.updateAtmosphereStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE superZen SET atmosphereType = ?, musicSwitch = ?, isSynced = 0";
        return _query;
      }
    };
    this.updateAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the other updates, isSynced is bound from an argument here rather than fixed in
        // the SQL.
        final String _query = "UPDATE superZen SET useTime = ?, isCustomUseTime = ?, atmosphereType = ?, musicSwitch = ?, isSynced = ?";
        return _query;
      }
    };
    this.updateIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE superZen SET id = ?, isSynced = 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SuperZenEntity zenEntity) {
    // Fails fast if this blocking call is made inside a suspending Room transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The insert runs inside the surrounding transaction, so a failure here skips
      // setTransactionSuccessful() and the transaction is rolled back.
      this.insertionAdapter.insert(zenEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateUseTime(final int useTime, final int isCustomUseTime) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement may be reused by later calls, so it must go back through release() in
    // the finally block.
    final SupportSQLiteStatement _stmt = this.updateUseTimeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, useTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isCustomUseTime);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      // These run in finally, so endTransaction() is called and the shared statement is returned even when the
      // update throws.
      this.database.endTransaction();
      this.updateUseTimeStatement.release(_stmt);
    }
  }

  @Override
  public List<SuperZenEntity> getAll() {
    // The query has no arguments, so it is acquired with a bind count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM superZen", 0);
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop, and getColumnIndexOrThrow throws if a
      // column is missing from the result.
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfIsCustomUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomUseTime");
      final int _cursorIndexOfAtmosphereType = CursorUtil.getColumnIndexOrThrow(_cursor, "atmosphereType");
      final int _cursorIndexOfMusicSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "musicSwitch");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<SuperZenEntity> _result = new ArrayList<SuperZenEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SuperZenEntity _item;
        final int _tmpPId;
        _tmpPId = _cursor.getInt(_cursorIndexOfPId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUseTime;
        _tmpUseTime = _cursor.getInt(_cursorIndexOfUseTime);
        final int _tmpIsCustomUseTime;
        _tmpIsCustomUseTime = _cursor.getInt(_cursorIndexOfIsCustomUseTime);
        final int _tmpAtmosphereType;
        _tmpAtmosphereType = _cursor.getInt(_cursorIndexOfAtmosphereType);
        final int _tmpMusicSwitch;
        _tmpMusicSwitch = _cursor.getInt(_cursorIndexOfMusicSwitch);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        // Constructor arguments follow the table's column order: pId, id, useTime,
        // isCustomUseTime, atmosphereType, musicSwitch, isSynced.
        _item = new SuperZenEntity(_tmpPId,_tmpId,_tmpUseTime,_tmpIsCustomUseTime,_tmpAtmosphereType,_tmpMusicSwitch,_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public void markSynced(final int id) {
    this.database.assertNotSuspendingTransaction();
    // This statement has no WHERE clause, so the id argument replaces the id of every row and each
    // row is marked synced.
    final SupportSQLiteStatement _stmt = this.updateIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateIdStatement.release(_stmt);
    }
  }

  @Override
  public void updateSettings(final int useTime, final int isCustomUseTime, final int atmosphereType,
      final int musicSwitch, final int isSynced) {
    this.database.assertNotSuspendingTransaction();
    // Five arguments bind in SQL order, from useTime at index 1 to isSynced at index 5.
    final SupportSQLiteStatement _stmt = this.updateAllStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, useTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isCustomUseTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, atmosphereType);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, musicSwitch);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, isSynced);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateAllStatement.release(_stmt);
    }
  }

  @Override
  public Flow<List<SuperZenEntity>> observeAll() {
    // Acquired once and reused for every re-run of the callable below, so it is not released after
    // each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM superZen", 0);
    // Room watches the superZen table and re-runs call() on each change, emitting a fresh list.
    // false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"superZen"}, new Callable<List<SuperZenEntity>>() {
      @Override
      public List<SuperZenEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(SuperZenDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
          final int _cursorIndexOfIsCustomUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomUseTime");
          final int _cursorIndexOfAtmosphereType = CursorUtil.getColumnIndexOrThrow(_cursor, "atmosphereType");
          final int _cursorIndexOfMusicSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "musicSwitch");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final List<SuperZenEntity> _result = new ArrayList<SuperZenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SuperZenEntity _item;
            final int _tmpPId;
            _tmpPId = _cursor.getInt(_cursorIndexOfPId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUseTime;
            _tmpUseTime = _cursor.getInt(_cursorIndexOfUseTime);
            final int _tmpIsCustomUseTime;
            _tmpIsCustomUseTime = _cursor.getInt(_cursorIndexOfIsCustomUseTime);
            final int _tmpAtmosphereType;
            _tmpAtmosphereType = _cursor.getInt(_cursorIndexOfAtmosphereType);
            final int _tmpMusicSwitch;
            _tmpMusicSwitch = _cursor.getInt(_cursorIndexOfMusicSwitch);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _item = new SuperZenEntity(_tmpPId,_tmpId,_tmpUseTime,_tmpIsCustomUseTime,_tmpAtmosphereType,_tmpMusicSwitch,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the shared query must stay usable for the next
          // emission.
          _cursor.close();
        }
      }


      // The shared query is released only once the callable itself is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateAtmosphereAndMusic(final int atmosphereType, final int musicSwitch) {
    this.database.assertNotSuspendingTransaction();
    // Same pattern as updateUseTime: bind first, run in a transaction, then release the statement
    // in finally.
    final SupportSQLiteStatement _stmt = this.updateAtmosphereStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, atmosphereType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, musicSwitch);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateAtmosphereStatement.release(_stmt);
    }
  }

  /**
   * Every column maps straight to an int, so no type converters are needed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
