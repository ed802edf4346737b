package fields

/** Runs a query's work: one of the executors a query result is built with. */
typealias Field = java.util.concurrent.Executor
