/*
 * Fetches dashboard statistics for a range string; a null range is left out of the query.
 */
package api;

import eu.garlatra.data.entities.DashboardBodyEntity;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PickerStatisticsApi {
    @GET("v7/Picker/PickerStatistics")
    Object getPickerStatistics(@Query("range") String str, Continuation<? super DashboardBodyEntity> continuation);
}
