/*
 * Implements ADiaryDao on a RoomDatabase: writes run inside transactions, and reads bind the date
 * filters into a pooled query and copy each cursor row into a new ADiaryData. The constructor
 * builds the insert adapter and the shared delete statement once, and insert and deleteById reuse
 * them on every call. Statements are released and cursors closed in finally blocks, so an
 * exception does not leave them held. The database passed in must hold the a_diary_data columns
 * read here, because each column lookup throws when its column is missing.
 */
package com.dorlaria.check.room.riji;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ADiaryDaoImpl implements ADiaryDao {
  /**
   * Database that every statement runs against; it also supplies the begin, success and end
   * transaction calls.
   */
  private final RoomDatabase __db;

  /**
   * Compiles and binds the INSERT OR REPLACE used by insert; one instance serves all calls.
   */
  private final EntityInsertionAdapter<ADiaryData> __insertionAdapterOfADiaryData;

  /**
   * One compiled DELETE reused between calls: acquire hands it out and release returns it, so each
   * acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ADiaryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfADiaryData = new EntityInsertionAdapter<ADiaryData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a diaryId of 0 into NULL, so AUTOINCREMENT assigns a fresh id; any
        // other id targets that row, and OR REPLACE overwrites it if it exists. Example: id 0
        // inserts a new row, while id 7 replaces row 7 or creates it.
        return "INSERT OR REPLACE INTO `a_diary_data` (`diaryId`,`diaryContent`,`diaryTitle`,`diaryYear`,`diaryMonth`,`diaryDay`,`diaryTime`,`diaryImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ADiaryData value) {
        stmt.bindLong(1, value.getDiaryId());
        // A null string binds SQL NULL, but the table declares content, title and image NOT NULL,
        // so callers must fill all three for the row to be stored.
        if (value.getDiaryContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiaryContent());
        }
        if (value.getDiaryTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiaryTitle());
        }
        stmt.bindLong(4, value.getDiaryYear());
        stmt.bindLong(5, value.getDiaryMonth());
        stmt.bindLong(6, value.getDiaryDay());
        stmt.bindLong(7, value.getDiaryTime());
        if (value.getDiaryImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDiaryImage());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ADiaryData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `a_diary_data` SET `diaryId` = ?,`diaryContent` = ?,`diaryTitle` = ?,`diaryYear` = ?,`diaryMonth` = ?,`diaryDay` = ?,`diaryTime` = ?,`diaryImage` = ? WHERE `diaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ADiaryData value) {
        stmt.bindLong(1, value.getDiaryId());
        if (value.getDiaryContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiaryContent());
        }
        if (value.getDiaryTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiaryTitle());
        }
        stmt.bindLong(4, value.getDiaryYear());
        stmt.bindLong(5, value.getDiaryMonth());
        stmt.bindLong(6, value.getDiaryDay());
        stmt.bindLong(7, value.getDiaryTime());
        if (value.getDiaryImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDiaryImage());
        }
        stmt.bindLong(9, value.getDiaryId());
      }
    };
    // The DELETE text is compiled when acquire needs a statement; the id itself is bound on each
    // call in deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM a_diary_data WHERE diaryId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ADiaryData entry) {
    // Rejects calls made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write atomic; endTransaction in finally rolls back unless
    // setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfADiaryData.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The statement's only placeholder is at index 1, and it is bound before the transaction
    // starts.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, so the statement goes back to the pool even when the delete
      // throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<ADiaryData> getEntriesByYearMonth(final int year, final int month) {
    final String _sql = "SELECT * FROM a_diary_data WHERE diaryYear = ? AND diaryMonth = ? ORDER BY diaryTime DESC";
    // 2 is the placeholder count; the pooled query object must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      final int _cursorIndexOfDiaryContent = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryContent");
      final int _cursorIndexOfDiaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryTitle");
      final int _cursorIndexOfDiaryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryYear");
      final int _cursorIndexOfDiaryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryMonth");
      final int _cursorIndexOfDiaryDay = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryDay");
      final int _cursorIndexOfDiaryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryTime");
      final int _cursorIndexOfDiaryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryImage");
      // Sized to the row count, so adding every row never grows the list.
      final List<ADiaryData> _result = new ArrayList<ADiaryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ADiaryData _item;
        _item = new ADiaryData();
        final long _tmpDiaryId;
        _tmpDiaryId = _cursor.getLong(_cursorIndexOfDiaryId);
        _item.setDiaryId(_tmpDiaryId);
        final String _tmpDiaryContent;
        // Text columns map SQL NULL to Java null; the numeric columns are read directly.
        if (_cursor.isNull(_cursorIndexOfDiaryContent)) {
          _tmpDiaryContent = null;
        } else {
          _tmpDiaryContent = _cursor.getString(_cursorIndexOfDiaryContent);
        }
        _item.setDiaryContent(_tmpDiaryContent);
        final String _tmpDiaryTitle;
        if (_cursor.isNull(_cursorIndexOfDiaryTitle)) {
          _tmpDiaryTitle = null;
        } else {
          _tmpDiaryTitle = _cursor.getString(_cursorIndexOfDiaryTitle);
        }
        _item.setDiaryTitle(_tmpDiaryTitle);
        final int _tmpDiaryYear;
        _tmpDiaryYear = _cursor.getInt(_cursorIndexOfDiaryYear);
        _item.setDiaryYear(_tmpDiaryYear);
        final int _tmpDiaryMonth;
        _tmpDiaryMonth = _cursor.getInt(_cursorIndexOfDiaryMonth);
        _item.setDiaryMonth(_tmpDiaryMonth);
        final int _tmpDiaryDay;
        _tmpDiaryDay = _cursor.getInt(_cursorIndexOfDiaryDay);
        _item.setDiaryDay(_tmpDiaryDay);
        final long _tmpDiaryTime;
        _tmpDiaryTime = _cursor.getLong(_cursorIndexOfDiaryTime);
        _item.setDiaryTime(_tmpDiaryTime);
        final String _tmpDiaryImage;
        if (_cursor.isNull(_cursorIndexOfDiaryImage)) {
          _tmpDiaryImage = null;
        } else {
          _tmpDiaryImage = _cursor.getString(_cursorIndexOfDiaryImage);
        }
        _item.setDiaryImage(_tmpDiaryImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ADiaryData> getEntriesByDate(final int year, final int month, final int day) {
    final String _sql = "SELECT * FROM a_diary_data WHERE diaryYear = ? AND diaryMonth = ? AND diaryDay = ? ORDER BY diaryTime DESC";
    // 3 placeholders, filled in order with year, month and day at indexes 1 to 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, day);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      final int _cursorIndexOfDiaryContent = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryContent");
      final int _cursorIndexOfDiaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryTitle");
      final int _cursorIndexOfDiaryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryYear");
      final int _cursorIndexOfDiaryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryMonth");
      final int _cursorIndexOfDiaryDay = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryDay");
      final int _cursorIndexOfDiaryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryTime");
      final int _cursorIndexOfDiaryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryImage");
      final List<ADiaryData> _result = new ArrayList<ADiaryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ADiaryData _item;
        _item = new ADiaryData();
        final long _tmpDiaryId;
        _tmpDiaryId = _cursor.getLong(_cursorIndexOfDiaryId);
        _item.setDiaryId(_tmpDiaryId);
        final String _tmpDiaryContent;
        if (_cursor.isNull(_cursorIndexOfDiaryContent)) {
          _tmpDiaryContent = null;
        } else {
          _tmpDiaryContent = _cursor.getString(_cursorIndexOfDiaryContent);
        }
        _item.setDiaryContent(_tmpDiaryContent);
        final String _tmpDiaryTitle;
        if (_cursor.isNull(_cursorIndexOfDiaryTitle)) {
          _tmpDiaryTitle = null;
        } else {
          _tmpDiaryTitle = _cursor.getString(_cursorIndexOfDiaryTitle);
        }
        _item.setDiaryTitle(_tmpDiaryTitle);
        final int _tmpDiaryYear;
        _tmpDiaryYear = _cursor.getInt(_cursorIndexOfDiaryYear);
        _item.setDiaryYear(_tmpDiaryYear);
        final int _tmpDiaryMonth;
        _tmpDiaryMonth = _cursor.getInt(_cursorIndexOfDiaryMonth);
        _item.setDiaryMonth(_tmpDiaryMonth);
        final int _tmpDiaryDay;
        _tmpDiaryDay = _cursor.getInt(_cursorIndexOfDiaryDay);
        _item.setDiaryDay(_tmpDiaryDay);
        final long _tmpDiaryTime;
        _tmpDiaryTime = _cursor.getLong(_cursorIndexOfDiaryTime);
        _item.setDiaryTime(_tmpDiaryTime);
        final String _tmpDiaryImage;
        if (_cursor.isNull(_cursorIndexOfDiaryImage)) {
          _tmpDiaryImage = null;
        } else {
          _tmpDiaryImage = _cursor.getString(_cursorIndexOfDiaryImage);
        }
        _item.setDiaryImage(_tmpDiaryImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every field is a String, int or long; ADiaryDatabase_Impl
   * reports this empty list for ADiaryDao.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
