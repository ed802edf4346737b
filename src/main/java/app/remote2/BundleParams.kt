/*
 * Carries a bundle id and optional category id into fetchCategoryProducts.
 */
package app.remote2

data class BundleParams(
    val bundleId: Long,
    val categoryId: Long?,
) {
    override fun toString(): String = "Params(bundleId=$bundleId, categoryId=$categoryId)"
}
