package R5

import com.google.android.gms.common.api.Api

/** Play services API options (moved here by the shrinker): defaultOptions is NO_OPTIONS. */
object DeferredAction {
    @JvmField
    val defaultOptions: Api.ApiOptions.NoOptions = Api.ApiOptions.NO_OPTIONS
}
