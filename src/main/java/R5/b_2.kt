package R5

import com.google.android.gms.common.api.Api

/** Play services API options (moved here by the shrinker): a is NO_OPTIONS. */
object b_2 {
    @JvmField
    val a: Api.ApiOptions.NoOptions = Api.ApiOptions.NO_OPTIONS
}
