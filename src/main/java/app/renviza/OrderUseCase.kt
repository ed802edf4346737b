package app.renviza

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs RenviZaScreen's order load off the main thread. */
class OrderUseCase {
    suspend fun ioScope(block: () -> Unit) = withContext(Dispatchers.IO) { block() }
}
