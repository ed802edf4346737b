package unnamed

import app.model.resource.Resource
import eu.garlatra.domain.models.AuthResponse

/**
 * Merged result callback, switched on kind. Kind 1 hands a token refresh result to a
 * RefreshTokenCallback (target).
 */
class CallbackAdapter(val target: Any?, val kind: Int) : AuthResultCallback {
    override fun onResult(result: Resource<AuthResponse>) {
        when (kind) {
            1 -> (target as app.auth.RefreshTokenCallback).invoke(result)
        }
    }
}
