package store

import androidx.datastore.core.CorruptionException

/** Decides what a data store does when its file is corrupt. */
interface CorruptionPolicy {
    fun handleCorruption(originalError: CorruptionException): Any?
}
