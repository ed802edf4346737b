/*
 * Loads the bundle timeline for a store and order, but only for a stored user whose profile
 * enables it. On each call, the user is parsed from the JSON saved under the user_data preference
 * key. If that user is absent or the flag is off, an error result is returned without any network
 * call. Otherwise the API entries are mapped to domain TimeLine items.
 */
package app.remote

import android.support.v4.media.session.b_2.sharedPreferences
import api.BundleTimelineApi
import app.data.json.JsonParser
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.TimeLine
import eu.garlatra.domain.models.User

class FetchTimelineUseCase(
    private val resultFactory: ErrorMapper,
    private val serviceProvider: AuthInterceptor
) {
    suspend fun fetchTimeline(
        storeId: Long?,
        orderId: Long?
    ): Resource<List<TimeLine>> {
        val parser = JsonParser()
        val user = parser.fromJson(User::class.java, sharedPreferences.getString("user_data", null)) as User?
        return if (user == null || !user.showBundleTimeline) {
            resultFactory.toErrorResult(Exception("Not Available"))
        } else {
            try {
                val responseBundle =
                    serviceProvider.callApi(BundleTimelineApi::class.java, true)
                        .getBundleTimeline(
                            storeId,
                            orderId
                        )
                // Entry order is kept. Each API entry's Title, Time and Location become one
                // TimeLine, so three entries yield a three-item list.
                val mapBundle = responseBundle.timeline.map {
                    TimeLine(
                        it.Title,
                        it.Time,
                        it.Location
                    )
                }
                resultFactory.toResult(data = mapBundle)
            } catch (e: Exception) {
                if (resultFactory.retryOnUnauthorized(e, serviceProvider)) {
                    // The repeated call starts from the top, so it reads and checks the stored
                    // user again before calling the API.
                    fetchTimeline(storeId, orderId)
                } else {
                    resultFactory.toErrorResult(e)
                }
            }
        }

    }
}
