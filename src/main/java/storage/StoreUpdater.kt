package storage

/** Updates a store's data through a suspending transform and returns the new data. */
interface StoreUpdater {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
