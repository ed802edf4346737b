/*
 * Wraps a SupportSQLiteStatement and passes every bind, execute, query, clearBindings and close
 * call straight to it. Results are returned and exceptions are thrown as the wrapped statement
 * gives them.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled SQL statement acquired from a shared statement (core.ChatFragment, b0.a_2); every
 * call goes to the database's own statement.
 */
public class ChangeNotifyContinuation implements SupportSQLiteStatement {
    /**
     * The field is public, so callers can also reach the wrapped statement directly.
     */
    public final SupportSQLiteStatement statement;

    public ChangeNotifyContinuation(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        // Returns the wrapped statement's new row id, or -1 when the insert did not succeed.
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        // Indexes are passed as given; SQLite parameter indexes start at 1.
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() throws java.io.IOException {
        // Closing the wrapper closes the shared statement, which then can't be used through either
        // reference.
        statement.close();
    }
}
