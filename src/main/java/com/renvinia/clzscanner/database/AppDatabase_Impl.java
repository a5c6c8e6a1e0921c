/*
 * Defines the Room database for seven barcode queues (book, comic, game, hardware, toy, movie and
 * music), one SQLite table each, with a DAO object per table. On open, the delegate returned by
 * createOpenDelegate creates the tables and a room_master_table row holding the schema hash. It
 * checks each existing table against a column list written out in the code, and before a migration
 * it removes leftover trigger rows. DAO objects are built lazily on first request and reused
 * afterwards. clearAllTables and the invalidation tracker both work from the same seven table
 * names, so a table added in one place must be added in every other.
 */
package com.renvinia.clzscanner.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Concrete database type: supplies the open/validate/migrate hooks, the table list for clearing
 * and change tracking, the auto-migration list, and the DAO accessors declared by AppDatabase.
 */
public final class AppDatabase_Impl extends AppDatabase {
   /**
    * One Kotlin Lazy per DAO; each holds an AppDatabaseSupplier and builds its DAO on the first
    * getValue call, returning that same object on every later call.
    */
   private final Lazy _queuedBarcodeDaoBook;
   private final Lazy _queuedBarcodeDaoComic;
   private final Lazy _queuedBarcodeDaoGame;
   private final Lazy _queuedBarcodeDaoHardware;
   private final Lazy _queuedBarcodeDaoMovie;
   private final Lazy _queuedBarcodeDaoMusic;
   private final Lazy _queuedBarcodeDaoToy;

   /**
    * Each supplier receives this instance and a distinct integer from 0 to 6. Nothing is built
    * here, so constructing the database does not touch SQLite or create any DAO.
    */
   public AppDatabase_Impl() {
      this._queuedBarcodeDaoBook = LazyKt.lazy(new AppDatabaseSupplier(this, 0));
      this._queuedBarcodeDaoComic = LazyKt.lazy(new AppDatabaseSupplier(this, 1));
      this._queuedBarcodeDaoGame = LazyKt.lazy(new AppDatabaseSupplier(this, 2));
      this._queuedBarcodeDaoHardware = LazyKt.lazy(new AppDatabaseSupplier(this, 3));
      this._queuedBarcodeDaoMovie = LazyKt.lazy(new AppDatabaseSupplier(this, 4));
      this._queuedBarcodeDaoMusic = LazyKt.lazy(new AppDatabaseSupplier(this, 5));
      this._queuedBarcodeDaoToy = LazyKt.lazy(new AppDatabaseSupplier(this, 6));
   }

