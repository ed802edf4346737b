package app.location

import app.remote2.sendLocationTask
import chat.ChatViewRef
import eu.garlatra.domain.requestBodies.SendLocationRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the picker's position with its activity state from the location service, off the main
 * thread; the result goes to callback (a LocationUpdateHandler).
 */
fun ChatViewRef.sendLocation(
    latitude: Double,
    longitude: Double,
    pickerActivity: Int,
    deviceId: String?,
    uniqueDeviceId: String,
    bundleId: Long?,
    callback: (Any?) -> Unit
) {
    val body = SendLocationRequestBody(latitude, longitude, pickerActivity, deviceId, uniqueDeviceId, bundleId)
    CoroutineScope(Dispatchers.IO).launch { sendLocationTask(this@sendLocation, body) { callback(it) } }
}
