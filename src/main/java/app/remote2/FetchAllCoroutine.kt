package app.remote2

import app.callbacks.DispatchLambda
import app.delegate.TaskHolder
import app.remote.OrderProductRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchAllCoroutine(taskHolder: TaskHolder, store: DispatchLambda) {
    // Throws ClassCastException unless the holder's state is an OrderProductRepository.
    val result = (taskHolder.state as OrderProductRepository).getManualReasons()
    withContext(Dispatchers.Main, FetchAllDispatcher(store, result))
}
