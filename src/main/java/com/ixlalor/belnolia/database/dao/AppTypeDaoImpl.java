/*
 * Implements the appType access contract on a RoomDatabase. Writes go through one insertion
 * adapter, built in the constructor and reused for every insert, inside an explicit transaction.
 * The category lookup fills a pooled query, reads its cursor into a list, and then frees both the
 * cursor and the query. The class holds no state beyond the database and that adapter.
 */
package com.ixlalor.belnolia.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlalor.belnolia.database.entity.AppTypeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppTypeDaoImpl implements AppTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppTypeEntity> __insertionAdapterOfAppTypeEntity;

  public AppTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and shared by every insert call; it compiles the INSERT OR REPLACE statement and
    // binds each entity's fields in column order.
    this.__insertionAdapterOfAppTypeEntity = new EntityInsertionAdapter<AppTypeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appType` (`packageName`,`categoryId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppTypeEntity entity) {
        if (entity.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPackageName());
        }
        // The entity's getAppType value is stored in the categoryId column, which is the column
        // getPackageNamesByCategory filters on.
        statement.bindLong(2, entity.getAppType());
      }
    };
  }

  @Override
  public void insert(final AppTypeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppTypeEntity.insert(entity);
      // Without this mark, endTransaction in the finally block rolls the insert back, and that is
      // what happens when the adapter throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getPackageNamesByCategory(final int type) {
    final String _sql = "SELECT packageName FROM appType WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count presizes the list, so a category with no rows yields an empty list,
      // never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Names are returned as stored, so a row with a NULL packageName adds a null element to
        // the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing happen in finally, so the pooled query goes back to reuse even when
      // reading the cursor throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
