package app.pool

/** An object that a pool keeps for reuse. */
interface PoolEntry
