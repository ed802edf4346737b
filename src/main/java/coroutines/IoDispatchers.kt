/*
 * Exposes Dispatchers.IO under four JVM fields that all hold the same dispatcher, for callers that
 * use different names.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoDispatchers {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    // The names some callers take it by.
    @JvmField
    val IO: CoroutineDispatcher = io

    @JvmField
    val background: CoroutineDispatcher = io

    @JvmField
    val BACKGROUND: CoroutineDispatcher = io
}
