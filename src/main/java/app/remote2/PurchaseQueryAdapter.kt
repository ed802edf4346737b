/*
 * Runs one of two BundleRepository2 calls, chosen by callKind. A callKind of 0 removes the bundle
 * named by a BundleIdParams argument, and any other value fetches bundles.
 */
package app.remote2

import app.remote.BundleRepository2
import app.shimmer.ShimmerBuilder

class PurchaseQueryAdapter(
    private val repository: BundleRepository2,
    private val callKind: Int,
) : ShimmerBuilder(3) {

    override suspend fun transformAsync(argument: Any?): Any = when (callKind) {
        0 -> repository.removeBundle((argument as BundleIdParams).bundleId)
        else -> {
            // This cast only checks the argument's type, and its value goes unused.
            argument as RequestBundleContinuation
            repository.fetchBundle()
        }
    }
}
