package app.auth

import app.location.ObjectWrapper
import app.model.resource.Resource
import eu.garlatra.domain.models.AuthResponse
import eu.garlatra.domain.models.Status
import session.ExpiryDateUtils

/**
 * The end of a token refresh started for a background service: new tokens are stored; a failed
 * refresh goes to onFailure (which signs the user out on a 401). identityUseCase is the identity
 * repository the refresh went through.
 */
class RefreshTokenCallback(
    val identityUseCase: ObjectWrapper?,
    val onFailure: (Resource<*>) -> Unit
) : (Resource<AuthResponse>) -> Unit {
    override fun invoke(result: Resource<AuthResponse>) {
        if (result.status == Status.SUCCESS) {
            ExpiryDateUtils.saveTokens(result.data?.tokens)
        } else {
            onFailure(result)
        }
    }
}
