/*
 * Concrete database for four tables: user, order, order_product and amplitudeOrderDetails. It
 * builds an invalidation tracker over those tables and an open helper that wraps
 * AppDatabaseSchema. It declares no auto-migrations and no type converters. It can empty every
 * table, and it creates each DAO lazily, once per instance. The three DAO fields are shared
 * between threads, so each accessor reads its field without a lock first and takes the instance
 * lock only to create the DAO.
 */
package eu.garlatra.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AmplitudeOrderDetailsDao;
import app.data.dao.OrderDao;
import app.data.dao.OrderProductDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field starts null and is written once under the instance lock; volatile makes that
     * write visible to the unlocked first read in the matching accessor.
     */
    public volatile AmplitudeOrderDetailsDao _amplitudeOrderDetailsDao;
    public volatile OrderDao _orderDao;
    public volatile OrderProductDaoImpl _orderProductDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty; the tracker watches only
        // the four named tables for writes.
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "user","order","order_product","amplitudeOrderDetails");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the two hash strings with the ones stored in an existing
        // database file when it opens it; this database is passed to AppDatabaseSchema as its
        // owner.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseSchema(this), "805cefba221aa878266197a00f7eb6c7", "682591b0f3297f436e44d09c3595e7ad");
        final SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
        // The factory carried by the configuration builds the helper, so the SQLite implementation
        // is chosen there, not in this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(config);
        return _helper;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        // No auto-migrations are declared, so each call returns a new empty list.
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final Set _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, so none of them needs a type converter supplied
        // when the database is built.
        final Map _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(OrderDao.class, Collections.emptyList());
        _typeConvertersMap.put(OrderProductDaoImpl.class, Collections.emptyList());
        _typeConvertersMap.put(AmplitudeOrderDetailsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Empties every table in one transaction; the space is given back when no transaction is open.
     */
    @Override
    public void clearAllTables() {
        // Checked before any work, so the blocking deletes and VACUUM never start on the main
        // thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            // The name order is quoted with backticks because ORDER is an SQL keyword; the other
            // names are quoted the same way for consistency.
            _db.execSQL("DELETE FROM `order`");
            _db.execSQL("DELETE FROM `order_product`");
            _db.execSQL("DELETE FROM `amplitudeOrderDetails`");
            // Without this mark, endTransaction rolls back, and all four deletes are undone.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main file before VACUUM runs;
            // the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so when a caller still holds an outer
            // one the tables are emptied but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AmplitudeOrderDetailsDao amplitudeOrderDetailsDao() {
        // An unlocked read serves the common case; the recheck under the lock stops two threads
        // from each building a DAO.
        if (_amplitudeOrderDetailsDao != null) {
            return _amplitudeOrderDetailsDao;
        } else {
            synchronized(this) {
                if(_amplitudeOrderDetailsDao == null) {
                    _amplitudeOrderDetailsDao = new AmplitudeOrderDetailsDao(this);
                }
                return _amplitudeOrderDetailsDao;
            }
        }
    }

    @Override
    public final OrderDao orderDao() {
        // Same lazy, single-instance pattern as amplitudeOrderDetailsDao.
        if (_orderDao != null) {
            return _orderDao;
        } else {
            synchronized(this) {
                if(_orderDao == null) {
                    _orderDao = new OrderDao(this);
                }
                return _orderDao;
            }
        }
    }

    @Override
    public final OrderProductDaoImpl orderProductDao() {
        // Same lazy, single-instance pattern as amplitudeOrderDetailsDao.
        if (_orderProductDao != null) {
            return _orderProductDao;
        } else {
            synchronized(this) {
                if(_orderProductDao == null) {
                    _orderProductDao = new OrderProductDaoImpl(this);
                }
                return _orderProductDao;
            }
        }
    }
}
