package app.payscale

import app.model.resource.Resource

/** Merged result callback of a pay-scale view model. Kind 10: the pay scale was marked as seen. */
class PayScaleCallback(private val viewModel: PayScaleViewModel, private val kind: Int) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        viewModel.onPayScaleSeen(result)
    }
}
