/*
 * Stores and reads QueuedBarcodeHardware entities as rows of the queued_barcode_hardware table
 * through a RoomDatabase. Six read methods each pass a private static query helper to
 * DBUtil.performBlocking as a read-only block outside a transaction. deleteAll, insertAll and
 * updateAll instead pass a batch to DBUtil.performSuspending as a writable block inside a
 * transaction, where one of three statement adapters built in the constructor runs it. The
 * adapters and the row readers share one Converters instance: LookupStatus becomes an Integer
 * column value on the way in and is turned back on the way out. Each helper prepares, binds, steps
 * and closes its own statement, so no statement outlives a single call.
 */
package com.renvinia.clzscanner.database;

import kotlin.collections.CollectionsKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract QueuedBarcodeDaoHardware contract. Beyond the database and the objects
 * built in the constructor, it holds no state that changes between calls.
 */
public final class QueuedBarcodeDaoHardware_Impl extends QueuedBarcodeDaoHardware {
   /**
    * The database every method borrows a connection from. No connection or statement is kept in
    * this object between calls.
    */
   private final RoomDatabase __db;
   /**
    * Builds and binds the insert statement for insertAll. insertAll uses it to insert a batch and
    * collect the new row ids.
    */
   private final EntityInsertAdapter<QueuedBarcodeHardware> __insertAdapterOfQueuedBarcodeHardware;
   /**
    * Binds only the id for deleteAll. The other fields of the entity are never read.
    */
   private final EntityDeleteOrUpdateAdapter<QueuedBarcodeHardware> __deleteAdapterOfQueuedBarcodeHardware;
   /**
    * Binds all eleven columns plus the id for the WHERE clause, and is used by updateAll.
    */
   private final EntityDeleteOrUpdateAdapter<QueuedBarcodeHardware> __updateAdapterOfQueuedBarcodeHardware;
   /**
    * A single Converters shared by both binders, which turn LookupStatus into an Integer, and by
    * every row reader, which turns the Integer back into a LookupStatus.
    */
   private final Converters __converters = new Converters();
   /**
    * The only companion member is getRequiredConverters, which lists no converter classes.
    */
   public static final Companion Companion = new Companion();

