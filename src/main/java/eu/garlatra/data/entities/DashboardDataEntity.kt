/*
 * Groups the dashboard payload: one required rate, lists of statistics, dates, ratings and rate
 * tags, plus two nullable fields.
 */
package eu.garlatra.data.entities

data class DashboardDataEntity (
    val Rate: DashboardRateEntity,
    val Statistics: ArrayList<DashboardStatisticEntity>,
    val Dates: ArrayList<DashboardDateEntity>,
    val ShowRatings: Boolean?,
    val Ratings: ArrayList<CustomerRatingEntity>,
    val RateTags: ArrayList<DashboardRateTagEntity>,
    val LastRatedOrdersCount: String?
)
