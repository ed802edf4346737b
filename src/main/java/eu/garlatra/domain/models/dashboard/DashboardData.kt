/*
 * Bundles one dashboard's rate, statistics and date options, plus rating details that may be null,
 * into one value-compared object.
 */
package eu.garlatra.domain.models.dashboard

data class DashboardData(
        val rate: DashboardRate,
        val statistics: List<DashboardStatistic>,
        val dates: List<DashboardDate>,
        val showRatings: Boolean?,
        val ratings: List<DashboardCustomerRating>?,
        val rateTags: List<DashboardRateTag>?,
        val lastRatedOrdersCount: String?
)
