/*
 * Fetches the current user from the UserRepository held in target.target. On the main dispatcher
 * it then gives callback and the result to DownloadInvoicePdfContinuation.
 */
package app.remote2

import app.handlers.ResultHandler
import app.location.ObjectWrapper
import app.remote.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchProfileContinuation(
    target: ObjectWrapper,
    callback: ResultHandler
) {
    val repository = target.target as UserRepository
    val result = repository.getCurrentUser()
    withContext(Dispatchers.Main) { DownloadInvoicePdfContinuation(callback, result) }
}
