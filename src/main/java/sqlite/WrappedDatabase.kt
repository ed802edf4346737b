package sqlite

import android.database.sqlite.SQLiteDatabase

/** A wrapper around one open framework database. */
class WrappedDatabase(@JvmField val database: SQLiteDatabase)
