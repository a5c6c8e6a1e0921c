/*
 * Stores and reads movie barcode queue entries in the queued_barcode_movie table through a
 * RoomDatabase. Writes take an array of entities and run as suspending calls inside a write
 * transaction, each handing the array to one of three statement adapters built in the constructor.
 * Reads run as blocking, read-only calls that prepare a SELECT, decode each row into a
 * QueuedBarcodeMovie and close the statement in a finally block. The insert and update binders and
 * the five entity-returning readers all handle the same eleven columns, so a column change must be
 * repeated in each of them. One Converters instance encodes and decodes LookupStatus in both
 * directions.
 */
package com.renvinia.clzscanner.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QueuedBarcodeDaoMovie_Impl extends QueuedBarcodeDaoMovie {
  // Static handle on the Companion object below; its private constructor makes this field the only
  // instance.
  public static final Companion Companion = new Companion();

  // Every method passes this database to DBUtil, which supplies the connection that each block
  // runs on.
  private final RoomDatabase db;

  // Used only by insertAll, which runs its statement once per item and collects the resulting row
  // ids.
  private final EntityInsertAdapter insertAdapter;

  // Matches rows by id alone, so no other field of a passed entity affects which row is removed.
  private final EntityDeleteOrUpdateAdapter deleteAdapter;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeleteOrUpdateAdapter updateAdapter;

  // Shared by both binders and every row reader, so LookupStatus is written and read through the
  // same mapping.
  private final Converters converters = new Converters();

  public QueuedBarcodeDaoMovie_Impl(@NonNull RoomDatabase db) {
    super();
    // Field initialisers, including converters, have already run by this point, so the anonymous
    // adapters below can rely on converters being set.
    this.db = db;
    insertAdapter = new EntityInsertAdapter<QueuedBarcodeMovie>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted with a NULL id for
        // the database to fill, while any other id is stored as given. OR ABORT makes a constraint
        // clash abort the statement with an error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `queued_barcode_movie` (`id`,`barcode_string`,`lookupstatus`,`thumb_url`,`syncId`,`dirty`,`usn`,`datecreated`,`title`,`format`,`releaseyear`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SQLiteStatement statement, @NonNull QueuedBarcodeMovie entity) {
        // Positions 1 to 11 follow the column list in the query exactly; reordering one side
        // without the other would put values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getBarcodeString());
        // A status the converter maps to null is stored as SQL NULL, and the readers then reject
        // that row when they load it.
        final Integer _tmpFromLookupStatus = converters.fromLookupStatus(entity.getLookupStatus());
        if (_tmpFromLookupStatus == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpFromLookupStatus);
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getThumbUrl());
        }
        statement.bindLong(5, entity.getSyncId());
        // Booleans are stored as 1 or 0; the readers treat any non-zero value as true.
        final int _tmp = entity.isDirty() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // usn is a nullable Integer, so null is kept as SQL NULL rather than being unboxed.
        if (entity.getUsn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUsn());
        }
        statement.bindLong(8, entity.getDateCreated());
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTitle());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getFormat());
        }
        // releaseyear is always bound as a number; no null case exists for it here.
        statement.bindLong(11, entity.getReleaseYear());
      }
    };
    deleteAdapter = new EntityDeleteOrUpdateAdapter<QueuedBarcodeMovie>() {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so deleting an entity whose id matches no row changes nothing and
        // raises no error.
        return "DELETE FROM `queued_barcode_movie` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SQLiteStatement statement, @NonNull QueuedBarcodeMovie entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    updateAdapter = new EntityDeleteOrUpdateAdapter<QueuedBarcodeMovie>() {
      @Override
      @NonNull
      public String createQuery() {
        // id appears twice, in SET at position 1 and in WHERE at position 12, and both come from
        // the same getter, so the row keeps its id and an entity matching no row updates nothing.
        return "UPDATE OR ABORT `queued_barcode_movie` SET `id` = ?,`barcode_string` = ?,`lookupstatus` = ?,`thumb_url` = ?,`syncId` = ?,`dirty` = ?,`usn` = ?,`datecreated` = ?,`title` = ?,`format` = ?,`releaseyear` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SQLiteStatement statement, @NonNull QueuedBarcodeMovie entity) {
        // Positions 1 to 11 are bound exactly as in the insert binder; only position 12 is extra.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getBarcodeString());
        final Integer _tmpFromLookupStatus = converters.fromLookupStatus(entity.getLookupStatus());
        if (_tmpFromLookupStatus == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpFromLookupStatus);
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getThumbUrl());
        }
        statement.bindLong(5, entity.getSyncId());
        final int _tmp = entity.isDirty() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getUsn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUsn());
        }
        statement.bindLong(8, entity.getDateCreated());
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTitle());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getFormat());
        }
        statement.bindLong(11, entity.getReleaseYear());
        // Binds the WHERE key; it must stay the last placeholder, after the eleven SET values.
        statement.bindLong(12, entity.getId());
      }
    };
  }

  // The Object return and the Continuation parameter are the Java form of a Kotlin suspending
  // function. DBUtil runs the block with read-only false and transaction true, so a failure on any
  // item rolls back the deletes already made for earlier items.
  @Override
  public Object deleteAll(final QueuedBarcodeMovie[] items,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(db, false, true, new Function1<SQLiteConnection, Unit>() {
      @Override
      public Unit invoke(SQLiteConnection _connection) {
        // The adapter binds and executes the delete once per item. No count of affected rows
        // reaches the caller.
        QueuedBarcodeDaoMovie_Impl.this.deleteAdapter.handleMultiple(_connection, items);
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  // Returns one row id per item, in array order. Under OR ABORT a conflict on any item throws, the
  // transaction rolls back and no list is returned.
  @Override
  public Object insertAll(final QueuedBarcodeMovie[] items,
      final Continuation<? super List<Long>> continuation) {
    return DBUtil.performSuspending(db, false, true, new Function1<SQLiteConnection, List<Long>>() {
      @Override
      public List<Long> invoke(SQLiteConnection _connection) {
        return QueuedBarcodeDaoMovie_Impl.this.insertAdapter.insertAndReturnIdsList(_connection, items);
      }
    }, continuation);
  }

  // Same transaction rules as deleteAll: all items are updated or, if one throws, none are.
  @Override
  public Object updateAll(final QueuedBarcodeMovie[] items,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(db, false, true, new Function1<SQLiteConnection, Unit>() {
      @Override
      public Unit invoke(SQLiteConnection _connection) {
        QueuedBarcodeDaoMovie_Impl.this.updateAdapter.handleMultiple(_connection, items);
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  // Blocking read with read-only true and no transaction. An empty table gives an empty list,
  // never null; the rows come back in whatever order SQLite returns them, because the query has no
  // ORDER BY.
  @Override
  public List<QueuedBarcodeMovie> getAll() {
    final String _sql = "SELECT * FROM queued_barcode_movie";
    return DBUtil.performBlocking(db, true, false, new Function1<SQLiteConnection, List<QueuedBarcodeMovie>>() {
      @Override
      public List<QueuedBarcodeMovie> invoke(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Column positions are looked up by name once, before stepping, and
          // getColumnIndexOrThrow fails when a column is absent, so a renamed column shows up as
          // an exception rather than as wrong data.
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
          final int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
          final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
          final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
          final int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
          final int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
          final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
          final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
          final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
          final List<QueuedBarcodeMovie> _result = new ArrayList<QueuedBarcodeMovie>();
          // Each step advances to the next row until none remain; every row becomes one new
          // entity.
          while (_stmt.step()) {
            final QueuedBarcodeMovie _item_1;
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            final String _tmpBarcodeString;
            // barcode_string is read without a null check, unlike the nullable columns below.
            _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            final Integer _tmp;
            // A stored NULL status is passed to the converter as null rather than being read as 0.
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
              _tmp = null;
            } else {
              _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
            }
            final LookupStatus _tmpLookupStatus = QueuedBarcodeDaoMovie_Impl.this.converters.fromLookUpStatusId(_tmp);
            // Any stored status that the converter cannot map to a LookupStatus stops the whole
            // read with this exception, so the caller gets no partial list.
            if (_tmpLookupStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }
            final String _tmpThumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }
            final int _tmpSyncId;
            // The stored 64-bit value is narrowed to int, which wraps values outside int range;
            // for example, 4294967297 becomes 1.
            _tmpSyncId = (int) (_stmt.getLong(_columnIndexOfSyncId));
            final boolean _tmpDirty;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDirty));
            // Any non-zero value means dirty; for example, 2 reads as true and 0 as false.
            _tmpDirty = _tmp_1 != 0;
            final Integer _tmpUsn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
              _tmpUsn = null;
            } else {
              // A NULL usn stays null instead of becoming 0.
              _tmpUsn = (int) (_stmt.getLong(_columnIndexOfUsn));
            }
            final long _tmpDateCreated;
            _tmpDateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            final String _tmpTitle;
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            }
            final String _tmpFormat;
            if (_stmt.isNull(_columnIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _stmt.getText(_columnIndexOfFormat);
            }
            final int _tmpReleaseYear;
            _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
            // Constructor arguments follow the column order used by the binders.
            _item_1 = new QueuedBarcodeMovie(_tmpId,_tmpBarcodeString,_tmpLookupStatus,_tmpThumbUrl,_tmpSyncId,_tmpDirty,_tmpUsn,_tmpDateCreated,_tmpTitle,_tmpFormat,_tmpReleaseYear);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closes the statement even when a row fails to decode or a column lookup throws.
          _stmt.close();
        }
      }
    });
  }

  // Returns only the first row stepped. With no ORDER BY, if two rows share a syncId, which one
  // comes back is up to SQLite; no match gives null.
  @Override
  public QueuedBarcodeMovie getBySyncId(final int syncId) {
    final String _sql = "SELECT * FROM queued_barcode_movie WHERE syncId=?";
    return DBUtil.performBlocking(db, true, false, new Function1<SQLiteConnection, QueuedBarcodeMovie>() {
      @Override
      public QueuedBarcodeMovie invoke(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          // The int syncId is widened to long for binding into the single placeholder.
          _stmt.bindLong(_argIndex, syncId);
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
          final int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
          final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
          final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
          final int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
          final int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
          final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
          final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
          final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
          final QueuedBarcodeMovie _result;
          // Only one step is taken, so any further matching rows are never read.
          if (_stmt.step()) {
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            final String _tmpBarcodeString;
            _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            final Integer _tmp;
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
              _tmp = null;
            } else {
              _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
            }
            final LookupStatus _tmpLookupStatus = QueuedBarcodeDaoMovie_Impl.this.converters.fromLookUpStatusId(_tmp);
            if (_tmpLookupStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }
            final String _tmpThumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }
            final int _tmpSyncId;
            _tmpSyncId = (int) (_stmt.getLong(_columnIndexOfSyncId));
            final boolean _tmpDirty;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDirty));
            _tmpDirty = _tmp_1 != 0;
            final Integer _tmpUsn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
              _tmpUsn = null;
            } else {
              _tmpUsn = (int) (_stmt.getLong(_columnIndexOfUsn));
            }
            final long _tmpDateCreated;
            _tmpDateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            final String _tmpTitle;
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            }
            final String _tmpFormat;
            if (_stmt.isNull(_columnIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _stmt.getText(_columnIndexOfFormat);
            }
            final int _tmpReleaseYear;
            _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
            _result = new QueuedBarcodeMovie(_tmpId,_tmpBarcodeString,_tmpLookupStatus,_tmpThumbUrl,_tmpSyncId,_tmpDirty,_tmpUsn,_tmpDateCreated,_tmpTitle,_tmpFormat,_tmpReleaseYear);
          } else {
            // No row matched the syncId.
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    });
  }

  // Same single-row decoding as getBySyncId, but keyed on id; no match gives null.
  @Override
  public QueuedBarcodeMovie loadSingle(final long id) {
    final String _sql = "SELECT * FROM queued_barcode_movie WHERE id=?";
    return DBUtil.performBlocking(db, true, false, new Function1<SQLiteConnection, QueuedBarcodeMovie>() {
      @Override
      public QueuedBarcodeMovie invoke(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          // Binds the long id into the single placeholder.
          _stmt.bindLong(_argIndex, id);
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
          final int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
          final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
          final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
          final int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
          final int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
          final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
          final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
          final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
          final QueuedBarcodeMovie _result;
          if (_stmt.step()) {
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            final String _tmpBarcodeString;
            _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            final Integer _tmp;
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
              _tmp = null;
            } else {
              _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
            }
            final LookupStatus _tmpLookupStatus = QueuedBarcodeDaoMovie_Impl.this.converters.fromLookUpStatusId(_tmp);
            if (_tmpLookupStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }
            final String _tmpThumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }
            final int _tmpSyncId;
            _tmpSyncId = (int) (_stmt.getLong(_columnIndexOfSyncId));
            final boolean _tmpDirty;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDirty));
            _tmpDirty = _tmp_1 != 0;
            final Integer _tmpUsn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
              _tmpUsn = null;
            } else {
              _tmpUsn = (int) (_stmt.getLong(_columnIndexOfUsn));
            }
            final long _tmpDateCreated;
            _tmpDateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            final String _tmpTitle;
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            }
            final String _tmpFormat;
            if (_stmt.isNull(_columnIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _stmt.getText(_columnIndexOfFormat);
            }
            final int _tmpReleaseYear;
            _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
            _result = new QueuedBarcodeMovie(_tmpId,_tmpBarcodeString,_tmpLookupStatus,_tmpThumbUrl,_tmpSyncId,_tmpDirty,_tmpUsn,_tmpDateCreated,_tmpTitle,_tmpFormat,_tmpReleaseYear);
          } else {
            // No row has this id.
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    });
  }

  // Rows whose syncId is 0. A row with a NULL syncId matches neither this query nor
  // getSyncedBarcodes, though both binders here always write a number into that column.
  @Override
  public List<QueuedBarcodeMovie> getNewBarcodes() {
    // Together with getSyncedBarcodes, this splits every row with a non-NULL syncId into exactly
    // one of the two lists.
    final String _sql = "SELECT * FROM queued_barcode_movie WHERE syncId = 0";
    return DBUtil.performBlocking(db, true, false, new Function1<SQLiteConnection, List<QueuedBarcodeMovie>>() {
      @Override
      public List<QueuedBarcodeMovie> invoke(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
          final int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
          final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
          final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
          final int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
          final int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
          final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
          final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
          final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
          final List<QueuedBarcodeMovie> _result = new ArrayList<QueuedBarcodeMovie>();
          while (_stmt.step()) {
            final QueuedBarcodeMovie _item_1;
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            final String _tmpBarcodeString;
            _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            final Integer _tmp;
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
              _tmp = null;
            } else {
              _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
            }
            final LookupStatus _tmpLookupStatus = QueuedBarcodeDaoMovie_Impl.this.converters.fromLookUpStatusId(_tmp);
            if (_tmpLookupStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }
            final String _tmpThumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }
            final int _tmpSyncId;
            _tmpSyncId = (int) (_stmt.getLong(_columnIndexOfSyncId));
            final boolean _tmpDirty;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDirty));
            _tmpDirty = _tmp_1 != 0;
            final Integer _tmpUsn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
              _tmpUsn = null;
            } else {
              _tmpUsn = (int) (_stmt.getLong(_columnIndexOfUsn));
            }
            final long _tmpDateCreated;
            _tmpDateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            final String _tmpTitle;
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            }
            final String _tmpFormat;
            if (_stmt.isNull(_columnIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _stmt.getText(_columnIndexOfFormat);
            }
            final int _tmpReleaseYear;
            _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
            _item_1 = new QueuedBarcodeMovie(_tmpId,_tmpBarcodeString,_tmpLookupStatus,_tmpThumbUrl,_tmpSyncId,_tmpDirty,_tmpUsn,_tmpDateCreated,_tmpTitle,_tmpFormat,_tmpReleaseYear);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    });
  }

  // Complement of getNewBarcodes: every row whose syncId is a number other than 0, with the same
  // decoding and the same empty-list result when nothing matches.
  @Override
  public List<QueuedBarcodeMovie> getSyncedBarcodes() {
    final String _sql = "SELECT * FROM queued_barcode_movie WHERE syncId != 0";
    return DBUtil.performBlocking(db, true, false, new Function1<SQLiteConnection, List<QueuedBarcodeMovie>>() {
      @Override
      public List<QueuedBarcodeMovie> invoke(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
          final int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
          final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
          final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
          final int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
          final int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
          final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
          final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
          final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
          final List<QueuedBarcodeMovie> _result = new ArrayList<QueuedBarcodeMovie>();
          while (_stmt.step()) {
            final QueuedBarcodeMovie _item_1;
            final long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            final String _tmpBarcodeString;
            _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            final Integer _tmp;
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
              _tmp = null;
            } else {
              _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
            }
            final LookupStatus _tmpLookupStatus = QueuedBarcodeDaoMovie_Impl.this.converters.fromLookUpStatusId(_tmp);
            if (_tmpLookupStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }
            final String _tmpThumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }
            final int _tmpSyncId;
            _tmpSyncId = (int) (_stmt.getLong(_columnIndexOfSyncId));
            final boolean _tmpDirty;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDirty));
            _tmpDirty = _tmp_1 != 0;
            final Integer _tmpUsn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
              _tmpUsn = null;
            } else {
              _tmpUsn = (int) (_stmt.getLong(_columnIndexOfUsn));
            }
            final long _tmpDateCreated;
            _tmpDateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            final String _tmpTitle;
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            }
            final String _tmpFormat;
            if (_stmt.isNull(_columnIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _stmt.getText(_columnIndexOfFormat);
            }
            final int _tmpReleaseYear;
            _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
            _item_1 = new QueuedBarcodeMovie(_tmpId,_tmpBarcodeString,_tmpLookupStatus,_tmpThumbUrl,_tmpSyncId,_tmpDirty,_tmpUsn,_tmpDateCreated,_tmpTitle,_tmpFormat,_tmpReleaseYear);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    });
  }

  // EXISTS yields one row holding 0 or 1, so 1 gives true and 0 gives false. The else branch
  // returns false if no row comes back at all.
  @Override
  public boolean doesBarcodeExist(final String barcode) {
    final String _sql = "SELECT EXISTS(SELECT * FROM queued_barcode_movie WHERE barcode_string = ?)";
    return DBUtil.performBlocking(db, true, false, new Function1<SQLiteConnection, Boolean>() {
      @Override
      public Boolean invoke(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          int _argIndex = 1;
          // The barcode is compared with = against barcode_string, so only an exact stored match
          // counts.
          _stmt.bindText(_argIndex, barcode);
          final boolean _result;
          if (_stmt.step()) {
            final int _tmp;
            // Reads the single unnamed result column by position 0, since there is no column name
            // to look up.
            _tmp = (int) (_stmt.getLong(0));
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    });
  }

  // Holds static helpers reached through the Companion field.
  public static final class Companion {
    private Companion() {
    }

    // This DAO needs no type converters supplied to the database builder.
    public final List<KClass<?>> getRequiredConverters() {
      return Collections.emptyList();
    }
  }
}
