/*
 * Implements the music barcode queue DAO on Room, reading and writing rows of the
 * queued_barcode_music table as QueuedBarcodeMusic objects. The constructor builds three statement
 * adapters (insert, delete by id, full-row update), and the insert and update adapters bind the
 * same eleven columns in one fixed order. The batch write methods run those adapters through
 * DBUtil.performSuspending on a writable connection inside a transaction. The read methods run a
 * fixed SELECT through DBUtil.performBlocking on a read-only connection and pass it to a static
 * body method, which for entity queries maps each row into a new QueuedBarcodeMusic. The insert
 * and update paths and every entity reader share one Converters instance to turn LookupStatus into
 * an integer and back.
 */
package com.renvinia.clzscanner.database;

import kotlin.collections.CollectionsKt;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Each instance is tied to one RoomDatabase and holds only final fields set in the constructor, so
 * the adapters and the converter are built once and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QueuedBarcodeDaoMusic_Impl extends QueuedBarcodeDaoMusic {
  // Built through the marker constructor with a null argument, because the no-argument constructor
  // of Companion is private.
  public static final Companion Companion = new Companion(null);

  // Database every operation runs against; DBUtil uses it to obtain a connection and, for the
  // batch writes, a transaction.
  private final RoomDatabase __db;

  // Supplies the INSERT text and binds one entity into it; insertAllBody hands it the whole array.
  private final EntityInsertAdapter<QueuedBarcodeMusic> __insertAdapterOfQueuedBarcodeMusic;

  // Binds only the id of each entity, so the other fields of a passed entity play no part in which
  // row is deleted.
  private final EntityDeleteOrUpdateAdapter<QueuedBarcodeMusic> __deleteAdapterOfQueuedBarcodeMusic;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeleteOrUpdateAdapter<QueuedBarcodeMusic> __updateAdapterOfQueuedBarcodeMusic;

  // Shared by the bind methods and the row-mapping bodies: fromLookupStatus turns a LookupStatus
  // into the Integer stored in lookupstatus, and fromLookUpStatusId turns it back.
  private final Converters __converters = new Converters();

  public QueuedBarcodeDaoMusic_Impl(RoomDatabase __db) {
    super();
    // Fails before any adapter is built, so an instance never exists with a null database.
    Intrinsics.checkNotNullParameter( __db,  "__db");
    this.__db = __db;
    this.__insertAdapterOfQueuedBarcodeMusic = new EntityInsertAdapter<QueuedBarcodeMusic>() {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is written with a NULL id and
        // the table decides the key, while an entity with id 7 is written with id 7. OR ABORT
        // makes a constraint conflict throw; insertAll runs inside a transaction, so the exception
        // leaves that transaction uncommitted.
        return "INSERT OR ABORT INTO `queued_barcode_music` (`id`,`barcode_string`,`lookupstatus`,`thumb_url`,`syncId`,`dirty`,`usn`,`datecreated`,`title`,`artists`,`releaseyear`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final QueuedBarcodeMusic entity) {
        Intrinsics.checkNotNullParameter( statement,  "statement");
Intrinsics.checkNotNullParameter( entity,  "entity");
        // Positions 1 to 11 follow the column list in createQuery; changing the order on one side
        // only writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getBarcodeString());
        // A null from the converter is stored as SQL NULL; the row-mapping bodies throw when
        // fromLookUpStatusId yields null, so such a row may not be readable later.
        final Integer _tmp = QueuedBarcodeDaoMusic_Impl.this.__converters.fromLookupStatus(entity.getLookupStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // thumb_url, usn, title and artists are nullable and keep NULL in the table instead of an
        // empty string or zero.
        final String thumbUrl = entity.getThumbUrl();
        if (thumbUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, thumbUrl);
        }
        statement.bindLong(5, entity.getSyncId());
        // The boolean is stored as 1 or 0; the readers treat any non-zero value as true.
        final int _tmp_1 = entity.isDirty() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // A null usn stays NULL, so a missing usn can be told apart from a usn of 0.
        final Integer usn = entity.getUsn();
        if (usn == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, usn);
        }
        // datecreated is written as a full 64-bit value and read back with getLong, so it is never
        // narrowed.
        statement.bindLong(8, entity.getDateCreated());
        final String title = entity.getTitle();
        if (title == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, title);
        }
        final String artists = entity.getArtists();
        if (artists == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, artists);
        }
        // releaseyear is widened from int here and narrowed back to int on read.
        statement.bindLong(11, entity.getReleaseYear());
      }
    };
    this.__deleteAdapterOfQueuedBarcodeMusic = new EntityDeleteOrUpdateAdapter<QueuedBarcodeMusic>() {
      @Override
      public String createQuery() {
        // An entity whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `queued_barcode_music` WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final QueuedBarcodeMusic entity) {
        Intrinsics.checkNotNullParameter( statement,  "statement");
Intrinsics.checkNotNullParameter( entity,  "entity");
        // Single parameter for the WHERE clause in createQuery.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfQueuedBarcodeMusic = new EntityDeleteOrUpdateAdapter<QueuedBarcodeMusic>() {
      @Override
      public String createQuery() {
        // Parameters 1 to 11 set every column, id included, and parameter 12 selects the row. Both
        // take entity.getId(), so this statement never changes a row's key. An entity whose id
        // matches no row changes nothing, and a constraint violation aborts with an exception.
        return "UPDATE OR ABORT `queued_barcode_music` SET `id` = ?,`barcode_string` = ?,`lookupstatus` = ?,`thumb_url` = ?,`syncId` = ?,`dirty` = ?,`usn` = ?,`datecreated` = ?,`title` = ?,`artists` = ?,`releaseyear` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final QueuedBarcodeMusic entity) {
        Intrinsics.checkNotNullParameter( statement,  "statement");
Intrinsics.checkNotNullParameter( entity,  "entity");
        // Same binding order as the insert adapter; the two must stay in step with their own
        // column lists.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getBarcodeString());
        final Integer _tmp = QueuedBarcodeDaoMusic_Impl.this.__converters.fromLookupStatus(entity.getLookupStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final String thumbUrl = entity.getThumbUrl();
        if (thumbUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, thumbUrl);
        }
        statement.bindLong(5, entity.getSyncId());
        final int _tmp_1 = entity.isDirty() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final Integer usn = entity.getUsn();
        if (usn == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, usn);
        }
        statement.bindLong(8, entity.getDateCreated());
        final String title = entity.getTitle();
        if (title == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, title);
        }
        final String artists = entity.getArtists();
        if (artists == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, artists);
        }
        statement.bindLong(11, entity.getReleaseYear());
        // WHERE id; bound from the same getter as position 1, so the row is found by the key it
        // already has.
        statement.bindLong(12, entity.getId());
      }
    };
  }

  @Override
  public Object insertAll(final QueuedBarcodeMusic[] musics, final Continuation<? super List<Long>> continuation) {
    // The false and true arguments ask for a writable connection inside a transaction, so the
    // array is inserted as one unit. The resulting list holds one row id per array element, in
    // array order, and arrives through the continuation when the call suspends.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return QueuedBarcodeDaoMusic_Impl.insertAllBody(this, musics, _connection);
    }, continuation);
  }

  @Override
  public Object deleteAll(final QueuedBarcodeMusic[] musics, final Continuation<? super Unit> continuation) {
    // Runs one DELETE per entity inside one transaction. The Unit from the body is ignored, and
    // Unit is returned once the work has finished.
    final Object result = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return QueuedBarcodeDaoMusic_Impl.deleteAllBody(this, musics, _connection);
    }, continuation);
    // Still suspended: hand the marker back to the caller
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object updateAll(final QueuedBarcodeMusic[] musics, final Continuation<? super Unit> continuation) {
    // Runs one full-row UPDATE per entity inside one transaction; entities with no matching row
    // are skipped without error.
    final Object result = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return QueuedBarcodeDaoMusic_Impl.updateAllBody(this, musics, _connection);
    }, continuation);
    // Still suspended: hand the marker back to the caller
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public QueuedBarcodeMusic loadSingle(final long id) {
        // The true and false arguments ask for a read-only connection with no transaction. The
        // call blocks the calling thread until the row is read, unlike the suspending batch
        // writes.
        final String _sql = "SELECT * FROM queued_barcode_music WHERE id=?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return QueuedBarcodeDaoMusic_Impl.loadSingleBody(_sql, id, this, _connection);
    });
  }

  @Override
  public List<QueuedBarcodeMusic> getAll() {
        // No ORDER BY, so callers must not rely on the order of the list.
        final String _sql = "SELECT * FROM queued_barcode_music";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return QueuedBarcodeDaoMusic_Impl.getAllBody(_sql, this, _connection);
    });
  }

  @Override
  public List<QueuedBarcodeMusic> getNewBarcodes() {
        // A row counts as new while its syncId is 0. Every row written through these adapters gets
        // a non-null syncId from bindLong, so each such row appears in exactly one of
        // getNewBarcodes and getSyncedBarcodes.
        final String _sql = "SELECT * FROM queued_barcode_music WHERE syncId = 0";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return QueuedBarcodeDaoMusic_Impl.getNewBarcodesBody(_sql, this, _connection);
    });
  }

  @Override
  public List<QueuedBarcodeMusic> getSyncedBarcodes() {
        // Complement of getNewBarcodes: every row whose syncId is not 0.
        final String _sql = "SELECT * FROM queued_barcode_music WHERE syncId != 0";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return QueuedBarcodeDaoMusic_Impl.getSyncedBarcodesBody(_sql, this, _connection);
    });
  }

  @Override
  public QueuedBarcodeMusic getBySyncId(final int syncId) {
        // There is no ORDER BY, so when several rows share a syncId only the first one SQLite
        // returns is kept.
        final String _sql = "SELECT * FROM queued_barcode_music WHERE syncId=?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return QueuedBarcodeDaoMusic_Impl.getBySyncIdBody(_sql, syncId, this, _connection);
    });
  }

  @Override
  public boolean doesBarcodeExist(final String barcode) {
        // EXISTS always yields exactly one row holding 0 or 1, so the body never needs to read an
        // entity.
        final String _sql = "SELECT EXISTS(SELECT * FROM queued_barcode_music WHERE barcode_string = ?)";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return QueuedBarcodeDaoMusic_Impl.doesBarcodeExistBody(_sql, barcode, _connection);
    });
  }

  // Static so the lambda passes the instance in explicitly. It returns the ids that
  // insertAndReturnIdsList collects.
  private static final List<Long> insertAllBody(QueuedBarcodeDaoMusic_Impl impl,
      final QueuedBarcodeMusic[] musics, final SQLiteConnection _connection) {
      return impl.__insertAdapterOfQueuedBarcodeMusic.insertAndReturnIdsList(_connection, musics);
  }

  private static final Unit deleteAllBody(QueuedBarcodeDaoMusic_Impl impl,
      final QueuedBarcodeMusic[] musics, final SQLiteConnection _connection) {
      // handleMultiple binds and runs the delete statement once for each array element on the one
      // connection it is given.
      impl.__deleteAdapterOfQueuedBarcodeMusic.handleMultiple(_connection, musics);
      // The DBUtil lambda must return a value, so Unit stands in for void.
      return Unit.INSTANCE;
  }

  private static final Unit updateAllBody(QueuedBarcodeDaoMusic_Impl impl,
      final QueuedBarcodeMusic[] musics, final SQLiteConnection _connection) {
      // Same per-element loop as deleteAllBody, but with the update statement.
      impl.__updateAdapterOfQueuedBarcodeMusic.handleMultiple(_connection, musics);
      return Unit.INSTANCE;
  }

  // Maps at most one row to a QueuedBarcodeMusic, or returns null when no row has that id.
  private static final QueuedBarcodeMusic loadSingleBody(final String _sql, final long id,
      QueuedBarcodeDaoMusic_Impl impl, final SQLiteConnection _connection) {
    // The connection comes from DBUtil; a null here means the call was made from outside the
    // perform wrapper.
    Intrinsics.checkNotNullParameter( _connection,  "_connection");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Binds the single placeholder before stepping; stepping first would run the query with the
      // parameter unbound.
      _stmt.bindLong(1, id);
      // Column positions are looked up by name, so the column order of SELECT * does not matter; a
      // renamed or missing column throws here before any row is read.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
      final int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
      final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
      final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
      final int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
      final int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
      final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
      final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
      final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
      final QueuedBarcodeMusic _result;
      // step is called only once, so at most the first row is read.
      if (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpBarcodeString;
        _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
        final LookupStatus _tmpLookupStatus;
        final Integer _tmp;
        // A NULL lookupstatus is passed to the converter as null rather than read as 0.
        if (_stmt.isNull(_columnIndexOfLookupStatus)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
        }
        // The entity requires a LookupStatus, so a null result from the converter ends the whole
        // read with the exception below instead of building a half-filled object.
        final LookupStatus _tmp_1 = impl.__converters.fromLookUpStatusId(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        } else {
          _tmpLookupStatus = _tmp_1;
        }
        final String _tmpThumbUrl;
        if (_stmt.isNull(_columnIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
        }
        final int _tmpSyncId;
        // The value is read as 64 bits and cast to int, keeping only the low 32 bits: a stored
        // 4294967301 (2^32 + 5) comes back as 5.
        _tmpSyncId = (int) (_stmt.getLong(_columnIndexOfSyncId));
        final boolean _tmpDirty;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfDirty));
        // Any non-zero value means dirty, so a stored 2 reads as true just like 1.
        _tmpDirty = _tmp_2 != 0;
        final Integer _tmpUsn;
        if (_stmt.isNull(_columnIndexOfUsn)) {
          _tmpUsn = null;
        } else {
          // usn keeps null for NULL, which matches how the adapters write a null usn.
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
        final String _tmpArtists;
        if (_stmt.isNull(_columnIndexOfArtists)) {
          _tmpArtists = null;
        } else {
          _tmpArtists = _stmt.getText(_columnIndexOfArtists);
        }
        final int _tmpReleaseYear;
        // Same int narrowing as syncId applies to the release year.
        _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
        // Argument order must match the QueuedBarcodeMusic constructor; two adjacent String or int
        // arguments swapped would still compile.
        _result = new QueuedBarcodeMusic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpArtists, _tmpReleaseYear);
      } else {
        // No matching row gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally, so the statement is released even when a column lookup or the converter
      // check throws.
      _stmt.close();
    }
  }

  // Same column mapping as loadSingleBody, but it loops over every row of an unfiltered SELECT.
  private static final List<QueuedBarcodeMusic> getAllBody(final String _sql, QueuedBarcodeDaoMusic_Impl impl,
      final SQLiteConnection _connection) {
    Intrinsics.checkNotNullParameter( _connection,  "_connection");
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
      final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
      final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
      // An empty table gives an empty list, never null.
      final List<QueuedBarcodeMusic> _result = new ArrayList<QueuedBarcodeMusic>();
      // Each step moves to the next row, and the loop ends when step returns false after the last
      // row.
      while (_stmt.step()) {
        final QueuedBarcodeMusic _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpBarcodeString;
        _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
        final LookupStatus _tmpLookupStatus;
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfLookupStatus)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
        }
        // A single row with an unconvertible lookupstatus makes the whole list fail; rows read
        // before it are discarded with the exception.
        final LookupStatus _tmp_1 = impl.__converters.fromLookUpStatusId(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        } else {
          _tmpLookupStatus = _tmp_1;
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
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfDirty));
        _tmpDirty = _tmp_2 != 0;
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
        final String _tmpArtists;
        if (_stmt.isNull(_columnIndexOfArtists)) {
          _tmpArtists = null;
        } else {
          _tmpArtists = _stmt.getText(_columnIndexOfArtists);
        }
        final int _tmpReleaseYear;
        _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
        _item = new QueuedBarcodeMusic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpArtists, _tmpReleaseYear);
        // Rows are added in the order SQLite returns them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Identical mapping to getAllBody; only the SQL filter on syncId = 0 differs, so a column change
  // must be applied to every copy.
  private static final List<QueuedBarcodeMusic> getNewBarcodesBody(final String _sql,
      QueuedBarcodeDaoMusic_Impl impl, final SQLiteConnection _connection) {
    Intrinsics.checkNotNullParameter( _connection,  "_connection");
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
      final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
      final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
      // No new rows gives an empty list.
      final List<QueuedBarcodeMusic> _result = new ArrayList<QueuedBarcodeMusic>();
      while (_stmt.step()) {
        final QueuedBarcodeMusic _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpBarcodeString;
        _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
        final LookupStatus _tmpLookupStatus;
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfLookupStatus)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
        }
        // Same null check as the other readers: a null converter result throws
        // IllegalStateException.
        final LookupStatus _tmp_1 = impl.__converters.fromLookUpStatusId(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        } else {
          _tmpLookupStatus = _tmp_1;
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
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfDirty));
        _tmpDirty = _tmp_2 != 0;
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
        final String _tmpArtists;
        if (_stmt.isNull(_columnIndexOfArtists)) {
          _tmpArtists = null;
        } else {
          _tmpArtists = _stmt.getText(_columnIndexOfArtists);
        }
        final int _tmpReleaseYear;
        _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
        _item = new QueuedBarcodeMusic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpArtists, _tmpReleaseYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Identical mapping again, fed by the syncId != 0 query.
  private static final List<QueuedBarcodeMusic> getSyncedBarcodesBody(final String _sql,
      QueuedBarcodeDaoMusic_Impl impl, final SQLiteConnection _connection) {
    Intrinsics.checkNotNullParameter( _connection,  "_connection");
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
      final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
      final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
      final List<QueuedBarcodeMusic> _result = new ArrayList<QueuedBarcodeMusic>();
      while (_stmt.step()) {
        final QueuedBarcodeMusic _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpBarcodeString;
        _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
        final LookupStatus _tmpLookupStatus;
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfLookupStatus)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
        }
        // A single bad row fails the whole list here as well.
        final LookupStatus _tmp_1 = impl.__converters.fromLookUpStatusId(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        } else {
          _tmpLookupStatus = _tmp_1;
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
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfDirty));
        _tmpDirty = _tmp_2 != 0;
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
        final String _tmpArtists;
        if (_stmt.isNull(_columnIndexOfArtists)) {
          _tmpArtists = null;
        } else {
          _tmpArtists = _stmt.getText(_columnIndexOfArtists);
        }
        final int _tmpReleaseYear;
        _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
        _item = new QueuedBarcodeMusic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpArtists, _tmpReleaseYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Like loadSingleBody, but it matches on syncId instead of id.
  private static final QueuedBarcodeMusic getBySyncIdBody(final String _sql, final int syncId,
      QueuedBarcodeDaoMusic_Impl impl, final SQLiteConnection _connection) {
    Intrinsics.checkNotNullParameter( _connection,  "_connection");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // The int syncId is widened to long for binding, so every int value is matched exactly.
      _stmt.bindLong(1, syncId);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
      final int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
      final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
      final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
      final int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
      final int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
      final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
      final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
      final int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
      final QueuedBarcodeMusic _result;
      // Only the first matching row is turned into an entity; any further matches are ignored.
      if (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpBarcodeString;
        _tmpBarcodeString = _stmt.getText(_columnIndexOfBarcodeString);
        final LookupStatus _tmpLookupStatus;
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfLookupStatus)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfLookupStatus));
        }
        final LookupStatus _tmp_1 = impl.__converters.fromLookUpStatusId(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        } else {
          _tmpLookupStatus = _tmp_1;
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
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfDirty));
        _tmpDirty = _tmp_2 != 0;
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
        final String _tmpArtists;
        if (_stmt.isNull(_columnIndexOfArtists)) {
          _tmpArtists = null;
        } else {
          _tmpArtists = _stmt.getText(_columnIndexOfArtists);
        }
        final int _tmpReleaseYear;
        _tmpReleaseYear = (int) (_stmt.getLong(_columnIndexOfReleaseYear));
        _result = new QueuedBarcodeMusic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpArtists, _tmpReleaseYear);
      } else {
        // No row with this syncId gives null.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Takes no instance because it builds no entity and needs no converter.
  private static final boolean doesBarcodeExistBody(final String _sql, final String barcode,
      final SQLiteConnection _connection) {
    Intrinsics.checkNotNullParameter( _connection,  "_connection");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // The barcode is compared by exact text equality in SQL.
      _stmt.bindText(1, barcode);
      final boolean _result;
      if (_stmt.step()) {
        final int _tmp;
        // Reads column 0 because the EXISTS query returns a single unnamed column.
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp != 0;
      } else {
        // Kept for the case where step returns no row, which the EXISTS form does not produce.
        _result = false;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Holds the converter requirements for this DAO.
  public static final class Companion {
    public final List<KClass<?>> getRequiredConverters() {
      // Reports no converter classes: the only converter this DAO uses is the Converters instance
      // it creates itself.
      return CollectionsKt.emptyList();
    }

    private Companion() {
    }

    /**
     * The marker is ignored; this constructor only lets the static Companion field reach the
     * private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
