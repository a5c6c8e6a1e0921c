package com.renvinia.clzscanner.database;

import androidx.room.H_2;
import androidx.room.I_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import m1.y5;

import n1.A_2;
import n1.t_2;

public final class AppDatabase_Impl extends AppDatabase {
   private final I3.b_2 _queuedBarcodeDaoBook;
   private final I3.b_2 _queuedBarcodeDaoComic;
   private final I3.b_2 _queuedBarcodeDaoGame;
   private final I3.b_2 _queuedBarcodeDaoHardware;
   private final I3.b_2 _queuedBarcodeDaoMovie;
   private final I3.b_2 _queuedBarcodeDaoMusic;
   private final I3.b_2 _queuedBarcodeDaoToy;

   /**
    * Each field gets a distinct supplier index from 0 to 6, in field order. The getters cast what
    * each field yields to one fixed DAO type, so pairing an index with the wrong field fails with
    * ClassCastException on first use.
    */
   public AppDatabase_Impl() {
      this._queuedBarcodeDaoBook = new I3.h_2(new AppDatabaseSupplier(this, 0));
      this._queuedBarcodeDaoComic = new I3.h_2(new AppDatabaseSupplier(this, 1));
      this._queuedBarcodeDaoGame = new I3.h_2(new AppDatabaseSupplier(this, 2));
      this._queuedBarcodeDaoHardware = new I3.h_2(new AppDatabaseSupplier(this, 3));
      this._queuedBarcodeDaoMovie = new I3.h_2(new AppDatabaseSupplier(this, 4));
      this._queuedBarcodeDaoMusic = new I3.h_2(new AppDatabaseSupplier(this, 5));
      this._queuedBarcodeDaoToy = new I3.h_2(new AppDatabaseSupplier(this, 6));
   }

