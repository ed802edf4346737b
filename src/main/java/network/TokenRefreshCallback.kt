package network

import app.location.ObjectWrapper
import app.model.resource.Resource
import eu.garlatra.domain.models.AuthResponse
import eu.garlatra.domain.models.Status
import session.ExpiryDateUtils

/**
 * The end of a token refresh made through [identityUseCase] before a call that needs a valid
 * token: new tokens are stored, then [retry] repeats the call. A failed refresh retries too, so
 * the call's own error reaches the screen.
 */
class TokenRefreshCallback(
    val identityUseCase: ObjectWrapper,
    val retry: () -> Unit
) : (Resource<AuthResponse>) -> Unit {
    override fun invoke(result: Resource<AuthResponse>) {
        if (result.status == Status.SUCCESS) {
            ExpiryDateUtils.saveTokens(result.data?.tokens)
        }
        retry()
    }
}
