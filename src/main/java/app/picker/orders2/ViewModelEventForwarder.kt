package app.picker.orders2

import kotlin.jvm.internal.Lambda
import app.model.resource.Resource

/** Passes loaded results on to the matching live data of [OrderDetailsViewModel]. */
class ViewModelEventForwarder(viewModel: OrderDetailsViewModel, kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val kind: Int = kind

    @JvmField
    val viewModel: OrderDetailsViewModel = viewModel

    /**
     * Kinds 0 to 4 go to statusResult, orderResult, resultData, pickLiveData and orderProductResult.
     * Any other kind also goes to orderResult. Every kind returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val resource = o as Resource<*>
                viewModel.statusResult.setValue(resource)
                return Unit
            }
            1 -> {
                val resource = o as Resource<*>
                viewModel.orderResult.setValue(resource)
                return Unit
            }
            2 -> {
                val resource = o as Resource<*>
                // Only the data is passed on, so the status, code and message are lost for this
                // kind.
                viewModel.resultData.setValue(resource.data)
                return Unit
            }
            3 -> {
                val resource = o as Resource<*>
                viewModel.pickLiveData.setValue(resource)
                return Unit
            }
            4 -> {
                val resource = o as Resource<*>
                viewModel.orderProductResult.setValue(resource)
                return Unit
            }
            else -> {
                val resource = o as Resource<*>
                viewModel.orderResult.setValue(resource)
                return Unit
            }
        }
    }
}
