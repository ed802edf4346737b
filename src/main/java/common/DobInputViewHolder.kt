package common

import app.location.ObjectWrapper
import app.model.resource.Resource
import eu.garlatra.domain.models.AuthResponse
import eu.garlatra.domain.models.Status
import session.ExpiryDateUtils

/**
 * Handles a token refresh made through [identityUseCase]: a successful result stores the new
 * tokens, then every result is passed on to [callback].
 */
class DobInputViewHolder(
    @JvmField val identityUseCase: ObjectWrapper,
    @JvmField val callback: (Resource<*>) -> Unit
) {
    fun onTokenResult(result: Resource<AuthResponse>) {
        if (result.status == Status.SUCCESS && result.data?.tokens != null) {
            ExpiryDateUtils.saveTokens(result.data.tokens)
        }
        callback(result)
    }
}
