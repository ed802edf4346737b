/*
 * Fetches picker statistics for the given authKey and maps them to a DashboardEntity inside a
 * Resource. On any exception, retryOnUnauthorized decides whether to fetch again with the same
 * authKey or to return ErrorMapper.toErrorResult.
 */
package app.remote

import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.mapper.dashboard.toDashboardEntity
import app.model.resource.Resource
import api.PickerStatisticsApi
import eu.garlatra.data.entities.DashboardBodyEntity
import eu.garlatra.domain.models.DashboardEntity

class DashboardFetcher(
    private val resultFactory: ErrorMapper,
    private val serviceLocator: AuthInterceptor
) {

    suspend fun fetchDashboard(authKey: String): Resource<DashboardEntity> {
        return try {
            val response: DashboardBodyEntity? = serviceLocator.callApi<PickerStatisticsApi>(true)
                .getPickerStatistics(authKey)
            // A null body maps to a null value rather than an empty dashboard.
            ErrorMapper.toResult(
                message = null,
                response?.toDashboardEntity()
            )
        } catch (e: Exception) {
            return if (resultFactory.retryOnUnauthorized(e, serviceLocator)) {
                fetchDashboard(authKey)
            } else ErrorMapper.toErrorResult(e)
        }
    }
}
