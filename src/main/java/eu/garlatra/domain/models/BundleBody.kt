/*
 * Groups the current bundle, on-demand bundles, the next prebundle and the new payscale. Only
 * showCallToAction is non-null.
 */
package eu.garlatra.domain.models

data class BundleBody(
    val lstOrder: OrderBundle?,
    val onDemandBundles: List<OrderBundle>?,
    val isCheckedIn: Boolean?,
    val nextPrebundle: Prebundle?,
    val newPayscale: Payscale?,
    val showCallToAction: Boolean,
    val bundleType: Int?
)
