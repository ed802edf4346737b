/*
 * Holds one bundle id, which PurchaseQueryAdapter reads when it removes a bundle.
 */
package app.remote2

data class BundleIdParams(
    val bundleId: String,
) {
    override fun toString(): String = "Params(bundleID=$bundleId)"
}
