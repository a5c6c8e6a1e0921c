/*
 * Stores and reads queued toy barcode records in the SQLite table queued_barcode_toy through Room,
 * as the concrete form of QueuedBarcodeDaoToy. The constructor builds three statement adapters
 * that hold the insert, update and delete SQL and bind an entity's twelve fields to its
 * placeholders. The suspending insertAll, updateAll and deleteAll hand those adapters to
 * DBUtil.performSuspending inside a write transaction. The blocking readers prepare a SELECT, find
 * each column by name, step through the rows and rebuild QueuedBarcodeToy objects field by field.
 * One shared Converters instance turns a LookupStatus into an integer on the way in and back on
 * the way out, so the two directions must agree on the mapping.
 */
package com.renvinia.clzscanner.database;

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
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Each public method gets its connection through DBUtil with the database given to the
 * constructor, and each reader closes its statement in a finally block before returning, so no
 * statement outlives a call.
 */
public final class QueuedBarcodeDaoToy_Impl extends QueuedBarcodeDaoToy {
   /**
    * Matches rows by primary key only; the passed entity's other fields play no part in a delete.
    */
   private final EntityDeleteOrUpdateAdapter<QueuedBarcodeToy> __deleteAdapterOfQueuedBarcodeToy;
   /**
    * Used only by insertAll; its bind fills all twelve columns, including id, in the column order
    * written in createQuery.
    */
   private final EntityInsertAdapter<QueuedBarcodeToy> __insertAdapterOfQueuedBarcodeToy;
   /**
    * Used only by updateAll; it rewrites every column of the row whose id matches the entity.
    */
   private final EntityDeleteOrUpdateAdapter<QueuedBarcodeToy> __updateAdapterOfQueuedBarcodeToy;
   private final RoomDatabase __db;
   /**
    * Shared by all three write binders and all five readers. fromLookupStatus on writing and
    * fromLookUpStatusId on reading must map back to the same status, or a row read back carries a
    * different status or fails.
    */
   private final Converters __converters = new Converters();
   /**
    * Its one method lists no required converter classes; Converters is created directly in the
    * field above instead.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * Only builds the adapters; nothing touches the database until a method is called. The SQL text
    * is fixed here, so the column order in each query must stay in step with the bind positions
    * below.
    */
   public QueuedBarcodeDaoToy_Impl(RoomDatabase __db) {
      super();
      this.__db = __db;
      this.__insertAdapterOfQueuedBarcodeToy = new EntityInsertAdapter<QueuedBarcodeToy>() {
         @Override
         public String createQuery() {
            // Twelve placeholders follow the column list in order. nullif(?, 0) turns an id of 0
            // into NULL, so an entity whose id is still 0 is never written with the key 0. OR
            // ABORT makes a constraint conflict fail the statement instead of replacing or
            // skipping the row.
            return "INSERT OR ABORT INTO `queued_barcode_toy` (`id`,`barcode_string`,`lookupstatus`,`thumb_url`,`syncId`,`dirty`,`usn`,`datecreated`,`title`,`type`,`subtype`,`series`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, QueuedBarcodeToy entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getBarcodeString());
            LookupStatus lookupStatus = entity.getLookupStatus();
            // The converter may give null, which is bound as SQL NULL. The readers below reject
            // such a row, so a status that maps to null can be written but not read back.
            Integer lookupStatusId = QueuedBarcodeDaoToy_Impl.this.__converters.fromLookupStatus(lookupStatus);
            if (lookupStatusId == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)lookupStatusId);
            }

            // thumbUrl and the four text fields below are nullable and stored as NULL when absent,
            // and the readers turn NULL back into null.
            String thumbUrl = entity.getThumbUrl();
            if (thumbUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, thumbUrl);
            }

