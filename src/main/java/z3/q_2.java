package z3;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Base of the app's Room database (AppDatabase). The DAOs call assertOpen (or its short name b)
 * before each query or update; it refuses to run inside a suspending transaction, like Room's own
 * generated code. c, n, j and l are the short names of beginTransaction, setTransactionSuccessful,
 * endTransaction and query.
 */
public abstract class q_2 extends RoomDatabase {
    public void assertOpen() {
        assertNotSuspendingTransaction();
    }

    public void b() {
        assertOpen();
    }

    public void c() {
        beginTransaction();
    }

    public void n() {
        setTransactionSuccessful();
    }

    public void j() {
        endTransaction();
    }

    public Cursor l(SupportSQLiteQuery query, CancellationSignal signal) {
        return query(query, signal);
    }

    /**
     * Called by the schema once the database file is created: tells the registered callbacks.
     */
    public void onCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /**
     * Called by the schema each time the database is opened: keeps it, starts the invalidation
     * tracker on it and tells the registered callbacks.
     */
    public void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}
