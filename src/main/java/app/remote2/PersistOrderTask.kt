/*
 * Saves a status for one order through the DAO, printing and swallowing an exception from the save
 * so it does not reach the caller.
 */
package app.remote2

import app.remote.AmplitudeOrderDetailsRepository
import io.sentry.internal.debugmeta.c_2

suspend fun persistOrderTask(service: c_2, orderId: Long, status: Int) {
    val repository = service.b as AmplitudeOrderDetailsRepository
    try {
        repository.amplitudeOrderDetailsDao.saveOrderStatus(status, orderId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
