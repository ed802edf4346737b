package b0;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import F3.j_2;
import sqlite.ChangeNotifyContinuation;

/**
 * One reusable SQL statement of a DAO; subclasses give its SQL text in d(). a() acquires the
 * statement and r() gives it back.
 */
public abstract class a_2 extends SharedSQLiteStatement {
    public a_2(RoomDatabase database) {
        super(database);
    }

    public abstract String d();

    @Override
    protected String createQuery() {
        return d();
    }

    public j_2 a() {
        return new j_2(super.acquire());
    }

    public void r(j_2 statement) {
        release(statement);
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(statement instanceof ChangeNotifyContinuation
                ? ((ChangeNotifyContinuation) statement).statement : statement);
    }
}
