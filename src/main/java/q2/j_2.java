package q2;

import java.util.Map;

/**
 * Merged class. Kind 1: a map keyed by class names that answers for classes, so a class is found
 * by its name (used for the view-model keys).
 */
public final class j_2 {
    public final Object a;
    public final int kind;

    public j_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    /** Whether the map has an entry for this class's name. */
    public boolean b(Class<?> modelClass) {
        return ((Map<?, ?>) a).containsKey(modelClass.getName());
    }
}
