package app.core

import app.profile.ProfileFragment

/** A dialog's confirm action for [target]; [kind] 16 signs the picker out from the profile page. */
class RequestBundleContinuation(private val kind: Int, private val target: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            16 -> (target as ProfileFragment).run {
                requireBaseActivity().showLoading()
                viewModel.logout()
            }
        }
    }
}