            // syncId is a primitive int widened to long, so it is never NULL here. That is why
            // getSyncedBarcodes and getNewBarcodes between them cover every row written through
            // this class.
            statement.bindLong(5, (long)entity.getSyncId());
            // Booleans are stored as 1 or 0; the readers treat any nonzero value as true.
            statement.bindLong(6, entity.isDirty() ? 1L : 0L);
            // usn is a nullable Integer, unlike syncId, so a missing value is kept as NULL rather
            // than 0.
            Integer usn = entity.getUsn();
            if (usn == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)usn);
            }

            // dateCreated is a primitive long and is always bound, so the column never receives
            // NULL from this insert.
            statement.bindLong(8, entity.getDateCreated());
            String title = entity.getTitle();
            if (title == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, title);
            }

            String type = entity.getType();
            if (type == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, type);
            }

            String subType = entity.getSubType();
            if (subType == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, subType);
            }

            String series = entity.getSeries();
            if (series == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, series);
            }
         }
      };
      // Its bind sets only position 1, so the entity needs nothing but a correct id for the delete
      // to hit the right row.
      this.__deleteAdapterOfQueuedBarcodeToy = new EntityDeleteOrUpdateAdapter<QueuedBarcodeToy>() {
         @Override
         public String createQuery() {
            // An id with no matching row deletes nothing and raises no error.
            return "DELETE FROM `queued_barcode_toy` WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, QueuedBarcodeToy entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            statement.bindLong(1, entity.getId());
         }
      };
      this.__updateAdapterOfQueuedBarcodeToy = new EntityDeleteOrUpdateAdapter<QueuedBarcodeToy>() {
         @Override
         public String createQuery() {
            // Thirteen placeholders: the first twelve set values in the same order as the insert,
            // and the last one picks the row. OR ABORT fails the statement on a constraint
            // conflict.
            return "UPDATE OR ABORT `queued_barcode_toy` SET `id` = ?,`barcode_string` = ?,`lookupstatus` = ?,`thumb_url` = ?,`syncId` = ?,`dirty` = ?,`usn` = ?,`datecreated` = ?,`title` = ?,`type` = ?,`subtype` = ?,`series` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, QueuedBarcodeToy entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            // Positions 1 and 13 both receive the entity's id, so SET id = ? writes the key back
            // with its own value and an update can never move a row to a new id.
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getBarcodeString());
            LookupStatus lookupStatus = entity.getLookupStatus();
            // Uses the same converter as the insert, so a status that maps to null is stored as
            // NULL here too.
            Integer lookupStatusId = QueuedBarcodeDaoToy_Impl.this.__converters.fromLookupStatus(lookupStatus);
            if (lookupStatusId == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)lookupStatusId);
            }

            String thumbUrl = entity.getThumbUrl();
            if (thumbUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, thumbUrl);
            }

            // Same int-to-long widening as the insert, so an update never leaves syncId NULL.
            statement.bindLong(5, (long)entity.getSyncId());
            statement.bindLong(6, entity.isDirty() ? 1L : 0L);
            Integer usn = entity.getUsn();
            if (usn == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)usn);
            }

            statement.bindLong(8, entity.getDateCreated());
            String title = entity.getTitle();
            if (title == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, title);
            }

            String type = entity.getType();
            if (type == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, type);
            }

            String subType = entity.getSubType();
            if (subType == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, subType);
            }

            String series = entity.getSeries();
            if (series == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, series);
            }

            // The WHERE key. If no row has this id the update changes nothing, and that is not
            // reported here.
            statement.bindLong(13, entity.getId());
         }
      };
   }

   @Override
   public Object insertAll(QueuedBarcodeToy[] items, Continuation $completion) {
      // false marks the work as writing and true runs it inside a transaction.
      return DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection _connection) -> {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         return this.__insertAdapterOfQueuedBarcodeToy.insertAndReturnIdsList(_connection, items);
      }, $completion);
   }

   @Override
   public Object updateAll(QueuedBarcodeToy[] items, Continuation $completion) {
      // handleMultiple runs the update once per item; its row counts are dropped and only Unit is
      // returned.
      Object result = DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection _connection) -> {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         this.__updateAdapterOfQueuedBarcodeToy.handleMultiple(_connection, items);
         return Unit.INSTANCE;
      }, $completion);
      // A suspending call returns COROUTINE_SUSPENDED when it will finish later. That marker must
      // be passed up unchanged, or the caller would get Unit at once and carry on before the write
      // had happened.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public Object deleteAll(QueuedBarcodeToy[] items, Continuation $completion) {
      // Deletes each item by id in one write transaction; items whose id has no row are passed
      // over quietly.
      Object result = DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection _connection) -> {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         this.__deleteAdapterOfQueuedBarcodeToy.handleMultiple(_connection, items);
         return Unit.INSTANCE;
      }, $completion);
      // Same marker check as updateAll, for the same reason.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public QueuedBarcodeToy loadSingle(long id) {
      // true marks the connection read-only and false skips the transaction, since one SELECT
      // needs none.
      return (QueuedBarcodeToy)DBUtil.performBlocking(this.__db, true, false, (SQLiteConnection _connection) -> {
         String _sql = "SELECT * FROM queued_barcode_toy WHERE id=?";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         QueuedBarcodeToy _result;
         try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            // Column positions are looked up by name once, before stepping, so the column order of
            // SELECT * does not matter. A missing column throws here instead of reading the wrong
            // one.
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
            int _cursorIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
            int _cursorIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
            int _cursorIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _cursorIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
            int _cursorIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
            int _cursorIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
            int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _cursorIndexOfSubType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtype");
            int _cursorIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series");
            // Only the first row is read. With no matching row the method returns null instead of
            // throwing.
            if (_stmt.step()) {
               long _tmpId = _stmt.getLong(_cursorIndexOfId);
               String _tmpBarcodeString = _stmt.getText(_cursorIndexOfBarcodeString);
               // The status column is read as a nullable Integer before conversion, for example a
               // stored 3 becomes 3 and NULL stays null, so the converter decides both cases.
               Integer _tmp = _stmt.isNull(_cursorIndexOfLookupStatus) ? null : (int)_stmt.getLong(_cursorIndexOfLookupStatus);
               Converters converters = QueuedBarcodeDaoToy_Impl.this.__converters;
               LookupStatus _tmpLookupStatus = converters.fromLookUpStatusId(_tmp);
               // A status the converter maps to null makes the whole read fail with this
               // exception, so no object with a null status is ever returned.
               if (_tmpLookupStatus == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
               }

               String _tmpThumbUrl;
               if (_stmt.isNull(_cursorIndexOfThumbUrl)) {
                  _tmpThumbUrl = null;
               } else {
                  _tmpThumbUrl = _stmt.getText(_cursorIndexOfThumbUrl);
               }

               // Stored as a 64-bit value but narrowed to int, so a value outside int range would
               // come back changed.
               int _tmpSyncId = (int)_stmt.getLong(_cursorIndexOfSyncId);
               // Any nonzero stored value reads as true; for example 2 gives true and only 0 gives
               // false.
               boolean _tmpDirty = (int)_stmt.getLong(_cursorIndexOfDirty) != 0;
               // usn stays null for NULL, matching the way the writers store a missing usn.
               Integer _tmp_1 = _stmt.isNull(_cursorIndexOfUsn) ? null : (int)_stmt.getLong(_cursorIndexOfUsn);
               Integer _tmpUsn = _tmp_1;
               long _tmpDateCreated = _stmt.getLong(_cursorIndexOfDateCreated);
               String _tmpTitle;
               if (_stmt.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
               }

               String _tmpType;
               if (_stmt.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
               } else {
                  _tmpType = _stmt.getText(_cursorIndexOfType);
               }

               String _tmpSubType;
               if (_stmt.isNull(_cursorIndexOfSubType)) {
                  _tmpSubType = null;
               } else {
                  _tmpSubType = _stmt.getText(_cursorIndexOfSubType);
               }

               String _tmpSeries;
               if (_stmt.isNull(_cursorIndexOfSeries)) {
                  _tmpSeries = null;
               } else {
                  _tmpSeries = _stmt.getText(_cursorIndexOfSeries);
               }

               // The arguments follow the constructor's parameter order. The four trailing strings
               // share a type, so swapping two of them would compile but fill the wrong fields.
               _result = new QueuedBarcodeToy(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpType, _tmpSubType, _tmpSeries);
            } else {
               _result = null;
            }
         } finally {
            // Closing in finally releases the statement even when the status check above throws.
            _stmt.close();
         }

         return _result;
      });
   }

   @Override
   public boolean doesBarcodeExist(String barcode) {
      // A null barcode throws here, before any database work starts.
      Intrinsics.checkNotNullParameter(barcode, "barcode");
      // The SQL is built outside the lambda; the lambda only prepares it and binds the barcode.
      String _sql = "SELECT EXISTS(SELECT * FROM queued_barcode_toy WHERE barcode_string = ?)";
      return ((Boolean)DBUtil.performBlocking(this.__db, true, false, (SQLiteConnection _connection) -> {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);

         boolean _result;
         try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, barcode);
            if (_stmt.step()) {
               // EXISTS yields exactly one row holding 0 or 1; the false branch only guards
               // against no row at all.
               _result = (int)_stmt.getLong(0) != 0;
            } else {
               _result = false;
            }
         } finally {
            _stmt.close();
         }

         return _result;
      }));
   }

   @Override
   public QueuedBarcodeToy getBySyncId(int syncId) {
      return (QueuedBarcodeToy)DBUtil.performBlocking(this.__db, true, false, (SQLiteConnection _connection) -> {
         String _sql = "SELECT * FROM queued_barcode_toy WHERE syncId=?";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         QueuedBarcodeToy _result;
         try {
            int _argIndex = 1;
            // The int key is widened to long to bind, matching the way the writers store syncId.
            _stmt.bindLong(_argIndex, (long)syncId);
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
            int _cursorIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
            int _cursorIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
            int _cursorIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _cursorIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
            int _cursorIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
            int _cursorIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
            int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _cursorIndexOfSubType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtype");
            int _cursorIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series");
            // Only the first matching row is read; any others are ignored, and with none the
            // result is null.
            if (_stmt.step()) {
               long _tmpId = _stmt.getLong(_cursorIndexOfId);
               String _tmpBarcodeString = _stmt.getText(_cursorIndexOfBarcodeString);
               Integer _tmp = _stmt.isNull(_cursorIndexOfLookupStatus) ? null : (int)_stmt.getLong(_cursorIndexOfLookupStatus);
               Converters converters = QueuedBarcodeDaoToy_Impl.this.__converters;
               LookupStatus _tmpLookupStatus = converters.fromLookUpStatusId(_tmp);
               // Same rule as in loadSingle: one unreadable status fails the lookup rather than
               // returning a row.
               if (_tmpLookupStatus == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
               }

               String _tmpThumbUrl;
               if (_stmt.isNull(_cursorIndexOfThumbUrl)) {
                  _tmpThumbUrl = null;
               } else {
                  _tmpThumbUrl = _stmt.getText(_cursorIndexOfThumbUrl);
               }

               int _tmpSyncId = (int)_stmt.getLong(_cursorIndexOfSyncId);
               boolean _tmpDirty = (int)_stmt.getLong(_cursorIndexOfDirty) != 0;
               Integer _tmp_1 = _stmt.isNull(_cursorIndexOfUsn) ? null : (int)_stmt.getLong(_cursorIndexOfUsn);
               Integer _tmpUsn = _tmp_1;
               long _tmpDateCreated = _stmt.getLong(_cursorIndexOfDateCreated);
               String _tmpTitle;
               if (_stmt.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
               }

               String _tmpType;
               if (_stmt.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
               } else {
                  _tmpType = _stmt.getText(_cursorIndexOfType);
               }

               String _tmpSubType;
               if (_stmt.isNull(_cursorIndexOfSubType)) {
                  _tmpSubType = null;
               } else {
                  _tmpSubType = _stmt.getText(_cursorIndexOfSubType);
               }

               String _tmpSeries;
               if (_stmt.isNull(_cursorIndexOfSeries)) {
                  _tmpSeries = null;
               } else {
                  _tmpSeries = _stmt.getText(_cursorIndexOfSeries);
               }

               // Built the same way as in loadSingle, so both lookups return identical objects for
               // the same row.
               _result = new QueuedBarcodeToy(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpType, _tmpSubType, _tmpSeries);
            } else {
               _result = null;
            }
         } finally {
            _stmt.close();
         }

         return _result;
      });
   }

   @Override
   public List<QueuedBarcodeToy> getSyncedBarcodes() {
      // Rows whose syncId is NULL would match neither this filter nor syncId = 0, though the
      // writers here never store NULL.
      String _sql = "SELECT * FROM queued_barcode_toy WHERE syncId != 0";
      return (List<QueuedBarcodeToy>)DBUtil.performBlocking(this.__db, true, false, (SQLiteConnection _connection) -> {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);

         ArrayList<QueuedBarcodeToy> _result;
         try {
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
            int _cursorIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
            int _cursorIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
            int _cursorIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _cursorIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
            int _cursorIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
            int _cursorIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
            int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _cursorIndexOfSubType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtype");
            int _cursorIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series");
            // The list is created before stepping, so a query with no rows still returns an empty
            // list.
            _result = new ArrayList<>();

            // Each step moves to the next row, and the loop ends when step returns false after the
            // last one.
            while(_stmt.step()) {
               long _tmpId = _stmt.getLong(_cursorIndexOfId);
               String _tmpBarcodeString = _stmt.getText(_cursorIndexOfBarcodeString);
               Integer _tmp = _stmt.isNull(_cursorIndexOfLookupStatus) ? null : (int)_stmt.getLong(_cursorIndexOfLookupStatus);
               Converters converters = QueuedBarcodeDaoToy_Impl.this.__converters;
               LookupStatus _tmpLookupStatus = converters.fromLookUpStatusId(_tmp);
               // One row with an unreadable status stops the whole call, so no partial list is
               // returned.
               if (_tmpLookupStatus == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
               }

               String _tmpThumbUrl;
               if (_stmt.isNull(_cursorIndexOfThumbUrl)) {
                  _tmpThumbUrl = null;
               } else {
                  _tmpThumbUrl = _stmt.getText(_cursorIndexOfThumbUrl);
               }

               // The narrowed syncId is never 0 here, because of the WHERE filter.
               int _tmpSyncId = (int)_stmt.getLong(_cursorIndexOfSyncId);
               boolean _tmpDirty = (int)_stmt.getLong(_cursorIndexOfDirty) != 0;
               Integer _tmp_1 = _stmt.isNull(_cursorIndexOfUsn) ? null : (int)_stmt.getLong(_cursorIndexOfUsn);
               Integer _tmpUsn = _tmp_1;
               long _tmpDateCreated = _stmt.getLong(_cursorIndexOfDateCreated);
               String _tmpTitle;
               if (_stmt.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
               }

               String _tmpType;
               if (_stmt.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
               } else {
                  _tmpType = _stmt.getText(_cursorIndexOfType);
               }

               String _tmpSubType;
               if (_stmt.isNull(_cursorIndexOfSubType)) {
                  _tmpSubType = null;
               } else {
                  _tmpSubType = _stmt.getText(_cursorIndexOfSubType);
               }

               String _tmpSeries;
               if (_stmt.isNull(_cursorIndexOfSeries)) {
                  _tmpSeries = null;
               } else {
                  _tmpSeries = _stmt.getText(_cursorIndexOfSeries);
               }

               QueuedBarcodeToy _item = new QueuedBarcodeToy(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpType, _tmpSubType, _tmpSeries);
               // Rows are added in the order the query yields them, which without ORDER BY is not
               // fixed.
               _result.add(_item);
            }
         } finally {
            _stmt.close();
         }

         return _result;
      });
   }

   @Override
   public List<QueuedBarcodeToy> getNewBarcodes() {
      // Equality with 0 covers only stored zeros; a negative syncId lands in getSyncedBarcodes
      // instead.
      String _sql = "SELECT * FROM queued_barcode_toy WHERE syncId = 0";
      return (List<QueuedBarcodeToy>)DBUtil.performBlocking(this.__db, true, false, (SQLiteConnection _connection) -> {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);

         ArrayList<QueuedBarcodeToy> _result;
         try {
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
            int _cursorIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
            int _cursorIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
            int _cursorIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _cursorIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
            int _cursorIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
            int _cursorIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
            int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _cursorIndexOfSubType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtype");
            int _cursorIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series");
            // Created before the loop, so no matching rows means an empty list.
            _result = new ArrayList<>();

            // Same per-row loop as getSyncedBarcodes; only the WHERE clause differs.
            while(_stmt.step()) {
               long _tmpId = _stmt.getLong(_cursorIndexOfId);
               String _tmpBarcodeString = _stmt.getText(_cursorIndexOfBarcodeString);
               Integer _tmp = _stmt.isNull(_cursorIndexOfLookupStatus) ? null : (int)_stmt.getLong(_cursorIndexOfLookupStatus);
               Converters converters = QueuedBarcodeDaoToy_Impl.this.__converters;
               LookupStatus _tmpLookupStatus = converters.fromLookUpStatusId(_tmp);
               // A single bad status fails the whole list here as well.
               if (_tmpLookupStatus == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
               }

               String _tmpThumbUrl;
               if (_stmt.isNull(_cursorIndexOfThumbUrl)) {
                  _tmpThumbUrl = null;
               } else {
                  _tmpThumbUrl = _stmt.getText(_cursorIndexOfThumbUrl);
               }

               int _tmpSyncId = (int)_stmt.getLong(_cursorIndexOfSyncId);
               boolean _tmpDirty = (int)_stmt.getLong(_cursorIndexOfDirty) != 0;
               Integer _tmp_1 = _stmt.isNull(_cursorIndexOfUsn) ? null : (int)_stmt.getLong(_cursorIndexOfUsn);
               Integer _tmpUsn = _tmp_1;
               long _tmpDateCreated = _stmt.getLong(_cursorIndexOfDateCreated);
               String _tmpTitle;
               if (_stmt.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
               }

               String _tmpType;
               if (_stmt.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
               } else {
                  _tmpType = _stmt.getText(_cursorIndexOfType);
               }

               String _tmpSubType;
               if (_stmt.isNull(_cursorIndexOfSubType)) {
                  _tmpSubType = null;
               } else {
                  _tmpSubType = _stmt.getText(_cursorIndexOfSubType);
               }

               String _tmpSeries;
               if (_stmt.isNull(_cursorIndexOfSeries)) {
                  _tmpSeries = null;
               } else {
                  _tmpSeries = _stmt.getText(_cursorIndexOfSeries);
               }

               QueuedBarcodeToy _item = new QueuedBarcodeToy(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpType, _tmpSubType, _tmpSeries);
               // Every returned item has syncId 0, so a caller can tell these rows apart without
               // checking.
               _result.add(_item);
            }
         } finally {
            _stmt.close();
         }

         return _result;
      });
   }

   @Override
   public List<QueuedBarcodeToy> getAll() {
      // Without a WHERE clause this covers the rows of both getSyncedBarcodes and getNewBarcodes
      // in one read.
      String _sql = "SELECT * FROM queued_barcode_toy";
      return (List<QueuedBarcodeToy>)DBUtil.performBlocking(this.__db, true, false, (SQLiteConnection _connection) -> {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);

         ArrayList<QueuedBarcodeToy> _result;
         try {
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
            int _cursorIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
            int _cursorIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
            int _cursorIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _cursorIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
            int _cursorIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
            int _cursorIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
            int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _cursorIndexOfSubType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtype");
            int _cursorIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series");
            // Created before stepping, so an empty table gives an empty list.
            _result = new ArrayList<>();

            while(_stmt.step()) {
               long _tmpId = _stmt.getLong(_cursorIndexOfId);
               String _tmpBarcodeString = _stmt.getText(_cursorIndexOfBarcodeString);
               Integer _tmp = _stmt.isNull(_cursorIndexOfLookupStatus) ? null : (int)_stmt.getLong(_cursorIndexOfLookupStatus);
               Converters converters = QueuedBarcodeDaoToy_Impl.this.__converters;
               LookupStatus _tmpLookupStatus = converters.fromLookUpStatusId(_tmp);
               // One row with an unreadable status makes the whole call throw, so no partial table
               // is returned.
               if (_tmpLookupStatus == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
               }

               String _tmpThumbUrl;
               if (_stmt.isNull(_cursorIndexOfThumbUrl)) {
                  _tmpThumbUrl = null;
               } else {
                  _tmpThumbUrl = _stmt.getText(_cursorIndexOfThumbUrl);
               }

               int _tmpSyncId = (int)_stmt.getLong(_cursorIndexOfSyncId);
               boolean _tmpDirty = (int)_stmt.getLong(_cursorIndexOfDirty) != 0;
               Integer _tmp_1 = _stmt.isNull(_cursorIndexOfUsn) ? null : (int)_stmt.getLong(_cursorIndexOfUsn);
               Integer _tmpUsn = _tmp_1;
               long _tmpDateCreated = _stmt.getLong(_cursorIndexOfDateCreated);
               String _tmpTitle;
               if (_stmt.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
               }

               String _tmpType;
               if (_stmt.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
               } else {
                  _tmpType = _stmt.getText(_cursorIndexOfType);
               }

               String _tmpSubType;
               if (_stmt.isNull(_cursorIndexOfSubType)) {
                  _tmpSubType = null;
               } else {
                  _tmpSubType = _stmt.getText(_cursorIndexOfSubType);
               }

               String _tmpSeries;
               if (_stmt.isNull(_cursorIndexOfSeries)) {
                  _tmpSeries = null;
               } else {
                  _tmpSeries = _stmt.getText(_cursorIndexOfSeries);
               }

               QueuedBarcodeToy _item = new QueuedBarcodeToy(_tmpId, _tmpBarcodeString, _tmpLookupStatus, _tmpThumbUrl, _tmpSyncId, _tmpDirty, _tmpUsn, _tmpDateCreated, _tmpTitle, _tmpType, _tmpSubType, _tmpSeries);
               // Each row becomes its own new object; nothing is cached between calls.
               _result.add(_item);
            }
         } finally {
            _stmt.close();
         }

         return _result;
      });
   }

   /**
    * Holds no state; its only method reports the converter classes this class expects to be
    * supplied from outside.
    */
   public static final class Companion {
      public final List<KClass<?>> getRequiredConverters() {
         // Empty because the Converters instance is created by this class itself rather than
         // supplied from outside.
         return CollectionsKt.emptyList();
      }

      private Companion() {
      }

      /**
       * The marker argument is ignored; it only lets the static field above reach the private
       * constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
