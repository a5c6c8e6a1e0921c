/*
 * Stores and reads QueuedBarcodeGame records in the queued_barcode_game SQLite table through Room,
 * mapping each entity to eleven columns and back. The constructor builds three statement adapters
 * for insert, delete and update. Each adapter binds entity fields to positional parameters, and
 * the suspending insertAll, deleteAll and updateAll run them inside one write transaction through
 * DBUtil.performSuspending. The reads block the caller through DBUtil.performBlocking in read-only
 * mode without a transaction. Each read hands its connection to a static helper that prepares the
 * SQL, looks up column positions by name, steps the rows and converts the lookup status through
 * the shared Converters instance. The helper closes the statement in a finally block and rethrows
 * any failure unchecked.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Implements the QueuedBarcodeDaoGame operations on a RoomDatabase, and keeps the SQL text,
 * parameter order and column names consistent between the write binders and the row readers.
 */
public final class QueuedBarcodeDaoGame_Impl extends QueuedBarcodeDaoGame {
    /**
     * Reports the converter classes that the database must provide to this DAO, and reports none.
     */
    public static final Companion Companion = new Companion();
    /**
     * One Converters instance is shared by both write binders and every row reader, so a
     * LookupStatus is turned into the same Integer on write as the reader turns back into a
     * status.
     */
    private final Converters __converters = new Converters();
    /**
     * Every public read and write passes this database to DBUtil, which supplies the connection
     * that the static helpers receive.
     */
    private final RoomDatabase __db;
    /**
     * Holds the insert statement and its binder, so each insertAll call reuses them.
     */
    private final EntityInsertAdapter<QueuedBarcodeGame> __insertAdapterOfQueuedBarcodeGame;
    /**
     * Matches rows by primary key only, so only the id of each entity passed for deletion matters.
     */
    private final EntityDeleteOrUpdateAdapter<QueuedBarcodeGame> __deleteAdapterOfQueuedBarcodeGame;
    /**
     * Rewrites every column of the row whose id matches the entity, including columns the caller
     * did not change.
     */
    private final EntityDeleteOrUpdateAdapter<QueuedBarcodeGame> __updateAdapterOfQueuedBarcodeGame;
    
