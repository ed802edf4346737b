package app.core

/** Work done against the work database [database]; [kind] picks which (3: the database's id generator). */
class ExecutionHelper(val database: Any?, val kind: Int)
