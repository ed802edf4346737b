package q2;

import java.util.Map;

/**
 * Merged class. Kind 1: the view-model keys, asked about view-model classes.
 */
public final class j_2 {
    public final Object a;
    public final int kind;

    public j_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    /** Whether the map has an entry for this class (under its key, see ViewModelKeys). */
    public boolean b(Class<?> modelClass) {
        return ((Map<?, ?>) a).containsKey(app.di.factory.ViewModelKeys.keyOf(modelClass));
    }
}
