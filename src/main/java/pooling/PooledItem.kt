package pooling

/** An object kept in an object pool for reuse. */
interface PooledItem
