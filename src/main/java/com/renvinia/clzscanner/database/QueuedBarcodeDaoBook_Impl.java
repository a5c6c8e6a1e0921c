/*
 * Stores and reads QueuedBarcodeBook rows in the queued_barcode_book table through Room's
 * connection API. The writes insertAll, updateAll and deleteAll are suspending: each hands a
 * lambda to DBUtil.performSuspending as a non-read-only transaction. That lambda runs one of three
 * entity adapters built in the constructor, which bind an entity's fields to SQL placeholders. The
 * reads are blocking: each public query passes its SQL text to DBUtil.performBlocking as
 * read-only, and a static helper prepares the statement, maps each row to a QueuedBarcodeBook and
 * closes the statement. One Converters instance is shared by the adapters and the row mappers to
 * turn a LookupStatus into an integer column and back.
 */
package com.renvinia.clzscanner.database;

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
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class QueuedBarcodeDaoBook_Impl extends QueuedBarcodeDaoBook {
    /**
     * Room database that every public method hands to DBUtil, which supplies the connection and,
     * for writes, the transaction for each call.
     */
    private final RoomDatabase db;
    /**
     * Binds all eleven columns for insertAll; it is built once in the constructor and reused for
     * every batch.
     */
    private final androidx.room.EntityInsertAdapter<QueuedBarcodeBook> insertAdapter;
    /**
     * Matches rows by id alone, so only getId matters on entities passed to deleteAll.
     */
    private final androidx.room.EntityDeleteOrUpdateAdapter<QueuedBarcodeBook> deleteAdapter;
    /**
     * Rewrites all eleven columns of the row whose id equals the entity's id; updateAll uses it.
     */
    private final androidx.room.EntityDeleteOrUpdateAdapter<QueuedBarcodeBook> updateAdapter;
    /**
     * Shared by the insert and update bind code and by every row mapper, so writing and reading a
     * lookup status go through the same integer mapping.
     */
    private final Converters converters = new Converters();
    /**
     * Stateless singleton created eagerly with the null marker argument; it only exposes
     * getRequiredConverters.
     */
    public static final Companion Companion = new Companion(null);

    public QueuedBarcodeDaoBook_Impl(RoomDatabase roomDatabase) {
        super();
        // Rejects a null database up front, before any adapter is built; the failure message names
        // the parameter __db.
        Intrinsics.checkNotNullParameter(roomDatabase, "__db");
        this.db = roomDatabase;
        // The adapters read converters through the enclosing instance. Java runs field
        // initializers before the rest of the constructor body, so converters is already set when
        // any bind method can be called.
        this.insertAdapter = new androidx.room.EntityInsertAdapter<QueuedBarcodeBook>() {
            // INSERT OR ABORT makes a constraint violation fail the statement with an error
            // instead of replacing or skipping the row. nullif(?, 0) turns an id of 0 into NULL,
            // so an entity with id 0 is inserted without a fixed id, while id 7 is written as 7.
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `queued_barcode_book` (`id`,`barcode_string`,`lookupstatus`,`thumb_url`,`syncId`,`dirty`,`usn`,`datecreated`,`title`,`author`,`releaseyear`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder numbers 1 to 11 follow the column order in createQuery; reordering
            // either side without the other would put values in the wrong columns. Nullable fields
            // go through bindNull, and the others are bound directly.
            @Override
            public void bind(SQLiteStatement statement, QueuedBarcodeBook queuedBarcodeBook) {
                Integer fromLookupStatus;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(queuedBarcodeBook, "entity");
                // The id is bound as is; an id of 0 becomes NULL through nullif in the SQL, not
                // here.
                statement.bindLong(1, queuedBarcodeBook.getId());
                statement.bindText(2, queuedBarcodeBook.getBarcodeString());
                // The converter result may be null, and in that case column 3 is written as SQL
                // NULL rather than as a number.
                fromLookupStatus = QueuedBarcodeDaoBook_Impl.this.converters.fromLookupStatus(queuedBarcodeBook.getLookupStatus());
                if (fromLookupStatus == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, fromLookupStatus.intValue());
                }
                String thumbUrl = queuedBarcodeBook.getThumbUrl();
                if (thumbUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, thumbUrl);
                }
                statement.bindLong(5, queuedBarcodeBook.getSyncId());
                // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into
                // true.
                statement.bindLong(6, queuedBarcodeBook.isDirty() ? 1L : 0L);
                Integer usn = queuedBarcodeBook.getUsn();
                if (usn == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, usn.intValue());
                }
                // dateCreated is a non-null long and is stored without conversion.
                statement.bindLong(8, queuedBarcodeBook.getDateCreated());
                String title = queuedBarcodeBook.getTitle();
                if (title == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, title);
                }
                String author = queuedBarcodeBook.getAuthor();
                if (author == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, author);
                }
                // releaseYear has no null branch, so every row written here carries a numeric
                // year.
                statement.bindLong(11, queuedBarcodeBook.getReleaseYear());
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeleteOrUpdateAdapter<QueuedBarcodeBook>() {
            // Only the id placeholder is bound, so the other fields of an entity passed to
            // deleteAll are not compared.
            @Override
            public String createQuery() {
                return "DELETE FROM `queued_barcode_book` WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, QueuedBarcodeBook queuedBarcodeBook) {
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(queuedBarcodeBook, "entity");
                statement.bindLong(1, queuedBarcodeBook.getId());
            }
        };
        this.updateAdapter = new androidx.room.EntityDeleteOrUpdateAdapter<QueuedBarcodeBook>() {
            // Sets id as well as the other columns. Placeholders 1 and 12 both take getId, so an
            // entity with id 5 runs SET id = 5, ... WHERE id = 5 and the key stays the same. An id
            // that matches no row changes nothing, and OR ABORT makes a constraint violation fail
            // the statement.
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `queued_barcode_book` SET `id` = ?,`barcode_string` = ?,`lookupstatus` = ?,`thumb_url` = ?,`syncId` = ?,`dirty` = ?,`usn` = ?,`datecreated` = ?,`title` = ?,`author` = ?,`releaseyear` = ? WHERE `id` = ?";
            }

            // Placeholders 1 to 11 are bound exactly as in the insert adapter, so a change to one
            // bind method must be mirrored in the other.
            @Override
            public void bind(SQLiteStatement statement, QueuedBarcodeBook queuedBarcodeBook) {
                Integer fromLookupStatus;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(queuedBarcodeBook, "entity");
                statement.bindLong(1, queuedBarcodeBook.getId());
                statement.bindText(2, queuedBarcodeBook.getBarcodeString());
                fromLookupStatus = QueuedBarcodeDaoBook_Impl.this.converters.fromLookupStatus(queuedBarcodeBook.getLookupStatus());
                if (fromLookupStatus == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, fromLookupStatus.intValue());
                }
                String thumbUrl = queuedBarcodeBook.getThumbUrl();
                if (thumbUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, thumbUrl);
                }
                statement.bindLong(5, queuedBarcodeBook.getSyncId());
                statement.bindLong(6, queuedBarcodeBook.isDirty() ? 1L : 0L);
                Integer usn = queuedBarcodeBook.getUsn();
                if (usn == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, usn.intValue());
                }
                statement.bindLong(8, queuedBarcodeBook.getDateCreated());
                String title = queuedBarcodeBook.getTitle();
                if (title == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, title);
                }
                String author = queuedBarcodeBook.getAuthor();
                if (author == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, author);
                }
                statement.bindLong(11, queuedBarcodeBook.getReleaseYear());
                // the WHERE clause matches on the entity's id
                statement.bindLong(12, queuedBarcodeBook.getId());
            }
        };
    }

    /**
     * Carries no state. getRequiredConverters returns an empty list, and the Converters this class
     * uses is the one constructed in its own field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Runs every insert in one write transaction, and the result lists the new row ids in the
     * order of the array. The value from performSuspending is returned as is, which includes the
     * coroutine-suspended marker when the work has not finished yet.
     */
    @Override
    public Object insertAll(final QueuedBarcodeBook[] queuedBarcodeBookArr, Continuation<? super List<Long>> continuation) {
        return DBUtil.performSuspending(this.db, false, true, connection -> QueuedBarcodeDaoBook_Impl.insertAllBody(this, queuedBarcodeBookArr, connection), continuation);
    }

    @Override
    public Object updateAll(final QueuedBarcodeBook[] queuedBarcodeBookArr, Continuation<? super Unit> continuation) {
        // performSuspending returns either COROUTINE_SUSPENDED, which must be passed up so the
        // caller is resumed later, or the block's finished result, which is replaced by
        // Unit.INSTANCE to match the Unit continuation.
        Object result = DBUtil.performSuspending(this.db, false, true, connection -> QueuedBarcodeDaoBook_Impl.updateAllBody(this, queuedBarcodeBookArr, connection), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(final QueuedBarcodeBook[] queuedBarcodeBookArr, Continuation<? super Unit> continuation) {
        // Uses the same result handling as updateAll. Deleting an entity whose id matches no row
        // removes nothing and raises no error.
        Object result = DBUtil.performSuspending(this.db, false, true, connection -> QueuedBarcodeDaoBook_Impl.deleteAllBody(this, queuedBarcodeBookArr, connection), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Runs read-only and outside a transaction on the calling thread, so it blocks until the query
     * ends; it returns null when no row has the id.
     */
    @Override
    public QueuedBarcodeBook loadSingle(final long id) {
        // The SQL text is fixed and the id is bound as a parameter in loadSingleBody, so no value
        // is spliced into the string.
        final String str = "SELECT * FROM queued_barcode_book WHERE id=?";
        return DBUtil.performBlocking(this.db, true, false, connection -> QueuedBarcodeDaoBook_Impl.loadSingleBody(str, id, this, connection));
    }

    @Override
    public QueuedBarcodeBook getBySyncId(final int syncId) {
        // Returns only the first row the query yields, or null when nothing matches. The int
        // syncId is bound as a long.
        final String str = "SELECT * FROM queued_barcode_book WHERE syncId=?";
        return DBUtil.performBlocking(this.db, true, false, connection -> QueuedBarcodeDaoBook_Impl.getBySyncIdBody(str, syncId, this, connection));
    }

    @Override
    public List<QueuedBarcodeBook> getSyncedBarcodes() {
        // Rows written by this class always carry a numeric syncId, so each one lands in either
        // this list or getNewBarcodes, split on the value 0.
        final String str = "SELECT * FROM queued_barcode_book WHERE syncId != 0";
        return DBUtil.performBlocking(this.db, true, false, connection -> QueuedBarcodeDaoBook_Impl.getSyncedBarcodesBody(str, this, connection));
    }

    @Override
    public List<QueuedBarcodeBook> getNewBarcodes() {
        // A syncId of 0 marks the rows that getSyncedBarcodes leaves out; either list can be
        // empty.
        final String str = "SELECT * FROM queued_barcode_book WHERE syncId = 0";
        return DBUtil.performBlocking(this.db, true, false, connection -> QueuedBarcodeDaoBook_Impl.getNewBarcodesBody(str, this, connection));
    }

    @Override
    public List<QueuedBarcodeBook> getAll() {
        // Returns every row in no guaranteed order, because the query has no ORDER BY; an empty
        // table gives an empty list.
        final String str = "SELECT * FROM queued_barcode_book";
        return DBUtil.performBlocking(this.db, true, false, connection -> QueuedBarcodeDaoBook_Impl.getAllBody(str, this, connection));
    }

    @Override
    public boolean doesBarcodeExist(final String barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        final String str = "SELECT EXISTS(SELECT * FROM queued_barcode_book WHERE barcode_string = ?)";
        return DBUtil.performBlocking(this.db, true, false, connection -> QueuedBarcodeDaoBook_Impl.doesBarcodeExistBody(str, barcode, connection));
    }

    /**
     * Runs inside the transaction opened by deleteAll. handleMultiple executes the delete
     * statement once per entity, so an empty array runs nothing.
     */
    private static final Unit deleteAllBody(QueuedBarcodeDaoBook_Impl queuedBarcodeDaoBook_Impl, QueuedBarcodeBook[] queuedBarcodeBookArr, SQLiteConnection sQLiteConnection) {
        Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
        queuedBarcodeDaoBook_Impl.deleteAdapter.handleMultiple(sQLiteConnection, queuedBarcodeBookArr);
        return Unit.INSTANCE;
    }

    /**
     * Column positions are looked up by name once, before stepping. The column order of SELECT *
     * therefore does not matter, and a missing column makes getColumnIndexOrThrow throw before any
     * row is read. The finally block closes the statement on success and on any exception.
     */
    private static final List<QueuedBarcodeBook> getAllBody(String str, QueuedBarcodeDaoBook_Impl queuedBarcodeDaoBook_Impl, SQLiteConnection sQLiteConnection) {
        Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
        SQLiteStatement prepare = sQLiteConnection.prepare(str);
        try {
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "barcode_string");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lookupstatus");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "thumb_url");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "syncId");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "dirty");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "usn");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "datecreated");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "author");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "releaseyear");
            ArrayList<QueuedBarcodeBook> arrayList = new ArrayList<>();
            // step returns false once the rows run out, which ends the loop; with no rows the
            // empty list is returned.
            while (prepare.step()) {
                long id = prepare.getLong(columnIndexOrThrow);
                String barcodeString = prepare.getText(columnIndexOrThrow2);
                // A NULL status column is handed to the converter as a null Integer rather than
                // being read as 0.
                Integer lookupStatusId = prepare.isNull(columnIndexOrThrow3) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow3));
                LookupStatus lookupStatus = queuedBarcodeDaoBook_Impl.converters.fromLookUpStatusId(lookupStatusId);
                if (lookupStatus == null) {
                    // A status the converter cannot map aborts the whole read, and the rows
                    // collected so far are discarded along with the list.
                    throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                }
                String thumbUrl = prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4);
                // The cast narrows the 64-bit column value to int, so only values within int range
                // come back unchanged.
                int syncId = (int) prepare.getLong(columnIndexOrThrow5);
                // Any nonzero stored value reads as true: for example, 1 gives true and 0 gives
                // false.
                boolean dirty = ((int) prepare.getLong(columnIndexOrThrow6)) != 0;
                Integer usn = prepare.isNull(columnIndexOrThrow7) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow7));
                long dateCreated = prepare.getLong(columnIndexOrThrow8);
                String title = prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9);
                String author = prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10);
                // releaseyear is read last, inline in the constructor call, with no NULL check;
                // this matches the write side, which never binds NULL there.
                arrayList.add(new QueuedBarcodeBook(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, author, (int) prepare.getLong(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    /**
     * Runs inside the transaction opened by insertAll. insertAndReturnIdsList executes the insert
     * once per entity and collects each new row id.
     */
    private static final List<Long> insertAllBody(QueuedBarcodeDaoBook_Impl queuedBarcodeDaoBook_Impl, QueuedBarcodeBook[] queuedBarcodeBookArr, SQLiteConnection sQLiteConnection) {
        Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
        return queuedBarcodeDaoBook_Impl.insertAdapter.insertAndReturnIdsList(sQLiteConnection, queuedBarcodeBookArr);
    }

    /**
     * Uses the same column lookup and mapping as getAllBody, but binds the id first and calls step
     * once. At most one row is mapped, and if no row matches the result stays null.
     */
    private static final QueuedBarcodeBook loadSingleBody(String str, long requestedId, QueuedBarcodeDaoBook_Impl queuedBarcodeDaoBook_Impl, SQLiteConnection sQLiteConnection) {
        Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
        SQLiteStatement prepare = sQLiteConnection.prepare(str);
        try {
            prepare.bindLong(1, requestedId);
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "barcode_string");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lookupstatus");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "thumb_url");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "syncId");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "dirty");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "usn");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "datecreated");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "author");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "releaseyear");
            QueuedBarcodeBook queuedBarcodeBook = null;
            // author starts as null and is set only when the column holds a value, which gives the
            // same result as the conditional expressions in the other mappers.
            String author = null;
            if (prepare.step()) {
                long id = prepare.getLong(columnIndexOrThrow);
                String barcodeString = prepare.getText(columnIndexOrThrow2);
                Integer lookupStatusId = prepare.isNull(columnIndexOrThrow3) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow3));
                LookupStatus lookupStatus = queuedBarcodeDaoBook_Impl.converters.fromLookUpStatusId(lookupStatusId);
                // The check is written the other way round from the other mappers but has the same
                // effect: a null status reaches the else branch and throws.
                if (lookupStatus != null) {
                    String thumbUrl = prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4);
                    int syncId = (int) prepare.getLong(columnIndexOrThrow5);
                    boolean dirty = ((int) prepare.getLong(columnIndexOrThrow6)) != 0;
                    Integer usn = prepare.isNull(columnIndexOrThrow7) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow7));
                    long dateCreated = prepare.getLong(columnIndexOrThrow8);
                    String title = prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9);
                    if (!prepare.isNull(columnIndexOrThrow10)) {
                        author = prepare.getText(columnIndexOrThrow10);
                    }
                    queuedBarcodeBook = new QueuedBarcodeBook(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, author, (int) prepare.getLong(columnIndexOrThrow11));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                }
            }
            // Null here means no row had the requested id; a found row with an unmappable status
            // never reaches this line.
            return queuedBarcodeBook;
        } finally {
            prepare.close();
        }
    }

    /**
     * Steps only once, so if several rows share a syncId, one of them is returned. Which one
     * depends on SQLite's scan order, since the query has no ORDER BY.
     */
    private static final QueuedBarcodeBook getBySyncIdBody(String str, int requestedSyncId, QueuedBarcodeDaoBook_Impl queuedBarcodeDaoBook_Impl, SQLiteConnection sQLiteConnection) {
        Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
        SQLiteStatement prepare = sQLiteConnection.prepare(str);
        try {
            prepare.bindLong(1, requestedSyncId);
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "barcode_string");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lookupstatus");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "thumb_url");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "syncId");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "dirty");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "usn");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "datecreated");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "author");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "releaseyear");
            QueuedBarcodeBook queuedBarcodeBook = null;
            if (prepare.step()) {
                long id = prepare.getLong(columnIndexOrThrow);
                String barcodeString = prepare.getText(columnIndexOrThrow2);
                Integer lookupStatusId = prepare.isNull(columnIndexOrThrow3) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow3));
                LookupStatus lookupStatus = queuedBarcodeDaoBook_Impl.converters.fromLookUpStatusId(lookupStatusId);
                if (lookupStatus == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                }
                String thumbUrl = prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4);
                int syncId = (int) prepare.getLong(columnIndexOrThrow5);
                boolean dirty = ((int) prepare.getLong(columnIndexOrThrow6)) != 0;
                Integer usn = prepare.isNull(columnIndexOrThrow7) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow7));
                long dateCreated = prepare.getLong(columnIndexOrThrow8);
                String title = prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9);
                String author = prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10);
                queuedBarcodeBook = new QueuedBarcodeBook(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, author, (int) prepare.getLong(columnIndexOrThrow11));
            }
            return queuedBarcodeBook;
        } finally {
            prepare.close();
        }
    }

    /**
     * Runs inside the transaction opened by updateAll. handleMultiple executes the update once per
     * entity, and an entity whose id matches no row changes nothing.
     */
    private static final Unit updateAllBody(QueuedBarcodeDaoBook_Impl queuedBarcodeDaoBook_Impl, QueuedBarcodeBook[] queuedBarcodeBookArr, SQLiteConnection sQLiteConnection) {
        Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
        queuedBarcodeDaoBook_Impl.updateAdapter.handleMultiple(sQLiteConnection, queuedBarcodeBookArr);
        return Unit.INSTANCE;
    }

    /**
     * Needs no DAO instance because it uses no converter. SELECT EXISTS yields exactly one row
     * holding 0 or 1, which is read by position 0 rather than by name.
     */
    private static final boolean doesBarcodeExistBody(String str, String barcode, SQLiteConnection sQLiteConnection) {
        Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
        SQLiteStatement prepare = sQLiteConnection.prepare(str);
        try {
            prepare.bindText(1, barcode);
            boolean exists = false;
            // A missing row also counts as false, so the method returns true only when step
            // succeeds and the value is nonzero.
            if (prepare.step() && ((int) prepare.getLong(0)) != 0) {
                exists = true;
            }
            return exists;
        } finally {
            prepare.close();
        }
    }

    /**
     * Same mapping as getAllBody; only the query text passed in by getNewBarcodes differs, so a
     * schema change has to be made in every mapper.
     */
    private static final List<QueuedBarcodeBook> getNewBarcodesBody(String str, QueuedBarcodeDaoBook_Impl queuedBarcodeDaoBook_Impl, SQLiteConnection sQLiteConnection) {
        Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
        SQLiteStatement prepare = sQLiteConnection.prepare(str);
        try {
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "barcode_string");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lookupstatus");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "thumb_url");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "syncId");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "dirty");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "usn");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "datecreated");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "author");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "releaseyear");
            ArrayList<QueuedBarcodeBook> arrayList = new ArrayList<>();
            while (prepare.step()) {
                long id = prepare.getLong(columnIndexOrThrow);
                String barcodeString = prepare.getText(columnIndexOrThrow2);
                Integer lookupStatusId = prepare.isNull(columnIndexOrThrow3) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow3));
                LookupStatus lookupStatus = queuedBarcodeDaoBook_Impl.converters.fromLookUpStatusId(lookupStatusId);
                if (lookupStatus == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                }
                String thumbUrl = prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4);
                int syncId = (int) prepare.getLong(columnIndexOrThrow5);
                boolean dirty = ((int) prepare.getLong(columnIndexOrThrow6)) != 0;
                Integer usn = prepare.isNull(columnIndexOrThrow7) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow7));
                long dateCreated = prepare.getLong(columnIndexOrThrow8);
                String title = prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9);
                String author = prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10);
                arrayList.add(new QueuedBarcodeBook(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, author, (int) prepare.getLong(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    /**
     * Same mapping over the syncId != 0 query. The result is an ArrayList in query order, and it
     * is empty when no row has a nonzero syncId.
     */
    private static final List<QueuedBarcodeBook> getSyncedBarcodesBody(String str, QueuedBarcodeDaoBook_Impl queuedBarcodeDaoBook_Impl, SQLiteConnection sQLiteConnection) {
        Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
        SQLiteStatement prepare = sQLiteConnection.prepare(str);
        try {
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "barcode_string");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lookupstatus");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "thumb_url");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "syncId");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "dirty");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "usn");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "datecreated");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "author");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "releaseyear");
            ArrayList<QueuedBarcodeBook> arrayList = new ArrayList<>();
            while (prepare.step()) {
                long id = prepare.getLong(columnIndexOrThrow);
                String barcodeString = prepare.getText(columnIndexOrThrow2);
                Integer lookupStatusId = prepare.isNull(columnIndexOrThrow3) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow3));
                LookupStatus lookupStatus = queuedBarcodeDaoBook_Impl.converters.fromLookUpStatusId(lookupStatusId);
                if (lookupStatus == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.renvinia.clzscanner.database.LookupStatus', but it was NULL.");
                }
                String thumbUrl = prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4);
                int syncId = (int) prepare.getLong(columnIndexOrThrow5);
                boolean dirty = ((int) prepare.getLong(columnIndexOrThrow6)) != 0;
                Integer usn = prepare.isNull(columnIndexOrThrow7) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow7));
                long dateCreated = prepare.getLong(columnIndexOrThrow8);
                String title = prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9);
                String author = prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10);
                arrayList.add(new QueuedBarcodeBook(id, barcodeString, lookupStatus, thumbUrl, syncId, dirty, usn, dateCreated, title, author, (int) prepare.getLong(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }
}
