package analytics

/** The lock guarding a config cache. */
class CacheLock
