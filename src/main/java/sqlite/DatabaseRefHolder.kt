package sqlite

/** Holds the wrapper of the open database, so the same wrapper is reused while the database is. */
class DatabaseRefHolder(@JvmField var wrapped: WrappedDatabase?)
