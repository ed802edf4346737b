package qc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers (moved here by the shrinker): c is the one for network and disk work. */
object N_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
