package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoDispatchers {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
