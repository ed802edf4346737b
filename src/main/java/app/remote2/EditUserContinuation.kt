package app.remote2

import app.location.ObjectWrapper
import app.model.resource.Resource
import app.remote.UserRepository
import eu.garlatra.domain.requestBodies.EditUserRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun editUserContinuation(
    target: ObjectWrapper,
    body: EditUserRequestBody,
    callback: (Resource) -> Unit,
) {
    // Fails with ClassCastException unless the wrapped target is a UserRepository.
    val repository = target.target as UserRepository
    val result = repository.editUser(body)
    // Only the callback is moved to the main thread.
    withContext(Dispatchers.Main) { callback(result) }
}
