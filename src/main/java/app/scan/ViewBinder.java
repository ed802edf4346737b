package app.scan;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookup for the DAOs: the index of the named column, failing when the cursor lacks it.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
