package L4

import app.orders.BundleFragment
import app.orders.ViewModelCallback
import app.remote2.MarkPayScaleSeenJob
import eu.garlatra.domain.requestBodies.PayScaleSeenRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dialog actions chosen by kind; 14 answers the orders page's new pay scale notice by marking the
 * pay scale seen.
 */
class ChangeNotifyContinuation(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            14 -> {
                val fragment = target as BundleFragment
                // Nothing is sent without a pay scale id.
                val id = fragment.payscaleId ?: return
                fragment.requireBaseActivity().showLoading()
                val viewModel = fragment.viewModel
                val useCase = viewModel.payscaleUseCase
                val job = MarkPayScaleSeenJob(useCase, PayScaleSeenRequestBody(id), ViewModelCallback(viewModel, 1))
                useCase.job = CoroutineScope(Dispatchers.IO).launch { job.run() }
            }
            else -> {}
        }
    }
}
