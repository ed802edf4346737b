package storage;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A query's SQL text with the values bound to its ? placeholders (index 1 is the first), handed to
 * the database's query. A placeholder left unbound is bound as NULL.
 */
public class PathRelativeCubic implements SupportSQLiteQuery, SupportSQLiteProgram {
    private final String sql;
    private final Object[] bindings;

    protected PathRelativeCubic(int argCount, String sql) {
        this.sql = sql;
        this.bindings = new Object[argCount];
    }

    public static PathRelativeCubic acquire(int argCount, String sql) {
        return new PathRelativeCubic(argCount, sql);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return bindings.length;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        for (int i = 0; i < bindings.length; i++) {
            Object value = bindings[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Long) {
                statement.bindLong(i + 1, (Long) value);
            } else if (value instanceof Double) {
                statement.bindDouble(i + 1, (Double) value);
            } else if (value instanceof String) {
                statement.bindString(i + 1, (String) value);
            } else {
                statement.bindBlob(i + 1, (byte[]) value);
            }
        }
    }

    @Override
    public void bindNull(int index) {
        bindings[index - 1] = null;
    }

    @Override
    public void bindLong(int index, long value) {
        bindings[index - 1] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        bindings[index - 1] = value;
    }

    @Override
    public void bindString(int index, String value) {
        bindings[index - 1] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bindings[index - 1] = value;
    }

    @Override
    public void clearBindings() {
        java.util.Arrays.fill(bindings, null);
    }

    @Override
    public void close() {
    }

    /**
     * Nothing is pooled, so there is nothing to give back; kept for the DAOs' acquire/release pairs.
     */
    public void release() {
    }
}
