package A5

import app.location.LocationViewModel
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Merged success listener, switched on kind. Kind 20: the location settings allow the
 * LocationViewModel's request, so its updates start; each location becomes the live data's value.
 */
class b_2(val kind: Int, val target: Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            20 -> {
                val viewModel = target as LocationViewModel
                viewModel.locationClient.d(viewModel.locationRequest, viewModel.locationCallback) { location ->
                    viewModel.value = location
                }
            }
        }
    }
}
