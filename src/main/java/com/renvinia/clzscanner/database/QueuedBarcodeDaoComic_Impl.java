/*
 * Implements the comic barcode queue's data access over a Room database by pairing each public
 * query method with a static body that runs on a connection handed out by DBUtil. Reads run as
 * blocking, read-only calls: each body prepares its SQL, resolves column positions by name once,
 * then turns rows into QueuedBarcodeComic objects, using the shared Converters to map the lookup
 * status. Writes take arrays of entities and run as suspending calls inside one write transaction,
 * delegating to three adapters built in the constructor. The insert and update adapters bind an
 * entity's eleven fields to placeholders, while the delete adapter binds only its id. Every
 * prepared statement is closed in a finally block, even when mapping a row throws.
 */
package com.renvinia.clzscanner.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

public final class QueuedBarcodeDaoComic_Impl extends QueuedBarcodeDaoComic {
  public static final Companion Companion = new Companion();
  /**
   * Source of every connection used here; each public method passes it to DBUtil together with its
   * read-only and transaction flags.
   */
  private final RoomDatabase db;

  private final EntityInsertAdapter<QueuedBarcodeComic> insertionAdapter;

  /**
   * One instance shared by the insert and update adapters, which turn a LookupStatus into an
   * Integer column value, and by the five row readers, which turn the stored number back into a
   * LookupStatus.
   */
  private final Converters converters;

  /**
   * Binds only the id, so deleting an entity matches by id and ignores every other field it
   * carries.
   */
  private final EntityDeleteOrUpdateAdapter<QueuedBarcodeComic> deletionAdapter;

  /**
   * Binds all eleven columns plus the id again for the WHERE clause, twelve placeholders in all.
   */
  private final EntityDeleteOrUpdateAdapter<QueuedBarcodeComic> updateAdapter;

