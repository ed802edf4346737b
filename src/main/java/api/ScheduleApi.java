/*
 * Reads the picker's schedules without parameters, returning today's work times as a
 * ShopperWorkTimesBody and the full schedule list as a ScheduleBodyEntity.
 */
package api;

import eu.garlatra.data.entities.ScheduleBodyEntity;
import eu.garlatra.data.entities.ShopperWorkTimesBody;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

public interface ScheduleApi {
    @GET("v7/picker/GetTodaySchedule")
    Object getTodaySchedule(Continuation<? super ShopperWorkTimesBody> continuation);

    @GET("v7/picker/Schedules")
    Object getSchedules(Continuation<? super ScheduleBodyEntity> continuation);
}
