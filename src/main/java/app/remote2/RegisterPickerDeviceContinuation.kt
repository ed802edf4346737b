/*
 * Registers a picker device by sending body through the PickerDeviceRequests held in
 * target.target. It then calls callback with the Resource result on the main dispatcher.
 */
package app.remote2

import app.app.mapper.Mapper
import app.model.resource.Resource
import app.remote.PickerDeviceRequests
import eu.garlatra.domain.requestBodies.RegisterPickerDeviceRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun registerPickerDeviceContinuation(
    target: Mapper,
    body: RegisterPickerDeviceRequestBody,
    callback: (Resource<*>) -> Unit
) {
    val repository = target.target as PickerDeviceRequests
    val result = repository.registerPickerDevice(body)
    withContext(Dispatchers.Main) { callback(result) }
}
