/*
 * Reads and writes rows of the amplitudeOrderDetails table through the Room database. getByOrderId
 * runs a one-argument SELECT and maps the first row column by column. insert,
 * clearAmplitudeDetails and saveOrderStatus each compile one statement, bind its arguments and
 * hand it to execute, which runs it in its own transaction. Every query method casts the database
 * field to AppDatabase_Impl, so it only works when that field holds one. Null fields go through
 * bindString and bindInteger, which bind SQL NULL for them.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.garlatra.data.db.AppDatabase_Impl;
import eu.garlatra.data.entities.AmplitudeOrderDetailsEntity;

/**
 * Data access object over the amplitudeOrderDetails table: the analytics details of an order, kept
 * so they are fetched from the server once per order.
 */
public final class AmplitudeOrderDetailsDao {
    /**
     * Typed Object so that either constructor can fill it; the query methods cast it back to
     * AppDatabase_Impl.
     */
    public final Object database;

    /** The paging role: the latest load hint of each direction (paging.HintHolder). */
    public Object prependHints;
    public Object appendHints;

    /**
     * The form the query methods need: the field then holds the Room database they cast to.
     */
    public AmplitudeOrderDetailsDao(AppDatabase_Impl database) {
        this.database = database;
    }

    /** Builds the paging role for owner, with empty prepend and append hints. */
    public AmplitudeOrderDetailsDao(Object owner) {
        // Stored in the same field the query methods cast, so those methods need owner to be an
        // AppDatabase_Impl.
        this.database = owner;
        this.prependHints = new paging.HintHolder();
        this.appendHints = new paging.HintHolder();
    }

    /**
     * Returns the stored details of the order, or null when none are stored.
     */
    public AmplitudeOrderDetailsEntity getByOrderId(long orderId) {
        // A pooled query with one argument slot; it goes back to the pool in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `amplitudeOrderDetails` WHERE OrderID = ?", 1);
        acquire.bindLong(1, orderId);
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        Cursor query = appDatabase_Impl.query(acquire, null);
        try {
            // An order with no stored row gives null; if more rows matched, only the first would
            // be read.
            if (!query.moveToFirst()) {
                return null;
            }
            // Columns are found by name, so their order in the table doesn't matter; a missing
            // column throws instead of reading a wrong index.
            int isManualIndex = CursorUtil.getColumnIndexOrThrow(query, "IsManual");
            int subPreferenceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "SubPreferenceID");
            int bagPreferenceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "BagPreferenceID");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(query, "StoreID");
            int storeNameIndex = CursorUtil.getColumnIndexOrThrow(query, "StoreName");
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(query, "CityID");
            int cityNameIndex = CursorUtil.getColumnIndexOrThrow(query, "CityName");
            int ordersizeIndex = CursorUtil.getColumnIndexOrThrow(query, "Ordersize");
            int mergedOrdersCountIndex = CursorUtil.getColumnIndexOrThrow(query, "MergedOrdersCount");
            // The order ID comes from the argument, which equals the row's because of the WHERE
            // clause. SQL NULL becomes null for each column except MergedOrdersCount, which is
            // read with getInt and has no null check.
            return new AmplitudeOrderDetailsEntity(
                    orderId,
                    query.isNull(isManualIndex) ? null : query.getString(isManualIndex),
                    query.isNull(subPreferenceIdIndex) ? null : query.getString(subPreferenceIdIndex),
                    query.isNull(bagPreferenceIdIndex) ? null : query.getString(bagPreferenceIdIndex),
                    query.isNull(storeIdIndex) ? null : Integer.valueOf(query.getInt(storeIdIndex)),
                    query.isNull(storeNameIndex) ? null : query.getString(storeNameIndex),
                    query.isNull(cityIdIndex) ? null : Integer.valueOf(query.getInt(cityIdIndex)),
                    query.isNull(cityNameIndex) ? null : query.getString(cityNameIndex),
                    query.isNull(ordersizeIndex) ? null : query.getString(ordersizeIndex),
                    query.getInt(mergedOrdersCountIndex));
        } finally {
            // Runs on every path, including the early null return, and closes the cursor before
            // the query goes back to the pool.
            query.close();
            acquire.release();
        }
    }

    /**
     * Stores the details, replacing any stored for the same order.
     */
    public void insert(AmplitudeOrderDetailsEntity entity) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        // INSERT OR REPLACE deletes the conflicting row and inserts the new one, so every column
        // takes the entity's value, with nothing merged from the old row.
        SupportSQLiteStatement statement = appDatabase_Impl.compileStatement(
                "INSERT OR REPLACE INTO `amplitudeOrderDetails` (`OrderID`,`IsManual`,`SubPreferenceID`,`BagPreferenceID`,`StoreID`,`StoreName`,`CityID`,`CityName`,`Ordersize`,`MergedOrdersCount`) VALUES (?,?,?,?,?,?,?,?,?,?)");
        // Bind positions 1 to 10 follow the column list above; the order ID and merged count are
        // bound directly because they cannot be null.
        statement.bindLong(1, entity.getOrderID());
        bindString(statement, 2, entity.getIsManual());
        bindString(statement, 3, entity.getSubPreferenceID());
        bindString(statement, 4, entity.getBagPreferenceID());
        bindInteger(statement, 5, entity.getStoreID());
        bindString(statement, 6, entity.getStoreName());
        bindInteger(statement, 7, entity.getCityID());
        bindString(statement, 8, entity.getCityName());
        bindString(statement, 9, entity.getOrdersize());
        statement.bindLong(10, entity.getMergedOrdersCount());
        // true selects executeInsert; the returned row ID is not used.
        execute(appDatabase_Impl, statement, true);
    }

    /**
     * Removes the details of every order.
     */
    public void clearAmplitudeDetails() {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        // The DELETE has no WHERE clause, so every row goes; false selects executeUpdateDelete.
        execute(appDatabase_Impl, appDatabase_Impl.compileStatement("DELETE FROM `amplitudeOrderDetails`"), false);
    }

    /**
     * Stores the order's merged-orders count (the order screen's persistAmplitudeDetails) in its details row.
     */
    public void saveOrderStatus(int mergedOrdersCount, long orderId) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        // Updates only an existing row: for an order without one, zero rows change and nothing is
        // inserted.
        SupportSQLiteStatement statement = appDatabase_Impl.compileStatement("UPDATE `amplitudeOrderDetails` SET MergedOrdersCount = ? WHERE OrderID = ?");
        // The count goes into the first placeholder (SET) and the ID into the second (WHERE), even
        // though the method takes the count first.
        statement.bindLong(1, mergedOrdersCount);
        statement.bindLong(2, orderId);
        execute(appDatabase_Impl, statement, false);
    }

    /**
     * Binds NULL explicitly for a null value rather than passing null to bindString.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Statements bind integers as long, so the Integer is widened; null becomes SQL NULL.
     */
    private static void bindInteger(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    /**
     * One transaction per statement: setTransactionSuccessful is reached only if the statement
     * does not throw, and endTransaction in finally then commits; otherwise it rolls back.
     */
    private static void execute(AppDatabase_Impl appDatabase_Impl, SupportSQLiteStatement statement, boolean insert) {
        appDatabase_Impl.beginTransaction();
        try {
            if (insert) {
                statement.executeInsert();
            } else {
                statement.executeUpdateDelete();
            }
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }
}
