package usecase

import app.remote.PickerDeviceRequests
import eu.garlatra.domain.requestBodies.RegisterPickerDeviceRequestBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messaging.DeviceType

/**
 * Registers this device with the backend under its push token, off the main thread. The reply
 * is not needed by the push service, so it is dropped; the app version is sent later by the home
 * screen's updateDeviceInfo.
 */
class RegisterDeviceUseCase @Inject constructor(private val requests: PickerDeviceRequests) {
    fun execute(deviceId: String, deviceName: String, deviceType: DeviceType) {
        val body = RegisterPickerDeviceRequestBody(deviceId, deviceName, deviceType.id, "")
        CoroutineScope(Dispatchers.IO).launch { requests.registerPickerDevice(body) }
    }
}
