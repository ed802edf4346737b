/*
 * Converts the server's dashboard statistics reply into the app's DashboardData in a single
 * expression, passing each field by position to the model constructors. Every list in the reply is
 * mapped element by element, so the model keeps the order and count of the reply's statistics,
 * dates, ratings and rate tags.
 */
package app.mapper.dashboard

import eu.garlatra.data.entities.DashboardBodyEntity
import eu.garlatra.domain.models.dashboard.DashboardCustomerRating
import eu.garlatra.domain.models.dashboard.DashboardData
import eu.garlatra.domain.models.dashboard.DashboardDate
import eu.garlatra.domain.models.dashboard.DashboardRate
import eu.garlatra.domain.models.dashboard.DashboardRateTag
import eu.garlatra.domain.models.dashboard.DashboardStatistic
import eu.garlatra.domain.models.dashboard.MetricRanges

/** The statistics reply as the server sends it, in the app's dashboard model. */
fun DashboardBodyEntity.toDashboardEntity(): DashboardData = DashboardData(
    DashboardRate(data.Rate.Name, data.Rate.Value, data.Rate.TypeID),
    data.Statistics.map { stat ->
        DashboardStatistic(
            stat.Name,
            stat.Value,
            stat.TypeID,
            stat.Sequence,
            stat.MetricID,
            stat.Symbol,
            stat.MetricRanges?.map {
                // Only the metric ranges are optional: a statistic sent without them keeps null,
                // while an empty list maps to an empty list.
                MetricRanges(it.ID, it.MetricID, it.Threshold, it.MetricUnitType, it.Title, it.Desciption, it.Icon, it.Color, it.Percent)
            },
            stat.Percent
        )
    },
    data.Dates.map { DashboardDate(it.Name, it.Value) },
    data.ShowRatings,
    data.Ratings.map { DashboardCustomerRating(it.Rate, it.Count) },
    data.RateTags.map { DashboardRateTag(it.Tag, it.CustomerCount, it.IconUrl) },
    data.LastRatedOrdersCount
)
