package unnamed

import app.model.resource.Resource
import eu.garlatra.domain.models.AuthResponse

/** Receives the result of a sign-in or a token refresh, on the main thread. */
fun interface AuthResultCallback {
    fun onResult(result: Resource<AuthResponse>)
}
