/*
 * Puts one of seven repository or use-case types behind the single transformAsync entry of
 * ShimmerBuilder. The public constructor overload chosen at construction fixes kind3, and
 * transformAsync switches on it, casting the stored repository back and the untyped params into
 * the matching parameter class. The params passed in must therefore agree with the kind, or a
 * ClassCastException is thrown.
 */
package app.remote2

import app.remote.CategoryRepository
import app.remote.CategoryProductsFetcher
import app.remote.ResponseFetcher
import app.remote.DrariLixRepository
import app.remote.CheckAppVersionUseCase
import app.remote.SearchProductsUseCase
import app.remote.FetchTimelineUseCase
import app.shimmer.ShimmerBuilder

// One adapter serving several repositories; kind3 selects which repository call runs.
class RepositoryCallAdapter private constructor(
    val kind3: Int,
    val repository: Any,
) : ShimmerBuilder(3) {

    /**
     * Codes 0 to 6 are assigned only by these overloads; the private primary constructor keeps
     * kind3 and the repository type in step.
     */
    constructor(repository: CategoryProductsFetcher) : this(0, repository)

    constructor(repository: CategoryRepository) : this(1, repository)

    constructor(repository: DrariLixRepository) : this(2, repository)

    constructor(forceUpdateRepository: CheckAppVersionUseCase) : this(3, forceUpdateRepository)

    constructor(repository: ResponseFetcher) : this(4, repository)

    constructor(repository: SearchProductsUseCase) : this(5, repository)

    constructor(timeLineRepository: FetchTimelineUseCase) : this(6, timeLineRepository)

    override suspend fun transformAsync(params: Any?): Any? {
        return when (kind3) {
            0 -> {
                // For example, an adapter built from a CategoryProductsFetcher has kind3 0, so
                // params must be BundleParams, and a null categoryId is passed through as is.
                val bundleParams = params as BundleParams
                (repository as CategoryProductsFetcher).fetchCategoryProducts(bundleParams.bundleId, bundleParams.categoryId)
            }
            1 -> (repository as CategoryRepository).fetchCategoryTree((params as CategoryTreeParams).id)
            // This branch and kind 4 read no params, so any value, including null, is accepted.
            2 -> (repository as DrariLixRepository).getDrariLix()
            3 -> {
                val versionParams = params as AppVersionParams
                (repository as CheckAppVersionUseCase).checkAppVersion(
                    versionParams.version,
                    versionParams.platform, "YOUR_APP_ID")
            }
            4 -> (repository as ResponseFetcher).fetchResponse()
            5 -> {
                val searchParams = params as ProductSearchParams
                (repository as SearchProductsUseCase).searchProducts(searchParams.shopId, searchParams.query, searchParams.refresh)
            }
            else -> {
                // This branch is reached only by kind 6, the last code the constructors assign, so
                // params must be TimelineParams.
                val timelineParams = params as TimelineParams
                (repository as FetchTimelineUseCase).fetchTimeline(timelineParams.bundleId, timelineParams.orderId)
            }
        }
    }
}
