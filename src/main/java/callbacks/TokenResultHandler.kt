package callbacks

import app.model.resource.Resource
import common.DobInputViewHolder
import eu.garlatra.domain.models.AuthResponse
import unnamed.AuthResultCallback

/** Passes a token result on to [handler]; kind 1 is the token refresh. */
class TokenResultHandler(@JvmField val handler: DobInputViewHolder, @JvmField val kind: Int) :
    AuthResultCallback {
    override fun onResult(result: Resource<AuthResponse>) {
        handler.onTokenResult(result)
    }
}