    public QueuedBarcodeDaoGame_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // Binds the eleven parameters in the same order as the column list in createQuery, so any
        // new column must be added in both places at the same position.
        this.__insertAdapterOfQueuedBarcodeGame = new EntityInsertAdapter<QueuedBarcodeGame>() {
            @Override
            protected void bind(SQLiteStatement statement, QueuedBarcodeGame entity) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
                // The query wraps this parameter in nullif(?, 0), so an entity with id 0 reaches
                // the table as NULL rather than 0, and insertAndReturnIdsList reports the key that
                // was actually stored.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getBarcodeString());
                // The status is stored as an Integer from the shared converter, and a null result
                // is written as SQL NULL instead of failing the bind.
                Integer lookupStatusId = __converters.fromLookupStatus(entity.getLookupStatus());
                if (lookupStatusId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, lookupStatusId.intValue());
                }
                // The optional text columns thumb_url, title and platform are written as SQL NULL
                // when the getter returns null, because bindText takes a value and not an absent
                // one.
                String thumbUrl = entity.getThumbUrl();
                if (thumbUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, thumbUrl);
                }
                statement.bindLong(5, entity.getSyncId());
                // The boolean is stored as 1 or 0, and the readers treat any nonzero value as
                // true.
                statement.bindLong(6, entity.isDirty() ? 1L : 0L);
                // usn is nullable, unlike syncId, which is always bound as a number, so every row
                // written here has a non-null syncId.
                Integer usn = entity.getUsn();
                if (usn == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, usn.intValue());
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
                // releaseYear is a primitive and is always bound, so a year that was never set is
                // stored as whatever number the entity holds.
                statement.bindLong(11, (long) entity.getReleaseYear());
            }
            
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation fails this statement and throws, so in
                // insertAll the whole batch transaction fails rather than skipping the row.
                return "INSERT OR ABORT INTO `queued_barcode_game` (`id`,`barcode_string`,`lookupstatus`,`thumb_url`,`syncId`,`dirty`,`usn`,`datecreated`,`title`,`platform`,`releaseyear`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only the id, so two entities with the same id but different fields delete the same
        // row.
        this.__deleteAdapterOfQueuedBarcodeGame = new EntityDeleteOrUpdateAdapter<QueuedBarcodeGame>() {
            @Override
            protected void bind(SQLiteStatement statement, QueuedBarcodeGame entity) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getId());
            }
            
            @Override
            public String createQuery() {
                return "DELETE FROM `queued_barcode_game` WHERE `id` = ?";
            }
        };
        // Binds twelve parameters, with 1 to 11 being the new column values and 12 being the key
        // in the WHERE clause, so the row is located by the entity's current id.
        this.__updateAdapterOfQueuedBarcodeGame = new EntityDeleteOrUpdateAdapter<QueuedBarcodeGame>() {
            @Override
            protected void bind(SQLiteStatement statement, QueuedBarcodeGame entity) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
                // The id is also written as a new value, but it comes from the same getter as
                // parameter 12, so the key of the row never changes through this adapter.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getBarcodeString());
                Integer lookupStatusId = __converters.fromLookupStatus(entity.getLookupStatus());
                if (lookupStatusId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, lookupStatusId.intValue());
                }
                String thumbUrl = entity.getThumbUrl();
                if (thumbUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, thumbUrl);
                }
                statement.bindLong(5, entity.getSyncId());
                statement.bindLong(6, entity.isDirty() ? 1L : 0L);
                Integer usn = entity.getUsn();
                if (usn == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, usn.intValue());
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
                statement.bindLong(11, (long) entity.getReleaseYear());
                // The WHERE key must stay last, because its position follows the eleven SET
                // parameters in the query.
                statement.bindLong(12, entity.getId());
            }
            
            @Override
            public String createQuery() {
                // An update whose id matches no row changes nothing and does not fail, while a
                // constraint violation aborts the statement.
                return "UPDATE OR ABORT `queued_barcode_game` SET `id` = ?,`barcode_string` = ?,`lookupstatus` = ?,`thumb_url` = ?,`syncId` = ?,`dirty` = ?,`usn` = ?,`datecreated` = ?,`title` = ?,`platform` = ?,`releaseyear` = ? WHERE `id` = ?";
            }
        };
    }
    
    /**
     * Returns one row id per entity, in the order of the array, by running the shared insert
     * statement for each element on the given connection.
     */
    private static final List<Long> insertEntities(QueuedBarcodeDaoGame_Impl impl, QueuedBarcodeGame[] entities, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        return impl.__insertAdapterOfQueuedBarcodeGame.insertAndReturnIdsList(_connection, entities);
    }
    
    /**
     * Forwards to insertEntities, and is the body that insertAll runs inside its transaction.
     */
    public static List<Long> insertAllBatch(QueuedBarcodeDaoGame_Impl impl, QueuedBarcodeGame[] entities, SQLiteConnection connection) {
        return insertEntities(impl, entities, connection);
    }
    
    /**
     * Runs the delete statement once per entity with handleMultiple, then returns Unit because the
     * suspending caller expects an Object result.
     */
    private static final kotlin.Unit deleteEntities(QueuedBarcodeDaoGame_Impl impl, QueuedBarcodeGame[] entities, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        impl.__deleteAdapterOfQueuedBarcodeGame.handleMultiple(_connection, entities);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Forwards to deleteEntities, and is the body that deleteAll runs inside its transaction.
     */
    public static kotlin.Unit deleteAllBatch(QueuedBarcodeDaoGame_Impl impl, QueuedBarcodeGame[] entities, SQLiteConnection connection) {
        return deleteEntities(impl, entities, connection);
    }
    
    /**
     * Runs the update statement once per entity, then returns Unit for the suspending caller.
     */
    private static final kotlin.Unit updateEntities(QueuedBarcodeDaoGame_Impl impl, QueuedBarcodeGame[] entities, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        impl.__updateAdapterOfQueuedBarcodeGame.handleMultiple(_connection, entities);
        return kotlin.Unit.INSTANCE;
    }
    
    /**
     * Forwards to updateEntities, and is the body that updateAll runs inside its transaction.
     */
    public static kotlin.Unit updateAllBatch(QueuedBarcodeDaoGame_Impl impl, QueuedBarcodeGame[] entities, SQLiteConnection connection) {
        return updateEntities(impl, entities, connection);
    }
    
    /**
     * Builds one entity per row returned by the given SQL, and returns an empty list rather than
     * null when there are no rows.
     */
    private static final List<QueuedBarcodeGame> selectAll(String sql, QueuedBarcodeDaoGame_Impl impl, SQLiteConnection _connection) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
            // The statement is prepared before the inner try, so the finally block only ever
            // closes a statement that exists.
            SQLiteStatement statement = _connection.prepare(sql);
            ArrayList<QueuedBarcodeGame> result;
            try {
                // Column positions are found by name once, before any row is read, so a result
                // without one of these columns throws at this point and not partway through the
                // rows.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int barcodeStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
                int lookupStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
                int thumbUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
                int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                int dirtyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
                int usnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
                int dateCreatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
                int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int platformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform");
                int releaseYearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "releaseyear");
                result = new ArrayList<>();
                // step moves to the next row and returns false once the rows run out, which ends
                // the loop.
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String barcodeString = statement.getText(barcodeStringIndex);
                    // A SQL NULL status becomes a null Integer, and the converter decides what
                    // status, if any, that stands for.
                    Integer lookupStatusId = statement.isNull(lookupStatusIndex) ? null : Integer.valueOf((int) statement.getLong(lookupStatusIndex));
                    LookupStatus lookupStatus = impl.__converters.fromLookUpStatusId(lookupStatusId);
                    // Throws for the first row whose status converts to null, and the rows read
                    // before it are thrown away with the list.
                    if (lookupStatus == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                    }
                    String thumbUrl = statement.isNull(thumbUrlIndex) ? null : statement.getText(thumbUrlIndex);
                    // The cast keeps only the low 32 bits, so a stored value of 4294967297 comes
                    // back as syncId 1.
                    int syncId = (int) statement.getLong(syncIdIndex);
                    // The value is narrowed to int before the zero test, so 2 reads as true while
                    // 4294967296 narrows to 0 and reads as false.
                    boolean dirty = (int) statement.getLong(dirtyIndex) != 0;
                    Integer usn = statement.isNull(usnIndex) ? null : Integer.valueOf((int) statement.getLong(usnIndex));
                    long dateCreated = statement.getLong(dateCreatedIndex);
                    String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                    String platform = statement.isNull(platformIndex) ? null : statement.getText(platformIndex);
                    // releaseYear is narrowed to int in the same way as syncId.
                    int releaseYear = (int) statement.getLong(releaseYearIndex);
                    result.add(new QueuedBarcodeGame(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear));
                }
            }
            finally {
                // Closes the statement whether the loop finishes or throws, including when the
                // status check fails.
                statement.close();
            }
            return result;
        }
        catch (Throwable thrown) {
            // Passes the original throwable on unchanged, so callers see the same exception type
            // that SQLite or the status check raised.
            throw rethrow(thrown);
        }
    }

    public static List<QueuedBarcodeGame> queryAll(QueuedBarcodeDaoGame_Impl impl, SQLiteConnection connection) {
        // Selects every column with *, and the readers depend on finding these names among the
        // columns rather than on their positions.
        return selectAll("SELECT * FROM queued_barcode_game", impl, connection);
    }

    /**
     * Maps rows the same way as selectAll and differs only in the SQL that queryNewBarcodes passes
     * in.
     */
    private static final List<QueuedBarcodeGame> selectNewBarcodes(String sql, QueuedBarcodeDaoGame_Impl impl, SQLiteConnection _connection) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            ArrayList<QueuedBarcodeGame> result;
            try {
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int barcodeStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
                int lookupStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
                int thumbUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
                int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                int dirtyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
                int usnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
                int dateCreatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
                int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int platformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform");
                int releaseYearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "releaseyear");
                result = new ArrayList<>();
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String barcodeString = statement.getText(barcodeStringIndex);
                    Integer lookupStatusId = statement.isNull(lookupStatusIndex) ? null : Integer.valueOf((int) statement.getLong(lookupStatusIndex));
                    LookupStatus lookupStatus = impl.__converters.fromLookUpStatusId(lookupStatusId);
                    if (lookupStatus == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                    }
                    String thumbUrl = statement.isNull(thumbUrlIndex) ? null : statement.getText(thumbUrlIndex);
                    int syncId = (int) statement.getLong(syncIdIndex);
                    boolean dirty = (int) statement.getLong(dirtyIndex) != 0;
                    Integer usn = statement.isNull(usnIndex) ? null : Integer.valueOf((int) statement.getLong(usnIndex));
                    long dateCreated = statement.getLong(dateCreatedIndex);
                    String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                    String platform = statement.isNull(platformIndex) ? null : statement.getText(platformIndex);
                    int releaseYear = (int) statement.getLong(releaseYearIndex);
                    result.add(new QueuedBarcodeGame(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear));
                }
            }
            finally {
                statement.close();
            }
            return result;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List<QueuedBarcodeGame> queryNewBarcodes(QueuedBarcodeDaoGame_Impl impl, SQLiteConnection connection) {
        // Rows written by the binders here always have a syncId, so this query and
        // querySyncedBarcodes together cover each such row exactly once.
        return selectNewBarcodes("SELECT * FROM queued_barcode_game WHERE syncId = 0", impl, connection);
    }
    
    /**
     * Maps rows the same way as selectAll for the SQL that querySyncedBarcodes passes in.
     */
    private static final List<QueuedBarcodeGame> selectSyncedBarcodes(String sql, QueuedBarcodeDaoGame_Impl impl, SQLiteConnection _connection) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            ArrayList<QueuedBarcodeGame> result;
            try {
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int barcodeStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
                int lookupStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
                int thumbUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
                int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                int dirtyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
                int usnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
                int dateCreatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
                int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int platformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform");
                int releaseYearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "releaseyear");
                result = new ArrayList<>();
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String barcodeString = statement.getText(barcodeStringIndex);
                    Integer lookupStatusId = statement.isNull(lookupStatusIndex) ? null : Integer.valueOf((int) statement.getLong(lookupStatusIndex));
                    LookupStatus lookupStatus = impl.__converters.fromLookUpStatusId(lookupStatusId);
                    if (lookupStatus == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                    }
                    String thumbUrl = statement.isNull(thumbUrlIndex) ? null : statement.getText(thumbUrlIndex);
                    int syncId = (int) statement.getLong(syncIdIndex);
                    boolean dirty = (int) statement.getLong(dirtyIndex) != 0;
                    Integer usn = statement.isNull(usnIndex) ? null : Integer.valueOf((int) statement.getLong(usnIndex));
                    long dateCreated = statement.getLong(dateCreatedIndex);
                    String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                    String platform = statement.isNull(platformIndex) ? null : statement.getText(platformIndex);
                    int releaseYear = (int) statement.getLong(releaseYearIndex);
                    result.add(new QueuedBarcodeGame(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear));
                }
            }
            finally {
                statement.close();
            }
            return result;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List<QueuedBarcodeGame> querySyncedBarcodes(QueuedBarcodeDaoGame_Impl impl, SQLiteConnection connection) {
        // Matches every nonzero syncId, including negative ones, while a row with a NULL syncId
        // would match neither this query nor the syncId = 0 query.
        return selectSyncedBarcodes("SELECT * FROM queued_barcode_game WHERE syncId != 0", impl, connection);
    }
    
    /**
     * Reads at most one row for the bound syncId, and returns null when no row matches.
     */
    private static final QueuedBarcodeGame selectBySyncId(String sql, int syncIdArgument, QueuedBarcodeDaoGame_Impl impl, SQLiteConnection _connection) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            QueuedBarcodeGame game;
            try {
                // The single parameter is bound before stepping, because step runs the query with
                // the values that are bound at that moment.
                statement.bindLong(1, (long) syncIdArgument);
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int barcodeStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
                int lookupStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
                int thumbUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
                int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                int dirtyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
                int usnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
                int dateCreatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
                int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int platformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform");
                int releaseYearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "releaseyear");
                // Starting from null is what makes a query with no match return null instead of
                // throwing.
                game = null;
                // Steps only once, so when several rows match, only the first one the query
                // returns is mapped.
                if (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String barcodeString = statement.getText(barcodeStringIndex);
                    Integer lookupStatusId = statement.isNull(lookupStatusIndex) ? null : Integer.valueOf((int) statement.getLong(lookupStatusIndex));
                    LookupStatus lookupStatus = impl.__converters.fromLookUpStatusId(lookupStatusId);
                    if (lookupStatus == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                    }
                    String thumbUrl = statement.isNull(thumbUrlIndex) ? null : statement.getText(thumbUrlIndex);
                    int syncId = (int) statement.getLong(syncIdIndex);
                    boolean dirty = (int) statement.getLong(dirtyIndex) != 0;
                    Integer usn = statement.isNull(usnIndex) ? null : Integer.valueOf((int) statement.getLong(usnIndex));
                    long dateCreated = statement.getLong(dateCreatedIndex);
                    String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                    String platform = statement.isNull(platformIndex) ? null : statement.getText(platformIndex);
                    int releaseYear = (int) statement.getLong(releaseYearIndex);
                    game = new QueuedBarcodeGame(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear);
                }
            }
            finally {
                statement.close();
            }
            return game;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static QueuedBarcodeGame queryBySyncId(int syncId, QueuedBarcodeDaoGame_Impl impl, SQLiteConnection connection) {
        // The schema does not make syncId unique. If several rows share it, which one is
        // returned is up to SQLite.
        return selectBySyncId("SELECT * FROM queued_barcode_game WHERE syncId=?", syncId, impl, connection);
    }
    
    /**
     * Needs no entity mapping, so it takes no DAO instance and reads the single 0 or 1 that EXISTS
     * returns in column 0.
     */
    private static final boolean selectBarcodeExists(String sql, String barcode, SQLiteConnection _connection) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                statement.bindText(1, barcode);
                // If step found no row, the method returns false without reading the column.
                return statement.step() && (int) statement.getLong(0) != 0;
            }
            finally {
                statement.close();
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean queryDoesBarcodeExist(String barcode, SQLiteConnection connection) {
        // The inner SELECT * is only tested for whether it returns any row, so the columns it
        // lists do not matter.
        return selectBarcodeExists("SELECT EXISTS(SELECT * FROM queued_barcode_game WHERE barcode_string = ?)", barcode, connection);
    }
    
    /**
     * Reads the row with the given id, or returns null when there is none.
     */
    private static final QueuedBarcodeGame selectSingle(String sql, long idArgument, QueuedBarcodeDaoGame_Impl impl, SQLiteConnection _connection) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            QueuedBarcodeGame game;
            try {
                statement.bindLong(1, idArgument);
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int barcodeStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode_string");
                int lookupStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lookupstatus");
                int thumbUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url");
                int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                int dirtyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
                int usnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usn");
                int dateCreatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datecreated");
                int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int platformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform");
                int releaseYearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "releaseyear");
                // Starting from null makes a missing id return null, and the single step reads at
                // most one row.
                game = null;
                if (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String barcodeString = statement.getText(barcodeStringIndex);
                    Integer lookupStatusId = statement.isNull(lookupStatusIndex) ? null : Integer.valueOf((int) statement.getLong(lookupStatusIndex));
                    LookupStatus lookupStatus = impl.__converters.fromLookUpStatusId(lookupStatusId);
                    if (lookupStatus == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                    }
                    String thumbUrl = statement.isNull(thumbUrlIndex) ? null : statement.getText(thumbUrlIndex);
                    int syncId = (int) statement.getLong(syncIdIndex);
                    boolean dirty = (int) statement.getLong(dirtyIndex) != 0;
                    Integer usn = statement.isNull(usnIndex) ? null : Integer.valueOf((int) statement.getLong(usnIndex));
                    long dateCreated = statement.getLong(dateCreatedIndex);
                    String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                    String platform = statement.isNull(platformIndex) ? null : statement.getText(platformIndex);
                    int releaseYear = (int) statement.getLong(releaseYearIndex);
                    game = new QueuedBarcodeGame(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, platform, releaseYear);
                }
            }
            finally {
                statement.close();
            }
            return game;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static QueuedBarcodeGame querySingle(long id, QueuedBarcodeDaoGame_Impl impl, SQLiteConnection connection) {
        // Looks the row up by id, so an id of 0, which the insert turns into NULL, is never found
        // this way.
        return selectSingle("SELECT * FROM queued_barcode_game WHERE id=?", id, impl, connection);
    }
    
    @Override
    public java.lang.Object insertAll(QueuedBarcodeGame[] entities, Continuation continuation) {
        // Runs in a write transaction, so all entities are inserted or, if any insert throws, none
        // are. The result is either the list of ids or the suspension marker.
        return DBUtil.performSuspending(__db, false, true, connection -> insertAllBatch(this, entities, connection), continuation);
    }
    
    @Override
    public java.lang.Object deleteAll(QueuedBarcodeGame[] entities, Continuation continuation) {
        // The transaction makes the deletes all or nothing in the same way as insertAll.
        Object result = DBUtil.performSuspending(__db, false, true, connection -> deleteAllBatch(this, entities, connection), continuation);
        // When the work has suspended, the marker must go back to the coroutine machinery
        // unchanged, so the caller resumes later instead of receiving Unit too early.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public java.lang.Object updateAll(QueuedBarcodeGame[] entities, Continuation continuation) {
        // Applies every update in one transaction, and the result is handled in the same way as in
        // deleteAll.
        Object result = DBUtil.performSuspending(__db, false, true, connection -> updateAllBatch(this, entities, connection), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public List<QueuedBarcodeGame> getAll() {
        // Blocks the calling thread until the list is built, and runs read-only without a
        // transaction, so each blocking read sees the table at the moment its query runs.
        return DBUtil.performBlocking(__db, true, false, connection -> queryAll(this, connection));
    }
    
    @Override
    public List<QueuedBarcodeGame> getNewBarcodes() {
        // Blocks until it returns the rows with syncId 0.
        return DBUtil.performBlocking(__db, true, false, connection -> queryNewBarcodes(this, connection));
    }
    
    @Override
    public List<QueuedBarcodeGame> getSyncedBarcodes() {
        // Blocks until it returns the rows with a nonzero syncId.
        return DBUtil.performBlocking(__db, true, false, connection -> querySyncedBarcodes(this, connection));
    }
    
    @Override
    public com.renvinia.clzscanner.database.QueuedBarcodeGame loadSingle(long id) {
        // Blocks until it returns the row with the given id, or null when there is none.
        return DBUtil.performBlocking(__db, true, false, connection -> querySingle(id, this, connection));
    }
    
    @Override
    public com.renvinia.clzscanner.database.QueuedBarcodeGame getBySyncId(int syncId) {
        // Blocks until it returns the first row with the given syncId, or null when there is none.
        return DBUtil.performBlocking(__db, true, false, connection -> queryBySyncId(syncId, this, connection));
    }
    
    @Override
    public boolean doesBarcodeExist(String barcode) {
        // Fails on a null barcode before any connection is taken.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcode, "barcode");
        // Blocks until it knows whether any row's barcode_string equals the argument.
        return DBUtil.performBlocking(__db, true, false, connection -> queryDoesBarcodeExist(barcode, connection));
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at runtime, so the original throwable is
        // thrown as it is, and the method never returns normally.
        throw (T) thrown;
    }
    
    /**
     * Holds the static getRequiredConverters method, reached through the Companion field.
     */
    public static final class Companion {
        private Companion() {
            super();
        }
        
        public final List<KClass<?>> getRequiredConverters() {
            // Returns an empty list because this DAO creates its own Converters instance instead
            // of receiving one from the database.
            return CollectionsKt.emptyList();
        }
    }
}
