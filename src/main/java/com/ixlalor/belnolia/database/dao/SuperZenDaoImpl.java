package com.ixlalor.belnolia.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.a_2;

import com.ixlalor.belnolia.database.entity.SuperZenEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the superZen table. Each write binds its arguments first, then runs between e() and
 * k() with Q() just before k(). The statement is handed back with h() only after k().
 */
public final class SuperZenDaoImpl implements SuperZenDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SuperZenEntity> insertionAdapter;

  private final SharedSQLiteStatement updateUseTimeStatement;

  private final SharedSQLiteStatement updateAtmosphereStatement;

  private final SharedSQLiteStatement updateAllStatement;

  private final SharedSQLiteStatement updateIdStatement;

  public SuperZenDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SuperZenEntity>(__db) {
      @Override
      public String e() {
        // nullif binds a pId of 0 as NULL, so an entity with pId 0 never writes the literal 0 into
        // that column. OR REPLACE means a row with a clashing key is overwritten, not rejected.
        return "INSERT OR REPLACE INTO `superZen` (`pId`,`id`,`useTime`,`isCustomUseTime`,`atmosphereType`,`musicSwitch`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void i(final y0.i_2 statement,
          final SuperZenEntity entity) {
        // Bind indices follow the column order in the INSERT text; reordering either side shifts
        // values into the wrong columns.
        statement.s0(1, entity.getPId());
        statement.s0(2, entity.getId());
        statement.s0(3, entity.getUseTime());
        statement.s0(4, entity.isCustomUseTime());
        statement.s0(5, entity.getAtmosphereType());
        statement.s0(6, entity.getMusicSwitch());
        statement.s0(7, entity.isSynced());
      }
    };
    this.updateUseTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String e() {
        // Updates every row, not one, and always clears isSynced, so any change to the use time
        // marks the settings for a new sync.
        final String _query = "UPDATE superZen SET useTime = ?, isCustomUseTime = ?, isSynced = 0";
        return _query;
      }
    };
    this.updateAtmosphereStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String e() {
        // Like the use-time update, this touches all rows and always clears isSynced.
        final String _query = "UPDATE superZen SET atmosphereType = ?, musicSwitch = ?, isSynced = 0";
        return _query;
      }
    };
    this.updateAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String e() {
        // Unlike the two partial updates, isSynced here is whatever the caller passes, so this can
        // write settings without queuing a sync.
        final String _query = "UPDATE superZen SET useTime = ?, isCustomUseTime = ?, atmosphereType = ?, musicSwitch = ?, isSynced = ?";
        return _query;
      }
    };
    this.updateIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String e() {
        // With no WHERE clause, every row takes this id and is flagged as synced, whatever its
        // previous state.
        final String _query = "UPDATE superZen SET id = ?, isSynced = 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SuperZenEntity zenEntity) {
    this.database.d();
    this.database.e();
    try {
      this.insertionAdapter.k(zenEntity);
      this.database.Q();
    } finally {
      this.database.k();
    }
  }

  @Override
  public void updateUseTime(final int useTime, final int isCustomUseTime) {
    this.database.d();
    // Index 1 is useTime and index 2 is isCustomUseTime, matching the order of the placeholders.
    final y0.i_2 _stmt = this.updateUseTimeStatement.b();
    int _argIndex = 1;
    _stmt.s0(_argIndex, useTime);
    _argIndex = 2;
    _stmt.s0(_argIndex, isCustomUseTime);
    this.database.e();
    try {
      _stmt.O();
      this.database.Q();
    } finally {
      // These run in finally, so k() is called and the shared statement is returned even when the
      // update throws.
      this.database.k();
      this.updateUseTimeStatement.h(_stmt);
    }
  }

  @Override
  public List<SuperZenEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM superZen", 0);
    this.database.d();
    // An empty table yields an empty list, never null.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfPId = a_2.e(_cursor, "pId");
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfUseTime = a_2.e(_cursor, "useTime");
      final int _cursorIndexOfIsCustomUseTime = a_2.e(_cursor, "isCustomUseTime");
      final int _cursorIndexOfAtmosphereType = a_2.e(_cursor, "atmosphereType");
      final int _cursorIndexOfMusicSwitch = a_2.e(_cursor, "musicSwitch");
      final int _cursorIndexOfIsSynced = a_2.e(_cursor, "isSynced");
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
      _cursor.close();
      _statement.I();
    }
  }

  @Override
  public void markSynced(final int id) {
    this.database.d();
    final y0.i_2 _stmt = this.updateIdStatement.b();
    int _argIndex = 1;
    _stmt.s0(_argIndex, id);
    this.database.e();
    try {
      _stmt.O();
      this.database.Q();
    } finally {
      this.database.k();
      this.updateIdStatement.h(_stmt);
    }
  }

  @Override
  public void updateSettings(final int useTime, final int isCustomUseTime, final int atmosphereType,
      final int musicSwitch, final int isSynced) {
    this.database.d();
    final y0.i_2 _stmt = this.updateAllStatement.b();
    int _argIndex = 1;
    _stmt.s0(_argIndex, useTime);
    _argIndex = 2;
    _stmt.s0(_argIndex, isCustomUseTime);
    _argIndex = 3;
    _stmt.s0(_argIndex, atmosphereType);
    _argIndex = 4;
    _stmt.s0(_argIndex, musicSwitch);
    _argIndex = 5;
    _stmt.s0(_argIndex, isSynced);
    this.database.e();
    try {
      _stmt.O();
      this.database.Q();
    } finally {
      this.database.k();
      this.updateAllStatement.h(_stmt);
    }
  }

  @Override
  public Flow<List<SuperZenEntity>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM superZen", 0);
    // The same bound query reruns on every change to the superZen table, so it is not released
    // after each run; only the cursor of each run is closed.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"superZen"}, new Callable<List<SuperZenEntity>>() {
      @Override
      public List<SuperZenEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(SuperZenDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfPId = a_2.e(_cursor, "pId");
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfUseTime = a_2.e(_cursor, "useTime");
          final int _cursorIndexOfIsCustomUseTime = a_2.e(_cursor, "isCustomUseTime");
          final int _cursorIndexOfAtmosphereType = a_2.e(_cursor, "atmosphereType");
          final int _cursorIndexOfMusicSwitch = a_2.e(_cursor, "musicSwitch");
          final int _cursorIndexOfIsSynced = a_2.e(_cursor, "isSynced");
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
          _cursor.close();
        }
      }


      // The shared query is released only once the callable itself is collected
      @Override
      protected void finalize() {
        _statement.I();
      }
    });
  }

  @Override
  public void updateAtmosphereAndMusic(final int atmosphereType, final int musicSwitch) {
    this.database.d();
    final y0.i_2 _stmt = this.updateAtmosphereStatement.b();
    int _argIndex = 1;
    _stmt.s0(_argIndex, atmosphereType);
    _argIndex = 2;
    _stmt.s0(_argIndex, musicSwitch);
    this.database.e();
    try {
      _stmt.O();
      this.database.Q();
    } finally {
      this.database.k();
      this.updateAtmosphereStatement.h(_stmt);
    }
  }

  /**
   * All seven columns map to int, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
