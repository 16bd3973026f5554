/*
 * Implements MedalListDao against a RoomDatabase, mapping MedalListEntity rows of id, medalStyle,
 * time and type to and from SQL. The constructor builds an insert adapter, an update adapter and a
 * shared DELETE statement, and the write methods reuse them, each inside its own transaction.
 * Reads acquire a pooled RoomSQLiteQuery, walk a Cursor by column index and rebuild entities. The
 * medalStyle text is turned back into a MedalStyle through the same MedalConverter used when
 * writing. The blocking methods assert they are not called inside a suspending transaction before
 * touching the database.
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

import com.ixlalor.belnolia.beans.MedalStyle;
import com.ixlalor.belnolia.database.converter.MedalConverter;
import com.ixlalor.belnolia.database.entity.MedalListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class MedalListDaoImpl implements MedalListDao {
    /**
     * The database that every adapter and statement below is bound to; it supplies the
     * transactions and runs the queries.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MedalListEntity> __insertionAdapterOfMedalListEntity;

    /**
     * Shared by the bind and read paths, so a MedalStyle is stored and read back in one text form;
     * a null result from it is stored as SQL NULL.
     */
    private final MedalConverter medalStyleConverter = new MedalConverter();

    private final EntityDeletionOrUpdateAdapter<MedalListEntity> __updateAdapterOfMedalListEntity;

    /**
     * Reusable DELETE statement; each acquire must be paired with a release so the statement is
     * returned for the next clear call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public MedalListDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMedalListEntity = new EntityInsertionAdapter<MedalListEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes bind indexes 1 to 4 used in bind below; OR REPLACE means
                // an existing row with the same id is deleted and the new one inserted.
                return "INSERT OR REPLACE INTO `medalList` (`id`,`medalStyle`,`time`,`type`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MedalListEntity entity) {
                statement.bindLong(1, entity.getId());
                // medalStyle is the only column that can be bound as NULL, which happens when the
                // converter returns null.
                final String _tmp = medalStyleConverter.fromMedalStyle(entity.getMedalStyle());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getTime());
                statement.bindLong(4, entity.getType());
            }
        };
        this.__updateAdapterOfMedalListEntity = new EntityDeletionOrUpdateAdapter<MedalListEntity>(__db) {
            @Override
            public String createQuery() {
                // Index 5 is the WHERE id, so the row is found by the entity's id; OR ABORT stops
                // the statement on a constraint violation, and an entity whose id matches no row
                // changes nothing.
                return "UPDATE OR ABORT `medalList` SET `id` = ?,`medalStyle` = ?,`time` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MedalListEntity entity) {
                statement.bindLong(1, entity.getId());
                final String _tmp = medalStyleConverter.fromMedalStyle(entity.getMedalStyle());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getTime());
                statement.bindLong(4, entity.getType());
                // Same id as index 1, so the primary key is rewritten with its own value.
                statement.bindLong(5, entity.getId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM medalList";
                return _query;
            }
        };
    }

    @Override
    public void insert(final MedalListEntity entity) {
        // Guards against being called inside a suspending transaction; this blocking insert must
        // run outside one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMedalListEntity.insert(entity);
            // Marking success before endTransaction commits the insert; if insert throws, this is
            // skipped and the finally block rolls the transaction back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final MedalListEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which this void method drops; zero means
            // no row had this id.
            __updateAdapterOfMedalListEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // statement returns to the pool even when the delete throws.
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
    public Flow<List<MedalListEntity>> observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM medalList", 0);
        // false marks the query as not run in a transaction; the table list makes Room run the
        // callable again and emit a new list each time medalList changes.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"medalList"}, new Callable<List<MedalListEntity>>() {
            @Override
            public List<MedalListEntity> call() throws Exception {
                // Runs again for every emission against the same acquired statement, so the
                // statement is not released here but only in finalize.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once per run, not once per row; a missing
                    // column throws rather than reading from a wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMedalStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "medalStyle");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Sized to the row count so the list does not need to grow; an empty table
                    // yields an empty list, not null.
                    final List<MedalListEntity> _result = new ArrayList<MedalListEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MedalListEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final MedalStyle _tmpMedalStyle;
                        final String _tmp;
                        // A NULL column is passed on as null, so the converter decides what an
                        // absent medalStyle becomes.
                        if (_cursor.isNull(_cursorIndexOfMedalStyle)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMedalStyle);
                        }
                        _tmpMedalStyle = medalStyleConverter.toMedalStyle(_tmp);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        // Built with the constructor in the column order id, medalStyle, time,
                        // type, matching the values read above.
                        _item = new MedalListEntity(_tmpId,_tmpMedalStyle,_tmpTime,_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query lives as long as the flow's callable does.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<MedalListEntity> getAll() {
        final String _sql = "SELECT * FROM medalList";
        // Acquired from Room's pool and released in finally together with the cursor, unlike
        // observeAll, which keeps its statement for the life of the flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMedalStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "medalStyle");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Same mapping as observeAll, but run once on the calling thread; a table with no rows
            // returns an empty list.
            final List<MedalListEntity> _result = new ArrayList<MedalListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MedalListEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final MedalStyle _tmpMedalStyle;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMedalStyle)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMedalStyle);
                }
                _tmpMedalStyle = medalStyleConverter.toMedalStyle(_tmp);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item = new MedalListEntity(_tmpId,_tmpMedalStyle,_tmpTime,_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Integer> getIds() {
        final String _sql = "SELECT id FROM medalList";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Each element is a nullable Integer because the column is checked for NULL; for
                // example, rows with ids 3 and 7 yield [3, 7].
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
     * Returns an empty list, so Room supplies no converter to this class; MedalConverter is built
     * directly in the field above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
