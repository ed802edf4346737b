/*
 * Forwards a Resource to one of the view model's two holders: mode 0 passes it to stateData.j and
 * any other mode to eventData.j. A non-Resource argument fails the cast.
 */
package app.forgotpassword

import kotlin.jvm.internal.Lambda
import app.model.resource.Resource

class ForgotPasswordStateForwarder(private val viewModel: ForgotPasswordViewModel, private val mode: Int) : Lambda<Any?>(1), ec.c_2<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (this.mode) {
            0 -> {
                var resource = result as Resource<*>
                viewModel.stateData.j(resource)
            }
            else -> {
                var resource2 = result as Resource<*>
                viewModel.eventData.j(resource2)
            }
        }
        return Rb.A_2.a
    }
}
