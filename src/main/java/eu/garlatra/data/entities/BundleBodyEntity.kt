/*
 * Groups a single bundle, a list of on-demand bundles, prebundle and payscale data with status
 * flags; every field is nullable except showCallToAction.
 */
package eu.garlatra.data.entities

data class BundleBodyEntity(
    val message: String?,
    val success: Boolean?,
    val forceUpdate: Boolean?,
    val lstOrder:BundleEntity?,
    val onDemandBundles:List<BundleEntity>?,
    val isCheckedIn: Boolean?,
    val nextPrebundle: PrebundleEntity?,
    val newPayscale: PayscaleEntity?,
    val showCallToAction: Boolean,
    val  bundleType:Int?
)
