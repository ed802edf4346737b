package core;

import androidx.room.RoomDatabase;

/**
 * Keeps the database a DAO was built over; OrderDao makes one and runs nothing through it.
 */
public final class DatabaseHelper {
    public final RoomDatabase database;
    public final int kind;

    public DatabaseHelper(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
