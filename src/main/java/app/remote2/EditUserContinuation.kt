/*
 * Sends a user edit through the UserRepository held in target.target, then calls callback with the
 * Resource result on the main dispatcher. EditUserContinuation packages that call as a suspend
 * (CoroutineScope) -> Unit so that it can be launched.
 */
package app.remote2

import app.location.ObjectWrapper
import app.model.resource.Resource
import app.remote.UserRepository
import eu.garlatra.domain.requestBodies.EditUserRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun editUserContinuation(
    target: ObjectWrapper,
    body: EditUserRequestBody,
    callback: (Resource<*>) -> Unit,
) {
    val repository = target.target as UserRepository
    val result = repository.editUser(body)
    withContext(Dispatchers.Main) { callback(result) }
}

/**
 * editUserContinuation in the form the launch call sites use; the trailing continuation is unused (null).
 */
class EditUserContinuation(
    private val target: ObjectWrapper,
    private val body: EditUserRequestBody,
    private val callback: (Resource<*>) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; only the stored fields feed the call.
     */
    override suspend fun invoke(scope: CoroutineScope) = editUserContinuation(target, body, callback)
}