   public I_2 createOpenDelegate() {
      return new I_2("f68cc3ee2f31650fe28a8ae4662f53e3", "d87f61337878569597a3844b742ddb7b", 2) {
         public void createAllTables(w0.a_2 connection) {
            // All seven tables share the first eight columns, from id through datecreated; only
            // the trailing columns differ by kind. IF NOT EXISTS lets this run against a file that
            // already holds some of the tables. releaseyear is NOT NULL with no default, so every
            // insert into the tables that have it must supply a value.
            A_2.a("CREATE TABLE IF NOT EXISTS `queued_barcode_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `releaseyear` INTEGER NOT NULL)", connection);
            A_2.a("CREATE TABLE IF NOT EXISTS `queued_barcode_comic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `series` TEXT, `issuenumber` TEXT, `variantdescription` TEXT)", connection);
            A_2.a("CREATE TABLE IF NOT EXISTS `queued_barcode_game` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `platform` TEXT, `releaseyear` INTEGER NOT NULL)", connection);
            A_2.a("CREATE TABLE IF NOT EXISTS `queued_barcode_hardware` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `platform` TEXT, `releaseyear` INTEGER NOT NULL)", connection);
            // The toy table has no releaseyear, and all of its per-kind columns are nullable TEXT.
            A_2.a("CREATE TABLE IF NOT EXISTS `queued_barcode_toy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `subtype` TEXT, `series` TEXT)", connection);
            A_2.a("CREATE TABLE IF NOT EXISTS `queued_barcode_movie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `format` TEXT, `releaseyear` INTEGER NOT NULL)", connection);
            A_2.a("CREATE TABLE IF NOT EXISTS `queued_barcode_music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `artists` TEXT, `releaseyear` INTEGER NOT NULL)", connection);
            A_2.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
            // The identity hash written here is the same literal as the first string passed to the
            // delegate above, so edit both together or they will disagree. The fixed row id 42
            // combined with INSERT OR REPLACE keeps room_master_table at a single row, however
            // often this runs.
            A_2.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f68cc3ee2f31650fe28a8ae4662f53e3')", connection);
         }

         // Drops only the seven data tables; room_master_table is left in place.
         public void dropAllTables(w0.a_2 connection) {
            A_2.a("DROP TABLE IF EXISTS `queued_barcode_book`", connection);
            A_2.a("DROP TABLE IF EXISTS `queued_barcode_comic`", connection);
            A_2.a("DROP TABLE IF EXISTS `queued_barcode_game`", connection);
            A_2.a("DROP TABLE IF EXISTS `queued_barcode_hardware`", connection);
            A_2.a("DROP TABLE IF EXISTS `queued_barcode_toy`", connection);
            A_2.a("DROP TABLE IF EXISTS `queued_barcode_movie`", connection);
            A_2.a("DROP TABLE IF EXISTS `queued_barcode_music`", connection);
         }

         public void onCreate(w0.a_2 connection) {
         }

         public void onOpen(w0.a_2 connection) {
            // Runs on every open, not only after creation, so the tracker is initialised for each
            // connection.
            AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
         }

         public void onPostMigrate(w0.a_2 connection) {
         }

         // Runs before migrations and drops every trigger that passes the room_fts_content_sync_
         // test; all other triggers survive. With no triggers in the file, the loop drops nothing.
         public void onPreMigrate(w0.a_2 connection) {
            K3.c_2 triggerNames = J3.l_2.b();
            w0.c_2 cursor = connection.d0("SELECT name FROM sqlite_master WHERE type = 'trigger'");

            // close the statement before rethrowing any failure
            try {
               while (cursor.O()) {
                  triggerNames.add(cursor.n(0));
               }
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  y5.a(cursor, e);
               }
            }

            // On success the cursor is closed here. A failure leaves through the rethrow above and
            // never reaches this line, so the cursor is closed exactly once on either path.
            y5.a(cursor, null);
            // All trigger names are read and the cursor is closed before any DROP runs, so the
            // schema is never altered while sqlite_master is still being read.
            ListIterator iterator = J3.l_2.a(triggerNames).listIterator(0);

            while (iterator.hasNext()) {
               String triggerName = (String)iterator.next();
               if (g4.n_2.k(triggerName, "room_fts_content_sync_")) {
                  // IF EXISTS lets the statement succeed even when the trigger is already gone.
                  A_2.a("DROP TRIGGER IF EXISTS " + triggerName, connection);
               }
            }

         }

         // Checks the tables in the order book, comic, game, hardware, toy, movie, music and
         // returns at the first mismatch. A report therefore names only one table even when
         // several differ, and the passing result is built only after all seven match.
         public H_2 onValidateSchema(w0.a_2 connection) {
            Map columns = new LinkedHashMap();
            // Every entry has to mirror this table's CREATE statement. Only id carries the 1, and
            // the nullable columns (thumb_url, usn, title, author) carry false while the NOT NULL
            // ones carry true. Changing a column in one place but not the other fails validation
            // on the next open.
            columns.put("id", new t0.i_2("id", "INTEGER", true, 1, null, 1));
            columns.put("barcode_string", new t0.i_2("barcode_string", "TEXT", true, 0, null, 1));
            columns.put("lookupstatus", new t0.i_2("lookupstatus", "INTEGER", true, 0, null, 1));
            columns.put("thumb_url", new t0.i_2("thumb_url", "TEXT", false, 0, null, 1));
            columns.put("syncId", new t0.i_2("syncId", "INTEGER", true, 0, null, 1));
            columns.put("dirty", new t0.i_2("dirty", "INTEGER", true, 0, null, 1));
            columns.put("usn", new t0.i_2("usn", "INTEGER", false, 0, null, 1));
            columns.put("datecreated", new t0.i_2("datecreated", "INTEGER", true, 0, null, 1));
            columns.put("title", new t0.i_2("title", "TEXT", false, 0, null, 1));
            columns.put("author", new t0.i_2("author", "TEXT", false, 0, null, 1));
            columns.put("releaseyear", new t0.i_2("releaseyear", "INTEGER", true, 0, null, 1));
            // None of the CREATE statements declare foreign keys or indices, so both sets stay
            // empty. Adding either to the DDL means adding it to the matching description as well.
            Set foreignKeys = new LinkedHashSet();
            Set indices = new LinkedHashSet();
            t0.l_2 expected = new t0.l_2("queued_barcode_book", columns, foreignKeys, indices);
            t0.l_2 found = t_2.a("queued_barcode_book", connection);
            if (!expected.equals(found)) {
               // The message carries both the expected and the found description so the differing
               // column can be read off directly. The false marks the check as failed.
               return new H_2("queued_barcode_book(com.renvinia.clzscanner.database.QueuedBarcodeBook).\n Expected:\n" + expected + "\n Found:\n" + found, false);
            } else {
               columns = new LinkedHashMap();
               columns.put("id", new t0.i_2("id", "INTEGER", true, 1, null, 1));
               columns.put("barcode_string", new t0.i_2("barcode_string", "TEXT", true, 0, null, 1));
               columns.put("lookupstatus", new t0.i_2("lookupstatus", "INTEGER", true, 0, null, 1));
               columns.put("thumb_url", new t0.i_2("thumb_url", "TEXT", false, 0, null, 1));
               columns.put("syncId", new t0.i_2("syncId", "INTEGER", true, 0, null, 1));
               columns.put("dirty", new t0.i_2("dirty", "INTEGER", true, 0, null, 1));
               columns.put("usn", new t0.i_2("usn", "INTEGER", false, 0, null, 1));
               columns.put("datecreated", new t0.i_2("datecreated", "INTEGER", true, 0, null, 1));
               columns.put("series", new t0.i_2("series", "TEXT", false, 0, null, 1));
               columns.put("issuenumber", new t0.i_2("issuenumber", "TEXT", false, 0, null, 1));
               columns.put("variantdescription", new t0.i_2("variantdescription", "TEXT", false, 0, null, 1));
               foreignKeys = new LinkedHashSet();
               indices = new LinkedHashSet();
               expected = new t0.l_2("queued_barcode_comic", columns, foreignKeys, indices);
               found = t_2.a("queued_barcode_comic", connection);
               if (!expected.equals(found)) {
                  return new H_2("queued_barcode_comic(com.renvinia.clzscanner.database.QueuedBarcodeComic).\n Expected:\n" + expected + "\n Found:\n" + found, false);
               } else {
                  columns = new LinkedHashMap();
                  columns.put("id", new t0.i_2("id", "INTEGER", true, 1, null, 1));
                  columns.put("barcode_string", new t0.i_2("barcode_string", "TEXT", true, 0, null, 1));
                  columns.put("lookupstatus", new t0.i_2("lookupstatus", "INTEGER", true, 0, null, 1));
                  columns.put("thumb_url", new t0.i_2("thumb_url", "TEXT", false, 0, null, 1));
                  columns.put("syncId", new t0.i_2("syncId", "INTEGER", true, 0, null, 1));
                  columns.put("dirty", new t0.i_2("dirty", "INTEGER", true, 0, null, 1));
                  columns.put("usn", new t0.i_2("usn", "INTEGER", false, 0, null, 1));
                  columns.put("datecreated", new t0.i_2("datecreated", "INTEGER", true, 0, null, 1));
                  columns.put("title", new t0.i_2("title", "TEXT", false, 0, null, 1));
                  columns.put("platform", new t0.i_2("platform", "TEXT", false, 0, null, 1));
                  columns.put("releaseyear", new t0.i_2("releaseyear", "INTEGER", true, 0, null, 1));
                  foreignKeys = new LinkedHashSet();
                  indices = new LinkedHashSet();
                  expected = new t0.l_2("queued_barcode_game", columns, foreignKeys, indices);
                  found = t_2.a("queued_barcode_game", connection);
                  if (!expected.equals(found)) {
                     return new H_2("queued_barcode_game(com.renvinia.clzscanner.database.QueuedBarcodeGame).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                  } else {
                     columns = new LinkedHashMap();
                     columns.put("id", new t0.i_2("id", "INTEGER", true, 1, null, 1));
                     columns.put("barcode_string", new t0.i_2("barcode_string", "TEXT", true, 0, null, 1));
                     columns.put("lookupstatus", new t0.i_2("lookupstatus", "INTEGER", true, 0, null, 1));
                     columns.put("thumb_url", new t0.i_2("thumb_url", "TEXT", false, 0, null, 1));
                     columns.put("syncId", new t0.i_2("syncId", "INTEGER", true, 0, null, 1));
                     columns.put("dirty", new t0.i_2("dirty", "INTEGER", true, 0, null, 1));
                     columns.put("usn", new t0.i_2("usn", "INTEGER", false, 0, null, 1));
                     columns.put("datecreated", new t0.i_2("datecreated", "INTEGER", true, 0, null, 1));
                     columns.put("title", new t0.i_2("title", "TEXT", false, 0, null, 1));
                     columns.put("platform", new t0.i_2("platform", "TEXT", false, 0, null, 1));
                     columns.put("releaseyear", new t0.i_2("releaseyear", "INTEGER", true, 0, null, 1));
                     foreignKeys = new LinkedHashSet();
                     indices = new LinkedHashSet();
                     expected = new t0.l_2("queued_barcode_hardware", columns, foreignKeys, indices);
                     found = t_2.a("queued_barcode_hardware", connection);
                     if (!expected.equals(found)) {
                        return new H_2("queued_barcode_hardware(com.renvinia.clzscanner.database.QueuedBarcodeHardware).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                     } else {
                        columns = new LinkedHashMap();
                        columns.put("id", new t0.i_2("id", "INTEGER", true, 1, null, 1));
                        columns.put("barcode_string", new t0.i_2("barcode_string", "TEXT", true, 0, null, 1));
                        columns.put("lookupstatus", new t0.i_2("lookupstatus", "INTEGER", true, 0, null, 1));
                        columns.put("thumb_url", new t0.i_2("thumb_url", "TEXT", false, 0, null, 1));
                        columns.put("syncId", new t0.i_2("syncId", "INTEGER", true, 0, null, 1));
                        columns.put("dirty", new t0.i_2("dirty", "INTEGER", true, 0, null, 1));
                        columns.put("usn", new t0.i_2("usn", "INTEGER", false, 0, null, 1));
                        columns.put("datecreated", new t0.i_2("datecreated", "INTEGER", true, 0, null, 1));
                        columns.put("title", new t0.i_2("title", "TEXT", false, 0, null, 1));
                        // Toy rows have twelve columns instead of eleven and no releaseyear. The
                        // extra type, subtype and series entries must match the toy CREATE
                        // statement.
                        columns.put("type", new t0.i_2("type", "TEXT", false, 0, null, 1));
                        columns.put("subtype", new t0.i_2("subtype", "TEXT", false, 0, null, 1));
                        columns.put("series", new t0.i_2("series", "TEXT", false, 0, null, 1));
                        foreignKeys = new LinkedHashSet();
                        indices = new LinkedHashSet();
                        expected = new t0.l_2("queued_barcode_toy", columns, foreignKeys, indices);
                        found = t_2.a("queued_barcode_toy", connection);
                        if (!expected.equals(found)) {
                           return new H_2("queued_barcode_toy(com.renvinia.clzscanner.database.QueuedBarcodeToy).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                        } else {
                           columns = new LinkedHashMap();
                           columns.put("id", new t0.i_2("id", "INTEGER", true, 1, null, 1));
                           columns.put("barcode_string", new t0.i_2("barcode_string", "TEXT", true, 0, null, 1));
                           columns.put("lookupstatus", new t0.i_2("lookupstatus", "INTEGER", true, 0, null, 1));
                           columns.put("thumb_url", new t0.i_2("thumb_url", "TEXT", false, 0, null, 1));
                           columns.put("syncId", new t0.i_2("syncId", "INTEGER", true, 0, null, 1));
                           columns.put("dirty", new t0.i_2("dirty", "INTEGER", true, 0, null, 1));
                           columns.put("usn", new t0.i_2("usn", "INTEGER", false, 0, null, 1));
                           columns.put("datecreated", new t0.i_2("datecreated", "INTEGER", true, 0, null, 1));
                           columns.put("title", new t0.i_2("title", "TEXT", false, 0, null, 1));
                           columns.put("format", new t0.i_2("format", "TEXT", false, 0, null, 1));
                           columns.put("releaseyear", new t0.i_2("releaseyear", "INTEGER", true, 0, null, 1));
                           foreignKeys = new LinkedHashSet();
                           indices = new LinkedHashSet();
                           expected = new t0.l_2("queued_barcode_movie", columns, foreignKeys, indices);
                           found = t_2.a("queued_barcode_movie", connection);
                           if (!expected.equals(found)) {
                              return new H_2("queued_barcode_movie(com.renvinia.clzscanner.database.QueuedBarcodeMovie).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                           } else {
                              columns = new LinkedHashMap();
                              columns.put("id", new t0.i_2("id", "INTEGER", true, 1, null, 1));
                              columns.put("barcode_string", new t0.i_2("barcode_string", "TEXT", true, 0, null, 1));
                              columns.put("lookupstatus", new t0.i_2("lookupstatus", "INTEGER", true, 0, null, 1));
                              columns.put("thumb_url", new t0.i_2("thumb_url", "TEXT", false, 0, null, 1));
                              columns.put("syncId", new t0.i_2("syncId", "INTEGER", true, 0, null, 1));
                              columns.put("dirty", new t0.i_2("dirty", "INTEGER", true, 0, null, 1));
                              columns.put("usn", new t0.i_2("usn", "INTEGER", false, 0, null, 1));
                              columns.put("datecreated", new t0.i_2("datecreated", "INTEGER", true, 0, null, 1));
                              columns.put("title", new t0.i_2("title", "TEXT", false, 0, null, 1));
                              columns.put("artists", new t0.i_2("artists", "TEXT", false, 0, null, 1));
                              columns.put("releaseyear", new t0.i_2("releaseyear", "INTEGER", true, 0, null, 1));
                              foreignKeys = new LinkedHashSet();
                              indices = new LinkedHashSet();
                              expected = new t0.l_2("queued_barcode_music", columns, foreignKeys, indices);
                              found = t_2.a("queued_barcode_music", connection);
                              return !expected.equals(found) ? new H_2("queued_barcode_music(com.renvinia.clzscanner.database.QueuedBarcodeMusic).\n Expected:\n" + expected + "\n Found:\n" + found, false) : new H_2(null, true);
                           }
                        }
                     }
                  }
               }
            }
         }
      };
   }

   /**
    * Lists the same seven table names that createAllTables creates. A table missing from this list
    * would keep its rows while the others are emptied.
    */
   public void clearAllTables() {
      super.performClear(false, "queued_barcode_book", "queued_barcode_comic", "queued_barcode_game", "queued_barcode_hardware", "queued_barcode_toy", "queued_barcode_movie", "queued_barcode_music");
   }

   public androidx.room.n_2 createInvalidationTracker() {
      Map shadowTablesMap = new LinkedHashMap();
      Map viewTablesMap = new LinkedHashMap();
      // Every data table must appear in this list for changes to it to be tracked. Both maps stay
      // empty because the schema creates no views.
      return new androidx.room.n_2(this, shadowTablesMap, viewTablesMap, new String[]{"queued_barcode_book", "queued_barcode_comic", "queued_barcode_game", "queued_barcode_hardware", "queued_barcode_toy", "queued_barcode_movie", "queued_barcode_music"});
   }

   /**
    * The spec map is never consulted, because the single migration listed here is built without a
    * spec.
    */
   public List<r0.a_2> createAutoMigrations(Map<e4.b_2, Object> autoMigrationSpecs) {
      List<r0.a_2> migrations = new ArrayList<>();
      migrations.add(new AppDatabase_AutoMigration_1_2_Impl());
      return migrations;
   }

   /**
    * Returns an empty set, consistent with createAutoMigrations, which needs no spec object.
    */
   public Set<e4.b_2> getRequiredAutoMigrationSpecClasses() {
      Set<e4.b_2> _empty = new LinkedHashSet<>();
      return _empty;
   }

   /**
    * Holds one entry per DAO interface, all seven keyed the same way. A new DAO needs its own
    * entry here, alongside its own field and getter.
    */
   public Map<e4.b_2, List<e4.b_2>> getRequiredTypeConverterClasses() {
      Map<e4.b_2, List<e4.b_2>> _converters = new LinkedHashMap<>();
      _converters.put(X3.r_2.a(QueuedBarcodeDaoBook.class), QueuedBarcodeDaoBook_Impl.Companion.getRequiredConverters());
      _converters.put(X3.r_2.a(QueuedBarcodeDaoComic.class), QueuedBarcodeDaoComic_Impl.Companion.getRequiredConverters());
      _converters.put(X3.r_2.a(QueuedBarcodeDaoGame.class), QueuedBarcodeDaoGame_Impl.Companion.getRequiredConverters());
      _converters.put(X3.r_2.a(QueuedBarcodeDaoHardware.class), QueuedBarcodeDaoHardware_Impl.Companion.getRequiredConverters());
      _converters.put(X3.r_2.a(QueuedBarcodeDaoMovie.class), QueuedBarcodeDaoMovie_Impl.Companion.getRequiredConverters());
      _converters.put(X3.r_2.a(QueuedBarcodeDaoMusic.class), QueuedBarcodeDaoMusic_Impl.Companion.getRequiredConverters());
      _converters.put(X3.r_2.a(QueuedBarcodeDaoToy.class), QueuedBarcodeDaoToy_Impl.Companion.getRequiredConverters());
      return _converters;
   }

   public QueuedBarcodeDaoBook queuedBarcodeDaoBook() {
      return (QueuedBarcodeDaoBook)this._queuedBarcodeDaoBook.getValue();
   }

   public QueuedBarcodeDaoComic queuedBarcodeDaoComic() {
      return (QueuedBarcodeDaoComic)this._queuedBarcodeDaoComic.getValue();
   }

   public QueuedBarcodeDaoGame queuedBarcodeDaoGame() {
      return (QueuedBarcodeDaoGame)this._queuedBarcodeDaoGame.getValue();
   }

   public QueuedBarcodeDaoHardware queuedBarcodeDaoHardware() {
      return (QueuedBarcodeDaoHardware)this._queuedBarcodeDaoHardware.getValue();
   }

   public QueuedBarcodeDaoMovie queuedBarcodeDaoMovie() {
      return (QueuedBarcodeDaoMovie)this._queuedBarcodeDaoMovie.getValue();
   }

   public QueuedBarcodeDaoMusic queuedBarcodeDaoMusic() {
      return (QueuedBarcodeDaoMusic)this._queuedBarcodeDaoMusic.getValue();
   }

   public QueuedBarcodeDaoToy queuedBarcodeDaoToy() {
      return (QueuedBarcodeDaoToy)this._queuedBarcodeDaoToy.getValue();
   }

   /**
    * Each call builds a new instance bound to impl, and nothing here keeps it, so two calls yield
    * two separate objects.
    */
   public static QueuedBarcodeDaoBook_Impl createQueuedBarcodeDaoBook(AppDatabase_Impl impl) {
      return new QueuedBarcodeDaoBook_Impl(impl);
   }

   public static QueuedBarcodeDaoComic_Impl createQueuedBarcodeDaoComic(AppDatabase_Impl impl) {
      return new QueuedBarcodeDaoComic_Impl(impl);
   }

   public static QueuedBarcodeDaoGame_Impl createQueuedBarcodeDaoGame(AppDatabase_Impl impl) {
      return new QueuedBarcodeDaoGame_Impl(impl);
   }

   public static QueuedBarcodeDaoHardware_Impl createQueuedBarcodeDaoHardware(AppDatabase_Impl impl) {
      return new QueuedBarcodeDaoHardware_Impl(impl);
   }

   public static QueuedBarcodeDaoToy_Impl createQueuedBarcodeDaoToy(AppDatabase_Impl impl) {
      return new QueuedBarcodeDaoToy_Impl(impl);
   }

   public static QueuedBarcodeDaoMusic_Impl createQueuedBarcodeDaoMusic(AppDatabase_Impl impl) {
      return new QueuedBarcodeDaoMusic_Impl(impl);
   }

   public static QueuedBarcodeDaoMovie_Impl createQueuedBarcodeDaoMovie(AppDatabase_Impl impl) {
      return new QueuedBarcodeDaoMovie_Impl(impl);
   }
}
