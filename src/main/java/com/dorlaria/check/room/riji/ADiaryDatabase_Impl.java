/*
 * Builds the SQLite open helper for the diary database at schema version 1 and supplies its single
 * ADiaryDao. On creation the delegate makes a_diary_data and records an identity hash; on open it
 * stores the handle, starts invalidation tracking and runs the registered callbacks. Schema
 * validation compares the expected table shape with the one on disk. clearAllTables empties the
 * table in a transaction, then checkpoints and compacts the file.
 */
package com.dorlaria.check.room.riji;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ADiaryDatabase_Impl extends ADiaryDatabase {
  /**
   * volatile, so a DAO published by one thread is seen fully built by the unlocked check in
   * getDiaryDao.
   */
  private volatile ADiaryDao _diaryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version; RoomOpenHelper compares the hash strings passed after the
    // delegate with the hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL, and AUTOINCREMENT on diaryId keeps ids of deleted rows from
        // being handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `a_diary_data` (`diaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `diaryContent` TEXT NOT NULL, `diaryTitle` TEXT NOT NULL, `diaryYear` INTEGER NOT NULL, `diaryMonth` INTEGER NOT NULL, `diaryDay` INTEGER NOT NULL, `diaryTime` INTEGER NOT NULL, `diaryImage` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row for this fixed id when the tables are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31e9c79fa0ccd1cda027b127897550a4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs on destructive migration: the table goes with all its rows, then each registered
        // callback is told.
        db.execSQL("DROP TABLE IF EXISTS `a_diary_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker set up before user callbacks run, so
        // both are in place when callbacks see the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape: eight non-null columns, diaryId as the only primary key (position 1), no
        // foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsADiaryData = new HashMap<String, TableInfo.Column>(8);
        _columnsADiaryData.put("diaryId", new TableInfo.Column("diaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsADiaryData.put("diaryContent", new TableInfo.Column("diaryContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsADiaryData.put("diaryTitle", new TableInfo.Column("diaryTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsADiaryData.put("diaryYear", new TableInfo.Column("diaryYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsADiaryData.put("diaryMonth", new TableInfo.Column("diaryMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsADiaryData.put("diaryDay", new TableInfo.Column("diaryDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsADiaryData.put("diaryTime", new TableInfo.Column("diaryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsADiaryData.put("diaryImage", new TableInfo.Column("diaryImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysADiaryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesADiaryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoADiaryData = new TableInfo("a_diary_data", _columnsADiaryData, _foreignKeysADiaryData, _indicesADiaryData);
        final TableInfo _existingADiaryData = TableInfo.read(db, "a_diary_data");
        // Any difference, such as a missing column or a changed type, returns false with both
        // shapes in the message, and RoomOpenHelper then rejects the database.
        if (!_infoADiaryData.equals(_existingADiaryData)) {
          return new RoomOpenHelper.ValidationResult(false, "a_diary_data(com.dorlaria.check.room.riji.ADiaryData).\n"
                  + " Expected:\n" + _infoADiaryData + "\n"
                  + " Found:\n" + _existingADiaryData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "31e9c79fa0ccd1cda027b127897550a4", "983a1f4e0f3129f349bda3bb0b80c5d0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only changes to a_diary_data notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "a_diary_data");
  }

  @Override
  public void clearAllTables() {
    // Blocking disk work, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `a_diary_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file;
      // VACUUM, which SQLite refuses inside a transaction, is skipped while an outer transaction
      // is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ADiaryDao.class, ADiaryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ADiaryDao getDiaryDao() {
    // The common path reads the volatile field without a lock; the synchronized block checks
    // again, so only one ADiaryDaoImpl is built per database.
    if (_diaryDao != null) {
      return _diaryDao;
    } else {
      synchronized(this) {
        if(_diaryDao == null) {
          _diaryDao = new ADiaryDaoImpl(this);
        }
        return _diaryDao;
      }
    }
  }
}