  /**
   * The adapters' SQL text and their bind positions must line up placeholder by placeholder with
   * the column list, so adding a column means changing the insert and update SQL, both bind
   * methods and every row reader below.
   */
  public QueuedBarcodeDaoComic_Impl(final RoomDatabase __db) {
    super();
    this.converters = new Converters();
    this.db = __db;
    this.insertionAdapter = new EntityInsertAdapter<QueuedBarcodeComic>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, leaving the key choice to the database,
        // while any other id is inserted as given; OR ABORT makes a constraint conflict fail the
        // statement with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `queued_barcode_comic` (`id`,`barcode_string`,`lookupstatus`,`thumb_url`,`syncId`,`dirty`,`usn`,`datecreated`,`series`,`issuenumber`,`variantdescription`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement, final QueuedBarcodeComic entity) {
        // Bound unchanged; the nullif in the SQL does the zero check. For example, id 0 goes in as
        // NULL, and id 7 goes in as 7.
        statement.bindLong(1, entity.getId());
        // Bound with bindText and no null branch, unlike the optional text fields below, so the
        // barcode string has to be present.
        statement.bindText(2, entity.getBarcodeString());
        // The converter's Integer result decides the bind: a null result stores SQL NULL, and any
        // other value is stored as a long.
        final Integer _tmp = QueuedBarcodeDaoComic_Impl.this.converters.fromLookupStatus(entity.getLookupStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final String _tmpThumbUrl = entity.getThumbUrl();
        if (_tmpThumbUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmpThumbUrl);
        }
        // Bound with no null check; a stored 0 is what getNewBarcodes selects, and any other value
        // is what getSyncedBarcodes selects.
        statement.bindLong(5, entity.getSyncId());
        // The boolean is stored as 1 or 0; the readers treat any nonzero value as true.
        final int _tmp_1 = entity.isDirty() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // usn is an optional Integer, so a null value is kept as SQL NULL rather than being stored
        // as 0.
        final Integer _tmpUsn = entity.getUsn();
        if (_tmpUsn == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmpUsn);
        }
        // Stored as a plain long with no null branch.
        statement.bindLong(8, entity.getDateCreated());
        final String _tmpSeries = entity.getSeries();
        if (_tmpSeries == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmpSeries);
        }
        final String _tmpIssueNumber = entity.getIssueNumber();
        if (_tmpIssueNumber == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmpIssueNumber);
        }
        final String _tmpVariantDescription = entity.getVariantDescription();
        if (_tmpVariantDescription == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmpVariantDescription);
        }
      }
    };
    this.deletionAdapter = new EntityDeleteOrUpdateAdapter<QueuedBarcodeComic>() {
      @Override
      public String createQuery() {
        return "DELETE FROM `queued_barcode_comic` WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement, final QueuedBarcodeComic entity) {
        // The only placeholder is the WHERE id, so an entity whose id has no row deletes nothing
        // and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<QueuedBarcodeComic>() {
      @Override
      public String createQuery() {
        // The SET clause rewrites id along with every other column; because both id positions are
        // bound from the same getter, the row keeps its key and only the other columns change.
        return "UPDATE OR ABORT `queued_barcode_comic` SET `id` = ?,`barcode_string` = ?,`lookupstatus` = ?,`thumb_url` = ?,`syncId` = ?,`dirty` = ?,`usn` = ?,`datecreated` = ?,`series` = ?,`issuenumber` = ?,`variantdescription` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement, final QueuedBarcodeComic entity) {
        // Position 1 is the SET id value; position 12 at the end is the WHERE id.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getBarcodeString());
        final Integer _tmp = QueuedBarcodeDaoComic_Impl.this.converters.fromLookupStatus(entity.getLookupStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final String _tmpThumbUrl = entity.getThumbUrl();
        if (_tmpThumbUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmpThumbUrl);
        }
        statement.bindLong(5, entity.getSyncId());
        final int _tmp_1 = entity.isDirty() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final Integer _tmpUsn = entity.getUsn();
        if (_tmpUsn == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmpUsn);
        }
        statement.bindLong(8, entity.getDateCreated());
        final String _tmpSeries = entity.getSeries();
        if (_tmpSeries == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmpSeries);
        }
        final String _tmpIssueNumber = entity.getIssueNumber();
        if (_tmpIssueNumber == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmpIssueNumber);
        }
        final String _tmpVariantDescription = entity.getVariantDescription();
        if (_tmpVariantDescription == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmpVariantDescription);
        }
        // Repeats getId for the WHERE clause; if no row has this id, the update changes nothing
        // and does not fail.
        statement.bindLong(12, entity.getId());
      }
    };
  }

  /**
   * Runs blocking with isReadOnly true and inTransaction false, so the caller's thread waits for
   * the answer.
   */
  @Override
  public boolean doesBarcodeExist(final String barcode) {
    // EXISTS yields 1 when at least one row has exactly this barcode_string and 0 otherwise, so
    // the query always returns a single row.
    final String _sql = "SELECT EXISTS(SELECT * FROM queued_barcode_comic WHERE barcode_string = ?)";
    // performBlocking returns the lambda's value untyped, hence the cast back to Boolean.
    return (Boolean) DBUtil.performBlocking(db, true, false, (_connection) -> {
      return doesBarcodeExistBody(_sql, barcode, _connection);
    });
  }

  @Override
  public List<QueuedBarcodeComic> getAll() {
    // There is no ORDER BY, so the list follows whatever row order SQLite produces; an empty table
    // gives an empty list, not null.
    final String _sql = "SELECT * FROM queued_barcode_comic";
    return (List<QueuedBarcodeComic>) DBUtil.performBlocking(db, true, false, (_connection) -> {
      return getAllBody(_sql, this, _connection);
    });
  }

  @Override
  public QueuedBarcodeComic getBySyncId(final int syncId) {
    // Several rows may share a syncId; only the first one stepped is returned, and null is
    // returned when none match.
    final String _sql = "SELECT * FROM queued_barcode_comic WHERE syncId=?";
    return (QueuedBarcodeComic) DBUtil.performBlocking(db, true, false, (_connection) -> {
      return getBySyncIdBody(_sql, syncId, this, _connection);
    });
  }

  @Override
  public List<QueuedBarcodeComic> getNewBarcodes() {
    // Selects only rows whose syncId is still 0, the value the bind methods store when no sync id
    // has been set.
    final String _sql = "SELECT * FROM queued_barcode_comic WHERE syncId = 0";
    return (List<QueuedBarcodeComic>) DBUtil.performBlocking(db, true, false, (_connection) -> {
      return getNewBarcodesBody(_sql, this, _connection);
    });
  }

  @Override
  public List<QueuedBarcodeComic> getSyncedBarcodes() {
    // The complement of getNewBarcodes: together the two queries cover every row, because syncId
    // is never stored as NULL by the binders above.
    final String _sql = "SELECT * FROM queued_barcode_comic WHERE syncId != 0";
    return (List<QueuedBarcodeComic>) DBUtil.performBlocking(db, true, false, (_connection) -> {
      return getSyncedBarcodesBody(_sql, this, _connection);
    });
  }

  @Override
  public Object deleteAll(final QueuedBarcodeComic[] barcodes,
      final Continuation<? super Unit> $completion) {
    // isReadOnly false and inTransaction true run every delete in one write transaction, so if one
    // delete throws, none of them is committed.
    final Object _result = DBUtil.performSuspending(db, false, true, (_connection) -> {
      return deleteAllBody(this, barcodes, _connection);
    }, $completion);
    // Hand the suspension marker back to the caller; otherwise the work is done.
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object insertAll(final QueuedBarcodeComic[] barcodes,
      final Continuation<? super List<Long>> $completion) {
    // Unlike deleteAll and updateAll, the result is returned as is: either the suspension marker
    // or the list of new row ids.
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return insertAllBody(this, barcodes, _connection);
    }, $completion);
  }

  @Override
  public QueuedBarcodeComic loadSingle(final long id) {
    // Returns the first row with this id, or null if there is none.
    final String _sql = "SELECT * FROM queued_barcode_comic WHERE id=?";
    return (QueuedBarcodeComic) DBUtil.performBlocking(db, true, false, (_connection) -> {
      return loadSingleBody(_sql, id, this, _connection);
    });
  }

  @Override
  public Object updateAll(final QueuedBarcodeComic[] barcodes,
      final Continuation<? super Unit> $completion) {
    // Same flags as deleteAll, so all updates in the array commit together or not at all.
    final Object _result = DBUtil.performSuspending(db, false, true, (_connection) -> {
      return updateAllBody(this, barcodes, _connection);
    }, $completion);
    // Hand the suspension marker back to the caller; otherwise the work is done.
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Returns an empty list, which matches the constructor creating its own Converters instead of
     * receiving one.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }
  }

  /**
   * handleMultiple runs the DELETE once for each array element. The affected-row count it reports
   * is discarded, and Unit is returned so the transaction block has a value.
   */
  private static Unit deleteAllBody(QueuedBarcodeDaoComic_Impl impl,
      QueuedBarcodeComic[] barcodes, SQLiteConnection connection) {
    impl.deletionAdapter.handleMultiple(connection, barcodes);
    return Unit.INSTANCE;
  }

  /**
   * The statement runs on the connection DBUtil supplies, and the finally block closes it whether
   * binding or stepping succeeds or throws.
   */
  private static boolean doesBarcodeExistBody(String sql, String barcode, SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    try {
      statement.bindText(1, barcode);
      // If step finds no row, the result is false; otherwise column 0 holds the EXISTS result, so
      // 1 maps to true and 0 to false.
      return statement.step() ? ((int) statement.getLong(0)) != 0 : false;
    } finally {
      statement.close();
    }
  }

  /**
   * The mapping loop here is repeated in the new and synced readers; only the SQL differs, so a
   * change to row mapping must be made in all of them and in the two single-row readers.
   */
  private static List<QueuedBarcodeComic> getAllBody(String sql, QueuedBarcodeDaoComic_Impl impl,
      SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    final List<QueuedBarcodeComic> result;
    try {
      // Positions are looked up once by column name before stepping; a missing column throws at
      // this point, so SELECT * must still return all eleven names.
      final int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
      final int columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
      final int columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
      final int columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
      final int columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
      final int columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
      final int columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
      final int columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
      final int columnIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series");
      final int columnIndexOfIssueNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issuenumber");
      final int columnIndexOfVariantDescription = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "variantdescription");
      // Created before the loop, so a query with no rows returns an empty list.
      result = new ArrayList<>();
      while (statement.step()) {
        final long _tmpId = statement.getLong(columnIndexOfId);
        final String _tmpBarcodeString = statement.getText(columnIndexOfBarcodeString);
        // A NULL status column becomes a null Integer before conversion, instead of being read as
        // 0 by getLong.
        final Integer _tmpLookupStatusId = statement.isNull(columnIndexOfLookupStatus) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfLookupStatus));
        final LookupStatus _tmpLookupStatus = impl.converters.fromLookUpStatusId(_tmpLookupStatusId);
        // A null from the converter ends the whole read with IllegalStateException; one such row
        // fails the entire list, and the finally block still closes the statement.
        if (_tmpLookupStatus == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        }
        final String _tmpThumbUrl = statement.isNull(columnIndexOfThumbUrl) ? null : statement.getText(columnIndexOfThumbUrl);
        final int _tmpSyncId = (int) statement.getLong(columnIndexOfSyncId);
        // Any nonzero value reads as true, for example a stored 2 gives dirty true, and only 0
        // gives false.
        final boolean _tmpDirty = ((int) statement.getLong(columnIndexOfDirty)) != 0;
        final Integer _tmpUsn = statement.isNull(columnIndexOfUsn) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfUsn));
        final long _tmpDateCreated = statement.getLong(columnIndexOfDateCreated);
        final String _tmpSeries = statement.isNull(columnIndexOfSeries) ? null : statement.getText(columnIndexOfSeries);
        final String _tmpIssueNumber = statement.isNull(columnIndexOfIssueNumber) ? null : statement.getText(columnIndexOfIssueNumber);
        final String _tmpVariantDescription = statement.isNull(columnIndexOfVariantDescription) ? null : statement.getText(columnIndexOfVariantDescription);
        result.add(new QueuedBarcodeComic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpSeries, _tmpIssueNumber, _tmpVariantDescription));
      }
    } finally {
      // Closed here so that a throw from column lookup or row mapping does not leave the statement
      // open on the connection.
      statement.close();
    }
    return result;
  }

  /**
   * Steps at most once, so with syncId 0, which can match every unsynced row, it returns just one
   * of them in whatever order SQLite yields.
   */
  private static QueuedBarcodeComic getBySyncIdBody(String sql, int syncId, QueuedBarcodeDaoComic_Impl impl,
      SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    QueuedBarcodeComic queuedBarcodeComic;
    try {
      // The parameter is bound before the first step, which is when the query actually runs.
      statement.bindLong(1, syncId);
      final int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
      final int columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
      final int columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
      final int columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
      final int columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
      final int columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
      final int columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
      final int columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
      final int columnIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series");
      final int columnIndexOfIssueNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issuenumber");
      final int columnIndexOfVariantDescription = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "variantdescription");
      // A single step with no loop; any further matching rows are never read.
      if (statement.step()) {
        final long _tmpId = statement.getLong(columnIndexOfId);
        final String _tmpBarcodeString = statement.getText(columnIndexOfBarcodeString);
        final Integer _tmpLookupStatusId = statement.isNull(columnIndexOfLookupStatus) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfLookupStatus));
        final LookupStatus _tmpLookupStatus = impl.converters.fromLookUpStatusId(_tmpLookupStatusId);
        if (_tmpLookupStatus == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        }
        final String _tmpThumbUrl = statement.isNull(columnIndexOfThumbUrl) ? null : statement.getText(columnIndexOfThumbUrl);
        final int _tmpSyncId = (int) statement.getLong(columnIndexOfSyncId);
        final boolean _tmpDirty = ((int) statement.getLong(columnIndexOfDirty)) != 0;
        final Integer _tmpUsn = statement.isNull(columnIndexOfUsn) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfUsn));
        final long _tmpDateCreated = statement.getLong(columnIndexOfDateCreated);
        final String _tmpSeries = statement.isNull(columnIndexOfSeries) ? null : statement.getText(columnIndexOfSeries);
        final String _tmpIssueNumber = statement.isNull(columnIndexOfIssueNumber) ? null : statement.getText(columnIndexOfIssueNumber);
        final String _tmpVariantDescription = statement.isNull(columnIndexOfVariantDescription) ? null : statement.getText(columnIndexOfVariantDescription);
        queuedBarcodeComic = new QueuedBarcodeComic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpSeries, _tmpIssueNumber, _tmpVariantDescription);
      } else {
        // No matching row gives null rather than an exception; callers must check the result.
        queuedBarcodeComic = null;
      }
    } finally {
      statement.close();
    }
    return queuedBarcodeComic;
  }

  /**
   * Same column lookup and row mapping as getAllBody; only the SQL passed in, which filters on
   * syncId = 0, differs.
   */
  private static List<QueuedBarcodeComic> getNewBarcodesBody(String sql, QueuedBarcodeDaoComic_Impl impl,
      SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    final List<QueuedBarcodeComic> result;
    try {
      final int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
      final int columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
      final int columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
      final int columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
      final int columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
      final int columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
      final int columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
      final int columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
      final int columnIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series");
      final int columnIndexOfIssueNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issuenumber");
      final int columnIndexOfVariantDescription = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "variantdescription");
      result = new ArrayList<>();
      while (statement.step()) {
        final long _tmpId = statement.getLong(columnIndexOfId);
        final String _tmpBarcodeString = statement.getText(columnIndexOfBarcodeString);
        final Integer _tmpLookupStatusId = statement.isNull(columnIndexOfLookupStatus) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfLookupStatus));
        final LookupStatus _tmpLookupStatus = impl.converters.fromLookUpStatusId(_tmpLookupStatusId);
        if (_tmpLookupStatus == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        }
        final String _tmpThumbUrl = statement.isNull(columnIndexOfThumbUrl) ? null : statement.getText(columnIndexOfThumbUrl);
        final int _tmpSyncId = (int) statement.getLong(columnIndexOfSyncId);
        final boolean _tmpDirty = ((int) statement.getLong(columnIndexOfDirty)) != 0;
        final Integer _tmpUsn = statement.isNull(columnIndexOfUsn) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfUsn));
        final long _tmpDateCreated = statement.getLong(columnIndexOfDateCreated);
        final String _tmpSeries = statement.isNull(columnIndexOfSeries) ? null : statement.getText(columnIndexOfSeries);
        final String _tmpIssueNumber = statement.isNull(columnIndexOfIssueNumber) ? null : statement.getText(columnIndexOfIssueNumber);
        final String _tmpVariantDescription = statement.isNull(columnIndexOfVariantDescription) ? null : statement.getText(columnIndexOfVariantDescription);
        result.add(new QueuedBarcodeComic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpSeries, _tmpIssueNumber, _tmpVariantDescription));
      }
    } finally {
      statement.close();
    }
    return result;
  }

  /**
   * Same mapping as getAllBody, fed the syncId != 0 query.
   */
  private static List<QueuedBarcodeComic> getSyncedBarcodesBody(String sql, QueuedBarcodeDaoComic_Impl impl,
      SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    final List<QueuedBarcodeComic> result;
    try {
      final int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
      final int columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
      final int columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
      final int columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
      final int columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
      final int columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
      final int columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
      final int columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
      final int columnIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series");
      final int columnIndexOfIssueNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issuenumber");
      final int columnIndexOfVariantDescription = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "variantdescription");
      result = new ArrayList<>();
      while (statement.step()) {
        final long _tmpId = statement.getLong(columnIndexOfId);
        final String _tmpBarcodeString = statement.getText(columnIndexOfBarcodeString);
        final Integer _tmpLookupStatusId = statement.isNull(columnIndexOfLookupStatus) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfLookupStatus));
        final LookupStatus _tmpLookupStatus = impl.converters.fromLookUpStatusId(_tmpLookupStatusId);
        if (_tmpLookupStatus == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        }
        final String _tmpThumbUrl = statement.isNull(columnIndexOfThumbUrl) ? null : statement.getText(columnIndexOfThumbUrl);
        final int _tmpSyncId = (int) statement.getLong(columnIndexOfSyncId);
        final boolean _tmpDirty = ((int) statement.getLong(columnIndexOfDirty)) != 0;
        final Integer _tmpUsn = statement.isNull(columnIndexOfUsn) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfUsn));
        final long _tmpDateCreated = statement.getLong(columnIndexOfDateCreated);
        final String _tmpSeries = statement.isNull(columnIndexOfSeries) ? null : statement.getText(columnIndexOfSeries);
        final String _tmpIssueNumber = statement.isNull(columnIndexOfIssueNumber) ? null : statement.getText(columnIndexOfIssueNumber);
        final String _tmpVariantDescription = statement.isNull(columnIndexOfVariantDescription) ? null : statement.getText(columnIndexOfVariantDescription);
        result.add(new QueuedBarcodeComic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpSeries, _tmpIssueNumber, _tmpVariantDescription));
      }
    } finally {
      statement.close();
    }
    return result;
  }

  /**
   * Returns one new row id per array element, in array order. An ABORT conflict throws out of
   * here, so the enclosing transaction does not commit any row in the array.
   */
  private static List<Long> insertAllBody(QueuedBarcodeDaoComic_Impl impl, QueuedBarcodeComic[] barcodes,
      SQLiteConnection connection) {
    return impl.insertionAdapter.insertAndReturnIdsList(connection, barcodes);
  }

  /**
   * Mirrors getBySyncIdBody but binds the id as a long; it reads at most one row and returns null
   * when nothing matches.
   */
  private static QueuedBarcodeComic loadSingleBody(String sql, long id, QueuedBarcodeDaoComic_Impl impl,
      SQLiteConnection connection) {
    final SQLiteStatement statement = connection.prepare(sql);
    QueuedBarcodeComic queuedBarcodeComic;
    try {
      statement.bindLong(1, id);
      final int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
      final int columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
      final int columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
      final int columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
      final int columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
      final int columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
      final int columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
      final int columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
      final int columnIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series");
      final int columnIndexOfIssueNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issuenumber");
      final int columnIndexOfVariantDescription = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "variantdescription");
      if (statement.step()) {
        final long _tmpId = statement.getLong(columnIndexOfId);
        final String _tmpBarcodeString = statement.getText(columnIndexOfBarcodeString);
        final Integer _tmpLookupStatusId = statement.isNull(columnIndexOfLookupStatus) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfLookupStatus));
        final LookupStatus _tmpLookupStatus = impl.converters.fromLookUpStatusId(_tmpLookupStatusId);
        if (_tmpLookupStatus == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
        }
        final String _tmpThumbUrl = statement.isNull(columnIndexOfThumbUrl) ? null : statement.getText(columnIndexOfThumbUrl);
        final int _tmpSyncId = (int) statement.getLong(columnIndexOfSyncId);
        final boolean _tmpDirty = ((int) statement.getLong(columnIndexOfDirty)) != 0;
        final Integer _tmpUsn = statement.isNull(columnIndexOfUsn) ? null : Integer.valueOf((int) statement.getLong(columnIndexOfUsn));
        final long _tmpDateCreated = statement.getLong(columnIndexOfDateCreated);
        final String _tmpSeries = statement.isNull(columnIndexOfSeries) ? null : statement.getText(columnIndexOfSeries);
        final String _tmpIssueNumber = statement.isNull(columnIndexOfIssueNumber) ? null : statement.getText(columnIndexOfIssueNumber);
        final String _tmpVariantDescription = statement.isNull(columnIndexOfVariantDescription) ? null : statement.getText(columnIndexOfVariantDescription);
        queuedBarcodeComic = new QueuedBarcodeComic(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpSeries, _tmpIssueNumber, _tmpVariantDescription);
      } else {
        queuedBarcodeComic = null;
      }
    } finally {
      statement.close();
    }
    return queuedBarcodeComic;
  }

  /**
   * handleMultiple runs the UPDATE once per element, matched by id; elements with no stored row
   * change nothing, and the returned count is discarded.
   */
  private static Unit updateAllBody(QueuedBarcodeDaoComic_Impl impl, QueuedBarcodeComic[] barcodes,
      SQLiteConnection connection) {
    impl.updateAdapter.handleMultiple(connection, barcodes);
    return Unit.INSTANCE;
  }
}
