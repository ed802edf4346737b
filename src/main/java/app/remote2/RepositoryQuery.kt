/*
 * Routes one async transform to a repository call by mode: mode 0 fetches order dates, and any
 * other mode fetches orders for the SearchParams value and page.
 */
package app.remote2

import app.remote.MyOrderRepository
import app.shimmer.ShimmerBuilder

class RepositoryQuery(
    private val repository: MyOrderRepository,
    private val mode: Int
) : ShimmerBuilder(3, '\u0000') {

  override suspend fun transformAsync(input: Any?):Any? = when(mode) {
    0 -> {
        val request = input as RequestBundleContinuation
        repository.fetchOrderDates()
    }

    else -> {
        val params = input as SearchParams
        repository.fetchOrders(params.value, params.page)
    }
  }
}