   /**
    * Each adapter is built exactly once here, and later calls reuse it. The anonymous adapters
    * reach the shared converter through the enclosing instance, so it must be set before any of
    * them binds.
    */
   public QueuedBarcodeDaoHardware_Impl(RoomDatabase __db) {
      super();
      this.__db = __db;
      this.__insertAdapterOfQueuedBarcodeHardware = new EntityInsertAdapter<QueuedBarcodeHardware>() {
         @Override
         public String createQuery() {
            // Placeholder order matches the bind indices 1 to 11 below. nullif turns an id of 0
            // into NULL, so a new entity with id 0 does not store the literal 0; for an INTEGER
            // PRIMARY KEY, SQLite then picks a fresh rowid. OR ABORT makes a constraint conflict
            // throw, which ends the current statement.
            return "INSERT OR ABORT INTO `queued_barcode_hardware` (`id`,`barcode_string`,`lookupstatus`,`thumb_url`,`syncId`,`dirty`,`usn`,`datecreated`,`title`,`platform`,`releaseyear`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, QueuedBarcodeHardware entity) {
            // An id of 0 becomes NULL through the nullif in the SQL. Any other id, for example 42,
            // is stored exactly as given, so it collides if the key already holds 42.
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getBarcodeString());
            // The status goes through the shared converter. A null result is stored as SQL NULL,
            // and the readers accept that later only if the converter maps a missing id back to a
            // non-null status.
            Integer _tmp = QueuedBarcodeDaoHardware_Impl.this.__converters.fromLookupStatus(entity.getLookupStatus());
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)_tmp);
            }

            // thumbUrl, usn, title and platform are the nullable fields and are bound as SQL NULL
            // when absent. The other fields are bound without any check.
            String thumbUrl = entity.getThumbUrl();
            if (thumbUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, thumbUrl);
            }

            statement.bindLong(5, (long)entity.getSyncId());
            // Stored as 1 or 0. The readers treat any non-zero value as true, so a stored 2 would
            // also read back as dirty.
            statement.bindLong(6, entity.isDirty() ? 1L : 0L);
            Integer _tmp_1 = entity.getUsn();
            if (_tmp_1 == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)_tmp_1);
            }

            // The long is stored unchanged, with no unit conversion in either direction.
            statement.bindLong(8, entity.getDateCreated());
            String title = entity.getTitle();
            if (title == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, title);
            }

            String platform = entity.getPlatform();
            if (platform == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, platform);
            }

            // releaseYear is an int widened to long here and narrowed back to int by the readers,
            // so values in int range round-trip exactly.
            statement.bindLong(11, (long)entity.getReleaseYear());
         }
      };
      // The delete is keyed on id alone. An entity whose other fields are out of date still
      // removes its row, and an id that matches no row deletes nothing.
      this.__deleteAdapterOfQueuedBarcodeHardware = new EntityDeleteOrUpdateAdapter<QueuedBarcodeHardware>() {
         @Override
         public String createQuery() {
            return "DELETE FROM `queued_barcode_hardware` WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, QueuedBarcodeHardware entity) {
            statement.bindLong(1, entity.getId());
         }
      };
      this.__updateAdapterOfQueuedBarcodeHardware = new EntityDeleteOrUpdateAdapter<QueuedBarcodeHardware>() {
         @Override
         public String createQuery() {
            // Twelve placeholders: the first eleven set every column in the same order as the
            // insert, and the twelfth is the id in the WHERE clause. OR ABORT makes a constraint
            // conflict throw.
            return "UPDATE OR ABORT `queued_barcode_hardware` SET `id` = ?,`barcode_string` = ?,`lookupstatus` = ?,`thumb_url` = ?,`syncId` = ?,`dirty` = ?,`usn` = ?,`datecreated` = ?,`title` = ?,`platform` = ?,`releaseyear` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, QueuedBarcodeHardware entity) {
            // Slots 1 to 11 match the insert binder one for one. A column added to one binder but
            // not the other would shift every later index.
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getBarcodeString());
            Integer _tmp = QueuedBarcodeDaoHardware_Impl.this.__converters.fromLookupStatus(entity.getLookupStatus());
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)_tmp);
            }

            String thumbUrl = entity.getThumbUrl();
            if (thumbUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, thumbUrl);
            }

            statement.bindLong(5, (long)entity.getSyncId());
            statement.bindLong(6, entity.isDirty() ? 1L : 0L);
            Integer _tmp_1 = entity.getUsn();
            if (_tmp_1 == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)_tmp_1);
            }

            statement.bindLong(8, entity.getDateCreated());
            String title = entity.getTitle();
            if (title == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, title);
            }

            String platform = entity.getPlatform();
            if (platform == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, platform);
            }

            statement.bindLong(11, (long)entity.getReleaseYear());
            // The WHERE id gets the same value as slot 1. The id column is therefore rewritten
            // with its current value and never moves to a different key through this update.
            statement.bindLong(12, entity.getId());
         }
      };
   }

   @Override
   public boolean doesBarcodeExist(final String barcode) {
      // performBlocking runs the check on a read-only connection outside a transaction and blocks
      // the calling thread until it finishes. The boxed Boolean from the helper is unboxed here.
      return ((Boolean)DBUtil.performBlocking(this.__db, true, false, it -> queryBarcodeExists(barcode, it))).booleanValue();
   }

   @Override
   public List<QueuedBarcodeHardware> getAll() {
      // Returns every row in whatever order SQLite yields them. An empty table gives an empty
      // list, not null.
      return (List)DBUtil.performBlocking(this.__db, true, false, it -> queryAll("SELECT * FROM queued_barcode_hardware", this, it));
   }

   @Override
   public QueuedBarcodeHardware getBySyncId(final int syncId) {
      // Returns null when no row has this syncId. When several rows share it, only the first one
      // stepped is returned.
      return (QueuedBarcodeHardware)DBUtil.performBlocking(this.__db, true, false, it -> queryBySyncId("SELECT * FROM queued_barcode_hardware WHERE syncId=?", syncId, this, it));
   }

   @Override
   public List<QueuedBarcodeHardware> getNewBarcodes() {
      // Rows with syncId 0 form the unsynced set. A NULL syncId fails both this filter and the one
      // in getSyncedBarcodes, because comparing NULL with 0 is never true in SQL.
      return (List)DBUtil.performBlocking(this.__db, true, false, it -> queryNewBarcodes("SELECT * FROM queued_barcode_hardware WHERE syncId = 0", this, it));
   }

   @Override
   public List<QueuedBarcodeHardware> getSyncedBarcodes() {
      // The counterpart of getNewBarcodes. Every row whose syncId is non-null and non-zero is
      // returned here.
      return (List)DBUtil.performBlocking(this.__db, true, false, it -> querySyncedBarcodes("SELECT * FROM queued_barcode_hardware WHERE syncId != 0", this, it));
   }

   @Override
   public QueuedBarcodeHardware loadSingle(final long id) {
      // Looks up by primary id and returns null when no row has it.
      return (QueuedBarcodeHardware)DBUtil.performBlocking(this.__db, true, false, it -> querySingle("SELECT * FROM queued_barcode_hardware WHERE id=?", id, this, it));
   }

   @Override
   public Object deleteAll(final QueuedBarcodeHardware[] barcodes, Continuation continuation) {
      // Runs the batch on a writable connection inside one transaction. If any delete throws,
      // nothing from the batch is committed.
      Object result = DBUtil.performSuspending(this.__db, false, true, it -> deleteAllOnConnection(this, barcodes, it), continuation);
      // The suspension marker must go back to the caller unchanged so the coroutine machinery can
      // resume later. Any other result means the work is done, and Unit is the completed value.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object insertAll(final QueuedBarcodeHardware[] barcodes, Continuation continuation) {
      // Unlike deleteAll and updateAll, the block's own result is returned: the id list, or the
      // suspension marker. With an INTEGER PRIMARY KEY, inserting two id-0 entities into a table
      // whose largest rowid is 7 would typically yield ids 8 and 9.
      return DBUtil.performSuspending(this.__db, false, true, it -> insertAllOnConnection(this, barcodes, it), continuation);
   }

   @Override
   public Object updateAll(final QueuedBarcodeHardware[] barcodes, Continuation continuation) {
      // Follows the same pattern as deleteAll. All updates run in one transaction, and the block's
      // Unit is replaced by Unit.INSTANCE once the work completes.
      Object result = DBUtil.performSuspending(this.__db, false, true, it -> updateAllOnConnection(this, barcodes, it), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Compares barcode_string with =, so the match follows the column's collation. Under SQLite's
    * default BINARY collation, "abc" does not match "ABC".
    */
   private static boolean queryBarcodeExists(String barcode, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare("SELECT EXISTS(SELECT * FROM queued_barcode_hardware WHERE barcode_string = ?)");
      boolean exists;
      try {
         _stmt.bindText(1, barcode);
         boolean _result;
         // SELECT EXISTS always yields exactly one row holding 0 or 1. The false branch only
         // covers a step that returns no row at all.
         if (_stmt.step()) {
            int _tmp = (int)_stmt.getLong(0);
            _result = _tmp != 0;
         } else {
            _result = false;
         }

         exists = _result;
      } finally {
         _stmt.close();
      }

      return exists;
   }

   /**
    * Runs the SQL it is given without binding anything and maps every result row to an entity.
    * queryNewBarcodes and querySyncedBarcodes repeat this mapping line for line, so a column
    * change must be made in all of them.
    */
   private static List queryAll(String _sql, QueuedBarcodeDaoHardware_Impl dao, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare(_sql);

      List rows;
      try {
         // Columns are found by name, so the column order of SELECT * does not matter. A missing
         // column throws before any row is read.
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
         int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
         int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
         int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
         int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
         int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
         int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
         int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
         // Rows are appended in the order SQLite steps them. The SQL has no ORDER BY, so that
         // order is not defined by this code.
         List _result = (List)(new ArrayList());

         while(_stmt.step()) {
            long id = _stmt.getLong(_columnIndexOfId);
            String barcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            Integer _tmp;
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
               _tmp = null;
            } else {
               _tmp = (int)_stmt.getLong(_columnIndexOfLookupStatus);
            }

            Integer lookupStatusId = _tmp;
            // The column value goes through the shared converter, and a NULL column passes null
            // into it.
            LookupStatus lookupStatus = dao.__converters.fromLookUpStatusId(lookupStatusId);
            // A status that converts to null ends the whole read with IllegalStateException. No
            // partial list is returned, and the finally block still closes the statement.
            if (lookupStatus == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }

            String thumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
               thumbUrl = null;
            } else {
               thumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }

            // The long is cast to int, which keeps only the low 32 bits. A stored 4294967297 would
            // therefore read back as syncId 1.
            int syncId = (int)_stmt.getLong(_columnIndexOfSyncId);
            // Any non-zero value reads as true, matching the 1 or 0 written by the binders.
            boolean dirty = (int)_stmt.getLong(_columnIndexOfDirty) != 0;
            Integer usn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
               usn = null;
            } else {
               usn = (int)_stmt.getLong(_columnIndexOfUsn);
            }

            long dateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            String title;
            if (_stmt.isNull(_columnIndexOfTitle)) {
               title = null;
            } else {
               title = _stmt.getText(_columnIndexOfTitle);
            }

            String platform;
            if (_stmt.isNull(_columnIndexOfPlatform)) {
               platform = null;
            } else {
               platform = _stmt.getText(_columnIndexOfPlatform);
            }

            // Unlike usn, releaseYear is read without an isNull check and narrowed to int like
            // syncId.
            int releaseYear = (int)_stmt.getLong(_columnIndexOfReleaseYear);
            // Constructor arguments follow the same column order as the insert placeholders, from
            // id through releaseYear.
            QueuedBarcodeHardware hardware = new QueuedBarcodeHardware(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear);
            _result.add(hardware);
         }

         rows = _result;
      } finally {
         _stmt.close();
      }

      return rows;
   }

   /**
    * The syncId is bound before the column lookups. Because the SQL is passed in, the bind only
    * works for statements with a single placeholder.
    */
   private static QueuedBarcodeHardware queryBySyncId(String _sql, int requestedSyncId, QueuedBarcodeDaoHardware_Impl dao, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare(_sql);

      QueuedBarcodeHardware row;
      try {
         _stmt.bindLong(1, (long)requestedSyncId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
         int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
         int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
         int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
         int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
         int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
         int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
         int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
         QueuedBarcodeHardware _result = null;
         // An if instead of a loop reads at most one row. Later matches are never stepped, and no
         // match leaves the result null.
         if (_stmt.step()) {
            long id = _stmt.getLong(_columnIndexOfId);
            String barcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            Integer _tmp;
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
               _tmp = null;
            } else {
               _tmp = (int)_stmt.getLong(_columnIndexOfLookupStatus);
            }

            Integer lookupStatusId = _tmp;
            LookupStatus lookupStatus = dao.__converters.fromLookUpStatusId(lookupStatusId);
            if (lookupStatus == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }

            String thumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
               thumbUrl = null;
            } else {
               thumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }

            int syncId = (int)_stmt.getLong(_columnIndexOfSyncId);
            boolean dirty = (int)_stmt.getLong(_columnIndexOfDirty) != 0;
            Integer usn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
               usn = null;
            } else {
               usn = (int)_stmt.getLong(_columnIndexOfUsn);
            }

            long dateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            String title;
            if (_stmt.isNull(_columnIndexOfTitle)) {
               title = null;
            } else {
               title = _stmt.getText(_columnIndexOfTitle);
            }

            String platform;
            if (_stmt.isNull(_columnIndexOfPlatform)) {
               platform = null;
            } else {
               platform = _stmt.getText(_columnIndexOfPlatform);
            }

            int releaseYear = (int)_stmt.getLong(_columnIndexOfReleaseYear);
            _result = new QueuedBarcodeHardware(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear);
         }

         row = _result;
      } finally {
         _stmt.close();
      }

      return row;
   }

   /**
    * Uses the same mapping as queryAll. The syncId = 0 filter comes entirely from the SQL that
    * getNewBarcodes passes in.
    */
   private static List queryNewBarcodes(String _sql, QueuedBarcodeDaoHardware_Impl dao, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare(_sql);

      List rows;
      try {
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
         int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
         int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
         int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
         int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
         int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
         int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
         int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
         List _result = (List)(new ArrayList());

         while(_stmt.step()) {
            long id = _stmt.getLong(_columnIndexOfId);
            String barcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            Integer _tmp;
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
               _tmp = null;
            } else {
               _tmp = (int)_stmt.getLong(_columnIndexOfLookupStatus);
            }

            Integer lookupStatusId = _tmp;
            LookupStatus lookupStatus = dao.__converters.fromLookUpStatusId(lookupStatusId);
            if (lookupStatus == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }

            String thumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
               thumbUrl = null;
            } else {
               thumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }

            int syncId = (int)_stmt.getLong(_columnIndexOfSyncId);
            boolean dirty = (int)_stmt.getLong(_columnIndexOfDirty) != 0;
            Integer usn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
               usn = null;
            } else {
               usn = (int)_stmt.getLong(_columnIndexOfUsn);
            }

            long dateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            String title;
            if (_stmt.isNull(_columnIndexOfTitle)) {
               title = null;
            } else {
               title = _stmt.getText(_columnIndexOfTitle);
            }

            String platform;
            if (_stmt.isNull(_columnIndexOfPlatform)) {
               platform = null;
            } else {
               platform = _stmt.getText(_columnIndexOfPlatform);
            }

            int releaseYear = (int)_stmt.getLong(_columnIndexOfReleaseYear);
            QueuedBarcodeHardware hardware = new QueuedBarcodeHardware(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear);
            // Each entity is appended as soon as it is built, but a later row with a status that
            // converts to null still throws and discards the whole list.
            _result.add(hardware);
         }

         rows = _result;
      } finally {
         _stmt.close();
      }

      return rows;
   }

   /**
    * Uses the same mapping as queryAll. The syncId != 0 filter comes entirely from the SQL that
    * getSyncedBarcodes passes in.
    */
   private static List querySyncedBarcodes(String _sql, QueuedBarcodeDaoHardware_Impl dao, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare(_sql);

      List rows;
      try {
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
         int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
         int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
         int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
         int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
         int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
         int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
         int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
         List _result = (List)(new ArrayList());

         while(_stmt.step()) {
            long id = _stmt.getLong(_columnIndexOfId);
            String barcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            Integer _tmp;
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
               _tmp = null;
            } else {
               _tmp = (int)_stmt.getLong(_columnIndexOfLookupStatus);
            }

            Integer lookupStatusId = _tmp;
            LookupStatus lookupStatus = dao.__converters.fromLookUpStatusId(lookupStatusId);
            if (lookupStatus == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }

            String thumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
               thumbUrl = null;
            } else {
               thumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }

            int syncId = (int)_stmt.getLong(_columnIndexOfSyncId);
            boolean dirty = (int)_stmt.getLong(_columnIndexOfDirty) != 0;
            Integer usn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
               usn = null;
            } else {
               usn = (int)_stmt.getLong(_columnIndexOfUsn);
            }

            long dateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            String title;
            if (_stmt.isNull(_columnIndexOfTitle)) {
               title = null;
            } else {
               title = _stmt.getText(_columnIndexOfTitle);
            }

            String platform;
            if (_stmt.isNull(_columnIndexOfPlatform)) {
               platform = null;
            } else {
               platform = _stmt.getText(_columnIndexOfPlatform);
            }

            int releaseYear = (int)_stmt.getLong(_columnIndexOfReleaseYear);
            QueuedBarcodeHardware hardware = new QueuedBarcodeHardware(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear);
            _result.add(hardware);
         }

         rows = _result;
      } finally {
         _stmt.close();
      }

      return rows;
   }

   /**
    * Binds the long id directly with no narrowing and returns null when no row matches. When the
    * key is unique, at most one row can match.
    */
   private static QueuedBarcodeHardware querySingle(String _sql, long requestedId, QueuedBarcodeDaoHardware_Impl dao, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare(_sql);

      QueuedBarcodeHardware row;
      try {
         _stmt.bindLong(1, requestedId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfBarcodeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode_string");
         int _columnIndexOfLookupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lookupstatus");
         int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb_url");
         int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
         int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
         int _columnIndexOfUsn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usn");
         int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datecreated");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
         int _columnIndexOfReleaseYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseyear");
         QueuedBarcodeHardware _result = null;
         // Only the first row is read, so the result is either that row or null.
         if (_stmt.step()) {
            long id = _stmt.getLong(_columnIndexOfId);
            String barcodeString = _stmt.getText(_columnIndexOfBarcodeString);
            Integer _tmp;
            if (_stmt.isNull(_columnIndexOfLookupStatus)) {
               _tmp = null;
            } else {
               _tmp = (int)_stmt.getLong(_columnIndexOfLookupStatus);
            }

            Integer lookupStatusId = _tmp;
            LookupStatus lookupStatus = dao.__converters.fromLookUpStatusId(lookupStatusId);
            if (lookupStatus == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
            }

            String thumbUrl;
            if (_stmt.isNull(_columnIndexOfThumbUrl)) {
               thumbUrl = null;
            } else {
               thumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
            }

            int syncId = (int)_stmt.getLong(_columnIndexOfSyncId);
            boolean dirty = (int)_stmt.getLong(_columnIndexOfDirty) != 0;
            Integer usn;
            if (_stmt.isNull(_columnIndexOfUsn)) {
               usn = null;
            } else {
               usn = (int)_stmt.getLong(_columnIndexOfUsn);
            }

            long dateCreated = _stmt.getLong(_columnIndexOfDateCreated);
            String title;
            if (_stmt.isNull(_columnIndexOfTitle)) {
               title = null;
            } else {
               title = _stmt.getText(_columnIndexOfTitle);
            }

            String platform;
            if (_stmt.isNull(_columnIndexOfPlatform)) {
               platform = null;
            } else {
               platform = _stmt.getText(_columnIndexOfPlatform);
            }

            int releaseYear = (int)_stmt.getLong(_columnIndexOfReleaseYear);
            _result = new QueuedBarcodeHardware(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear);
         }

         row = _result;
      } finally {
         _stmt.close();
      }

      return row;
   }

   private static Unit deleteAllOnConnection(QueuedBarcodeDaoHardware_Impl dao, QueuedBarcodeHardware[] barcodes, SQLiteConnection connection) {
      // Runs the delete once per entity in barcodes; an empty array changes nothing.
      dao.__deleteAdapterOfQueuedBarcodeHardware.handleMultiple(connection, barcodes);
      // Unit is returned so the lambda fits performSuspending's result type. deleteAll then
      // returns its own Unit.INSTANCE after completion.
      return Unit.INSTANCE;
   }

   private static List insertAllOnConnection(QueuedBarcodeDaoHardware_Impl dao, QueuedBarcodeHardware[] barcodes, SQLiteConnection connection) {
      // The returned ids come back in the same order as the entities in barcodes.
      return dao.__insertAdapterOfQueuedBarcodeHardware.insertAndReturnIdsList(connection, barcodes);
   }

   private static Unit updateAllOnConnection(QueuedBarcodeDaoHardware_Impl dao, QueuedBarcodeHardware[] barcodes, SQLiteConnection connection) {
      // Runs the update once per entity in barcodes; entities whose id matches no row change nothing.
      dao.__updateAdapterOfQueuedBarcodeHardware.handleMultiple(connection, barcodes);
      // Same as deleteAllOnConnection: this value is used only to finish the block.
      return Unit.INSTANCE;
   }

   /**
    * Holds the static converter listing. The private constructor means the public Companion field
    * is its only instance.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns an empty list, so no converter class is named as required. The Converters instance
       * used here is created in this class's own field.
       */
      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }
   }
}
