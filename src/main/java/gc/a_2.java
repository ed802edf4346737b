package gc;

import android.content.Context;
import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** The app's fragment-context helpers (shrunk name). */
public final class a_2 {
    private a_2() {
    }

    /**
     * Whether the fragment getContext() fix is disabled for this app. It is not: a detached
     * injected fragment's getContext() returns null, as a plain fragment's does.
     */
    public static boolean x(Context context) {
        return false;
    }

    /**
     * The DAOs' column lookup: the index of the named column, failing when the cursor lacks it.
     */
    public static int m(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The child of {@code root} with {@code id}, or null when the layout lacks it. */
    public static android.view.View l(android.view.View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
