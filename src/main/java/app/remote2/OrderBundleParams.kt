/*
 * Pairs a nullable bundle id with a nullable order id.
 */
package app.remote2

data class OrderBundleParams(
    val bundleId: Long?,
    val orderId: Long?,
) {
    override fun toString(): String = "Params(bundleId=$bundleId, orderId=$orderId)"
}
