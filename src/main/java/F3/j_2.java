package F3;

import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.ChangeNotifyContinuation;

/**
 * ChangeNotifyContinuation under the short names some DAOs use: F binds a long, Q a NULL, t a
 * double, m a string, and b runs an UPDATE or DELETE.
 */
public final class j_2 extends ChangeNotifyContinuation {
    public j_2(SupportSQLiteStatement statement) {
        super(statement);
    }

    public void F(int index, long value) {
        bindLong(index, value);
    }

    public void Q(int index) {
        bindNull(index);
    }

    public void t(int index, double value) {
        bindDouble(index, value);
    }

    public void m(int index, String value) {
        bindString(index, value);
    }

    public int b() {
        return executeUpdateDelete();
    }
}
