package z3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import F3.j_2;

/**
 * Inserts rows of one table: subclasses give the INSERT statement in d() and bind one entity's
 * values in v(). insert(entity) runs it.
 */
public abstract class g_2 extends EntityInsertionAdapter<Object> {
    public g_2(RoomDatabase database) {
        super(database);
    }

    public abstract String d();

    public abstract void v(j_2 statement, Object entity);

    @Override
    protected String createQuery() {
        return d();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        v(new j_2(statement), entity);
    }
}