   /**
    * Version 2 is passed here; the first hash must equal the one written into room_master_table by
    * createAllTables, and the second hash is passed along unchanged.
    */
   public RoomOpenDelegate createOpenDelegate() {
      return new RoomOpenDelegate(2, "f68cc3ee2f31650fe28a8ae4662f53e3", "d85dea7360bd3fa8d4b0360a3fd32a21") {
         // Runs on a fresh database. Every table shares eight leading columns (id through
         // datecreated) followed by its own descriptive columns. IF NOT EXISTS lets the statements
         // run against a file that already has some of the tables.
         public void createAllTables(SQLiteConnection connection) {
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queued_barcode_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `releaseyear` INTEGER NOT NULL)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queued_barcode_comic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `series` TEXT, `issuenumber` TEXT, `variantdescription` TEXT)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queued_barcode_game` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `platform` TEXT, `releaseyear` INTEGER NOT NULL)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queued_barcode_hardware` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `platform` TEXT, `releaseyear` INTEGER NOT NULL)");
            // The toy table is created before movie and music, and it is the only table without
            // releaseyear. It has four extra columns instead of three.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queued_barcode_toy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `subtype` TEXT, `series` TEXT)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queued_barcode_movie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `format` TEXT, `releaseyear` INTEGER NOT NULL)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queued_barcode_music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `artists` TEXT, `releaseyear` INTEGER NOT NULL)");
            // The master table stores the schema hash. INSERT OR REPLACE on the fixed id 42 keeps
            // exactly one row, so running this again overwrites the hash rather than adding a row.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f68cc3ee2f31650fe28a8ae4662f53e3')");
         }

         // Drops only the seven queue tables; room_master_table is left in place, so
         // createAllTables will replace its single row afterwards.
         public void dropAllTables(SQLiteConnection connection) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `queued_barcode_book`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `queued_barcode_comic`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `queued_barcode_game`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `queued_barcode_hardware`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `queued_barcode_toy`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `queued_barcode_movie`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `queued_barcode_music`");
         }

         // No extra work is needed after tables are first created.
         public void onCreate(SQLiteConnection connection) {
         }

         // Binds the invalidation tracker to this connection on every open, so observers
         // registered on the seven table names can be notified of writes.
         public void onOpen(SQLiteConnection connection) {
            AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
         }

         // Nothing to do after a migration finishes.
         public void onPostMigrate(SQLiteConnection connection) {
         }

         // Removes any trigger whose name starts with room_fts_content_sync_ before a migration
         // runs. Names are gathered first, and the SELECT on sqlite_master is closed before any
         // DROP executes.
         public void onPreMigrate(SQLiteConnection connection) {
            List<String> triggerNames = CollectionsKt.createListBuilder();
            SQLiteStatement cursor = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");

            // close the statement before rethrowing any failure
            try {
               // step() returns false once the rows run out, so an empty trigger list leaves
               // triggerNames empty and no DROP is issued.
               while (cursor.step()) {
                  triggerNames.add(cursor.getText(0));
               }
            } catch (Throwable e) {
               // On failure, closeFinally closes the statement, attaching any close error to e as
               // suppressed, and e is then rethrown; control never reaches the normal close below.
               try {
                  throw e;
               } finally {
                  AutoCloseableKt.closeFinally(cursor, e);
               }
            }

            // Normal path: closes the statement with no pending error once every trigger name has
            // been read.
            AutoCloseableKt.closeFinally(cursor, null);
            ListIterator iterator = CollectionsKt.build(triggerNames).listIterator(0);

            while (iterator.hasNext()) {
               String triggerName = (String)iterator.next();
               // Only the prefix is tested, so any trigger whose name begins this way is dropped,
               // including names that merely share the prefix.
               if (triggerName.startsWith("room_fts_content_sync_")) {
                  SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS " + triggerName);
               }
            }

         }

         // Compares each table, in the order book, comic, game, hardware, toy, movie, music, with
         // an expected TableInfo. It stops at the first mismatch and returns false with both
         // descriptions; only when all seven match does it return true with a null message.
         public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
            Map columns = new LinkedHashMap();
            // The third argument mirrors NOT NULL in the CREATE statement and the fourth is the
            // primary-key position: 1 for id, 0 elsewhere. For example, thumb_url and usn are
            // declared without NOT NULL, so they carry false.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("barcode_string", new TableInfo.Column("barcode_string", "TEXT", true, 0, null, 1));
            columns.put("lookupstatus", new TableInfo.Column("lookupstatus", "INTEGER", true, 0, null, 1));
            columns.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
            columns.put("syncId", new TableInfo.Column("syncId", "INTEGER", true, 0, null, 1));
            columns.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
            columns.put("usn", new TableInfo.Column("usn", "INTEGER", false, 0, null, 1));
            columns.put("datecreated", new TableInfo.Column("datecreated", "INTEGER", true, 0, null, 1));
            columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
            columns.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
            columns.put("releaseyear", new TableInfo.Column("releaseyear", "INTEGER", true, 0, null, 1));
            // Empty foreign-key and index sets: the CREATE statements declare neither, so a found
            // table with either would not match.
            Set foreignKeys = new LinkedHashSet();
            Set indices = new LinkedHashSet();
            TableInfo expected = new TableInfo("queued_barcode_book", columns, foreignKeys, indices);
            // Reads the table as it exists in the file; the result includes its columns, foreign
            // keys and indices, and is compared as a whole.
            TableInfo found = TableInfo.read(connection, "queued_barcode_book");
            // Any difference fails, for example releaseyear becoming nullable or a column missing.
            // The column maps here must change together with the CREATE statements, or validation
            // rejects the tables those statements just created.
            if (!expected.equals(found)) {
               // The message names the table and its entity class, then prints the expected and
               // found descriptions for comparison.
               return new RoomOpenDelegate.ValidationResult(false, "queued_barcode_book(com.renvinia.clzscanner.database.QueuedBarcodeBook).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
               columns = new LinkedHashMap();
               columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
               columns.put("barcode_string", new TableInfo.Column("barcode_string", "TEXT", true, 0, null, 1));
               columns.put("lookupstatus", new TableInfo.Column("lookupstatus", "INTEGER", true, 0, null, 1));
               columns.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
               columns.put("syncId", new TableInfo.Column("syncId", "INTEGER", true, 0, null, 1));
               columns.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
               columns.put("usn", new TableInfo.Column("usn", "INTEGER", false, 0, null, 1));
               columns.put("datecreated", new TableInfo.Column("datecreated", "INTEGER", true, 0, null, 1));
               columns.put("series", new TableInfo.Column("series", "TEXT", false, 0, null, 1));
               columns.put("issuenumber", new TableInfo.Column("issuenumber", "TEXT", false, 0, null, 1));
               columns.put("variantdescription", new TableInfo.Column("variantdescription", "TEXT", false, 0, null, 1));
               foreignKeys = new LinkedHashSet();
               indices = new LinkedHashSet();
               expected = new TableInfo("queued_barcode_comic", columns, foreignKeys, indices);
               found = TableInfo.read(connection, "queued_barcode_comic");
               if (!expected.equals(found)) {
                  return new RoomOpenDelegate.ValidationResult(false, "queued_barcode_comic(com.renvinia.clzscanner.database.QueuedBarcodeComic).\n Expected:\n" + expected + "\n Found:\n" + found);
               } else {
                  columns = new LinkedHashMap();
                  columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                  columns.put("barcode_string", new TableInfo.Column("barcode_string", "TEXT", true, 0, null, 1));
                  columns.put("lookupstatus", new TableInfo.Column("lookupstatus", "INTEGER", true, 0, null, 1));
                  columns.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
                  columns.put("syncId", new TableInfo.Column("syncId", "INTEGER", true, 0, null, 1));
                  columns.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
                  columns.put("usn", new TableInfo.Column("usn", "INTEGER", false, 0, null, 1));
                  columns.put("datecreated", new TableInfo.Column("datecreated", "INTEGER", true, 0, null, 1));
                  columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                  // Game and hardware declare the same column set (title, platform, releaseyear),
                  // so the two lists below are identical apart from the table name.
                  columns.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
                  columns.put("releaseyear", new TableInfo.Column("releaseyear", "INTEGER", true, 0, null, 1));
                  foreignKeys = new LinkedHashSet();
                  indices = new LinkedHashSet();
                  expected = new TableInfo("queued_barcode_game", columns, foreignKeys, indices);
                  found = TableInfo.read(connection, "queued_barcode_game");
                  if (!expected.equals(found)) {
                     return new RoomOpenDelegate.ValidationResult(false, "queued_barcode_game(com.renvinia.clzscanner.database.QueuedBarcodeGame).\n Expected:\n" + expected + "\n Found:\n" + found);
                  } else {
                     columns = new LinkedHashMap();
                     columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                     columns.put("barcode_string", new TableInfo.Column("barcode_string", "TEXT", true, 0, null, 1));
                     columns.put("lookupstatus", new TableInfo.Column("lookupstatus", "INTEGER", true, 0, null, 1));
                     columns.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
                     columns.put("syncId", new TableInfo.Column("syncId", "INTEGER", true, 0, null, 1));
                     columns.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
                     columns.put("usn", new TableInfo.Column("usn", "INTEGER", false, 0, null, 1));
                     columns.put("datecreated", new TableInfo.Column("datecreated", "INTEGER", true, 0, null, 1));
                     columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                     columns.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
                     columns.put("releaseyear", new TableInfo.Column("releaseyear", "INTEGER", true, 0, null, 1));
                     foreignKeys = new LinkedHashSet();
                     indices = new LinkedHashSet();
                     expected = new TableInfo("queued_barcode_hardware", columns, foreignKeys, indices);
                     found = TableInfo.read(connection, "queued_barcode_hardware");
                     if (!expected.equals(found)) {
                        return new RoomOpenDelegate.ValidationResult(false, "queued_barcode_hardware(com.renvinia.clzscanner.database.QueuedBarcodeHardware).\n Expected:\n" + expected + "\n Found:\n" + found);
                     } else {
                        columns = new LinkedHashMap();
                        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columns.put("barcode_string", new TableInfo.Column("barcode_string", "TEXT", true, 0, null, 1));
                        columns.put("lookupstatus", new TableInfo.Column("lookupstatus", "INTEGER", true, 0, null, 1));
                        columns.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
                        columns.put("syncId", new TableInfo.Column("syncId", "INTEGER", true, 0, null, 1));
                        columns.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
                        columns.put("usn", new TableInfo.Column("usn", "INTEGER", false, 0, null, 1));
                        columns.put("datecreated", new TableInfo.Column("datecreated", "INTEGER", true, 0, null, 1));
                        columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        // Toy adds type, subtype and series and has no releaseyear, matching its
                        // CREATE statement.
                        columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                        columns.put("subtype", new TableInfo.Column("subtype", "TEXT", false, 0, null, 1));
                        columns.put("series", new TableInfo.Column("series", "TEXT", false, 0, null, 1));
                        foreignKeys = new LinkedHashSet();
                        indices = new LinkedHashSet();
                        expected = new TableInfo("queued_barcode_toy", columns, foreignKeys, indices);
                        found = TableInfo.read(connection, "queued_barcode_toy");
                        if (!expected.equals(found)) {
                           return new RoomOpenDelegate.ValidationResult(false, "queued_barcode_toy(com.renvinia.clzscanner.database.QueuedBarcodeToy).\n Expected:\n" + expected + "\n Found:\n" + found);
                        } else {
                           columns = new LinkedHashMap();
                           columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                           columns.put("barcode_string", new TableInfo.Column("barcode_string", "TEXT", true, 0, null, 1));
                           columns.put("lookupstatus", new TableInfo.Column("lookupstatus", "INTEGER", true, 0, null, 1));
                           columns.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
                           columns.put("syncId", new TableInfo.Column("syncId", "INTEGER", true, 0, null, 1));
                           columns.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
                           columns.put("usn", new TableInfo.Column("usn", "INTEGER", false, 0, null, 1));
                           columns.put("datecreated", new TableInfo.Column("datecreated", "INTEGER", true, 0, null, 1));
                           columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                           columns.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, 1));
                           columns.put("releaseyear", new TableInfo.Column("releaseyear", "INTEGER", true, 0, null, 1));
                           foreignKeys = new LinkedHashSet();
                           indices = new LinkedHashSet();
                           expected = new TableInfo("queued_barcode_movie", columns, foreignKeys, indices);
                           found = TableInfo.read(connection, "queued_barcode_movie");
                           if (!expected.equals(found)) {
                              return new RoomOpenDelegate.ValidationResult(false, "queued_barcode_movie(com.renvinia.clzscanner.database.QueuedBarcodeMovie).\n Expected:\n" + expected + "\n Found:\n" + found);
                           } else {
                              columns = new LinkedHashMap();
                              columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                              columns.put("barcode_string", new TableInfo.Column("barcode_string", "TEXT", true, 0, null, 1));
                              columns.put("lookupstatus", new TableInfo.Column("lookupstatus", "INTEGER", true, 0, null, 1));
                              columns.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
                              columns.put("syncId", new TableInfo.Column("syncId", "INTEGER", true, 0, null, 1));
                              columns.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
                              columns.put("usn", new TableInfo.Column("usn", "INTEGER", false, 0, null, 1));
                              columns.put("datecreated", new TableInfo.Column("datecreated", "INTEGER", true, 0, null, 1));
                              columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                              columns.put("artists", new TableInfo.Column("artists", "TEXT", false, 0, null, 1));
                              columns.put("releaseyear", new TableInfo.Column("releaseyear", "INTEGER", true, 0, null, 1));
                              foreignKeys = new LinkedHashSet();
                              indices = new LinkedHashSet();
                              expected = new TableInfo("queued_barcode_music", columns, foreignKeys, indices);
                              found = TableInfo.read(connection, "queued_barcode_music");
                              // Last table: a match here means all seven passed, so the success
                              // result is returned.
                              return !expected.equals(found) ? new RoomOpenDelegate.ValidationResult(false, "queued_barcode_music(com.renvinia.clzscanner.database.QueuedBarcodeMusic).\n Expected:\n" + expected + "\n Found:\n" + found) : new RoomOpenDelegate.ValidationResult(true, null);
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
    * Deletes rows from all seven queue tables. The false flag matches the empty foreign-key sets
    * declared during validation, and the list must stay in step with createAllTables.
    */
   public void clearAllTables() {
      super.performClear(false, "queued_barcode_book", "queued_barcode_comic", "queued_barcode_game", "queued_barcode_hardware", "queued_barcode_toy", "queued_barcode_movie", "queued_barcode_music");
   }

   /**
    * The shadow-table and view maps are empty because no FTS or view tables exist. The seven names
    * are the only ones observers can subscribe to, so a new table must also be listed here.
    */
   public InvalidationTracker createInvalidationTracker() {
      Map shadowTablesMap = new LinkedHashMap();
      Map viewTablesMap = new LinkedHashMap();
      return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, new String[]{"queued_barcode_book", "queued_barcode_comic", "queued_barcode_game", "queued_barcode_hardware", "queued_barcode_toy", "queued_barcode_movie", "queued_barcode_music"});
   }

   /**
    * Returns the single migration from version 1 to 2, consistent with the version passed to
    * RoomOpenDelegate. The spec map argument is not read, because no migration here takes a spec.
    */
   public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
      List<Migration> migrations = new ArrayList<>();
      migrations.add(new AppDatabase_AutoMigration_1_2_Impl());
      return migrations;
   }

   /**
    * Empty set: no auto-migration spec classes have to be supplied when the database is built.
    */
   public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
      Set<KClass<? extends AutoMigrationSpec>> _empty = new LinkedHashSet<>();
      return _empty;
   }

   /**
    * Maps each DAO interface to the converter classes that its implementation reports, one entry
    * per DAO, seven in all.
    */
   public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
      Map<KClass<?>, List<KClass<?>>> _converters = new LinkedHashMap<>();
      _converters.put(Reflection.getOrCreateKotlinClass(QueuedBarcodeDaoBook.class), QueuedBarcodeDaoBook_Impl.Companion.getRequiredConverters());
      _converters.put(Reflection.getOrCreateKotlinClass(QueuedBarcodeDaoComic.class), QueuedBarcodeDaoComic_Impl.Companion.getRequiredConverters());
      _converters.put(Reflection.getOrCreateKotlinClass(QueuedBarcodeDaoGame.class), QueuedBarcodeDaoGame_Impl.Companion.getRequiredConverters());
      _converters.put(Reflection.getOrCreateKotlinClass(QueuedBarcodeDaoHardware.class), QueuedBarcodeDaoHardware_Impl.Companion.getRequiredConverters());
      _converters.put(Reflection.getOrCreateKotlinClass(QueuedBarcodeDaoMovie.class), QueuedBarcodeDaoMovie_Impl.Companion.getRequiredConverters());
      _converters.put(Reflection.getOrCreateKotlinClass(QueuedBarcodeDaoMusic.class), QueuedBarcodeDaoMusic_Impl.Companion.getRequiredConverters());
      _converters.put(Reflection.getOrCreateKotlinClass(QueuedBarcodeDaoToy.class), QueuedBarcodeDaoToy_Impl.Companion.getRequiredConverters());
      return _converters;
   }

   /**
    * Each accessor returns the lazily built DAO, so repeated calls return the same object for the
    * life of this database.
    */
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
    * Static factories, one per DAO implementation, each constructing a new DAO bound to the
    * database passed in. Every call creates a fresh object; the accessors above are the ones that
    * reuse a single instance.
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

   /**
    * The toy factory comes before music and movie here, the same order the toy table takes in the
    * CREATE and DROP lists.
    */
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
