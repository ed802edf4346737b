/*
 * Loads shopper work times from the ScheduleRepository held in target.target. On the main
 * dispatcher it then hands callback and the Resource result to OverlayShutterStateAction.
 */
package app.remote2

import app.location.ObjectWrapper
import app.model.resource.Resource
import app.orders.ViewModelCallback
import app.remote.ScheduleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sessionLoadContinuation(
    target: ObjectWrapper,
    callback: ViewModelCallback,
) {
    val repository = target.target as ScheduleRepository
    val result: Resource<*> = repository.getShopperWorkTimes()
    withContext(Dispatchers.Main) { OverlayShutterStateAction(callback, result) }
}
