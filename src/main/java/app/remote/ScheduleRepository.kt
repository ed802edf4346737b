/*
 * Loads the schedule calendar and today's shopper working times through an authenticated
 * ScheduleApi service, wrapping each list with the server message in a Resource via ErrorMapper.
 * getShopperWorkTimes also writes its list to shared preferences under "shopper_working_times".
 * That write happens only when the message equals "success" and the list is non-null. Both methods
 * take a new service per attempt and call themselves again when ErrorMapper reports an exception
 * as recoverable.
 */
package app.remote

import android.support.v4.media.session.b_2
import androidx.core.content.edit
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import api.ScheduleApi
import app.model.resource.Resource
import eu.garlatra.domain.models.Schedule
import eu.garlatra.domain.models.ShopperWorkTime
import eu.garlatra.domain.models.Time

class ScheduleRepository(private val resultFactory: ErrorMapper, private val serviceProvider: AuthInterceptor)
{
    suspend fun getSchedules(): Resource<List<Schedule>>
    {
        return try
        {
            val service = serviceProvider.callApi(ScheduleApi::class.java, true)
            val response = service.getSchedules()
            // A null response or schedule list gives null data; a date whose times list is null
            // keeps a null list rather than an empty one.
            val schedules = response?.schedules?.map {
                Schedule(it.date, it.times?.map {
                    Time(it.time, it.area)
                })
            }
            resultFactory.toResult(
                response?.message,
                schedules
            )
        }
        catch (ex: Exception)
        {
            return if (resultFactory.retryOnUnauthorized(ex, serviceProvider))
                getSchedules()
            else
                resultFactory.toErrorResult(ex)
        }
    }

    suspend fun getShopperWorkTimes(): Resource<List<ShopperWorkTime>>
    {
        return try
        {
            val service = serviceProvider.callApi(ScheduleApi::class.java, true)
            val response = service.getTodaySchedule()

            // Keeps a serialized copy of the working times after a successful request
            if (response?.message == "success")
            {
                // An empty list is still written, overwriting any earlier value under the same
                // key.
                val schedules = response?.schedules?.map {
                    ShopperWorkTime(it.StartTime, it.EndTime)
                }
                if (schedules != null)
                {
                    val json = p8.m_2().i(schedules)
                    b_2.sharedPreferences.edit {
                        putString("shopper_working_times", json)
                    }
                }
            }

            // The list is mapped again and returned whatever the message. A reply with another
            // message still yields its working times but leaves the stored copy unchanged.
            val schedules = response?.schedules?.map {
                ShopperWorkTime(it.StartTime, it.EndTime)
            }
            resultFactory.toResult(
                response?.message,
                schedules
            )
        }
        catch (ex: Exception)
        {
            return if (resultFactory.retryOnUnauthorized(ex, serviceProvider))
                getShopperWorkTimes()
            else
                resultFactory.toErrorResult(ex)
        }
    }
}
