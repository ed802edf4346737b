/*
 * Reads one order's stored details from the local DAO, maps the row field by field to the domain
 * model, and delivers a Resource to the callback on the main dispatcher. An exception from the
 * lookup or mapping becomes an error Resource.
 */
package app.remote2

import app.data.remote.ErrorMapper
import app.model.resource.Resource
import app.remote.AmplitudeOrderDetailsRepository
import eu.garlatra.domain.models.AmplitudeOrderDetails
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchAmplitudeOrderDetailsTask(service: c_2, orderId: Long, callback: (Resource<*>) -> Unit) {
    // The cast sits outside the try, so a wrong service type throws instead of becoming an error
    // Resource.
    val repository = service.b as AmplitudeOrderDetailsRepository
    val result: Resource<*>
    result = try {
        val dbEntry = repository.amplitudeOrderDetailsDao.getByOrderId(orderId)
        val domainModel = if (dbEntry != null) {
            AmplitudeOrderDetails(
                dbEntry.IsManual,
                dbEntry.SubPreferenceID,
                dbEntry.BagPreferenceID,
                dbEntry.StoreID,
                dbEntry.StoreName,
                dbEntry.CityID,
                dbEntry.CityName,
                dbEntry.Ordersize,
                dbEntry.OrderID,
                dbEntry.MergedOrdersCount
            )
        } else {
            // A missing row is not an error: null goes to toResult as the data.
            null
        }
        ErrorMapper.toResult(null, domainModel)
    } catch (ex: Exception) {
        ErrorMapper.toErrorResult(ex)
    }
    withContext(Dispatchers.Main) {
        notifyStatusTask(callback, result)
    }
}
