package A5

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.model.resource.Resource
import app.orders.BundleFragment
import app.orders.SharedViewModel

/**
 * Result callbacks chosen by kind: 18 is the orders page coming back from a screen it opened,
 * which reloads the bundle; 1 passes a request's result to the orders page's loading channel.
 */
class ResultCallback(@JvmField val kind: Int, @JvmField val target: Any?) :
    ActivityResultCallback<ActivityResult>, (Resource<*>) -> Unit {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            18 -> (target as BundleFragment).loadBundle()
            else -> {}
        }
    }

    override fun invoke(result: Resource<*>) {
        when (kind) {
            1 -> (target as SharedViewModel).errorState.j(result)
            else -> {}
        }
    }
}
