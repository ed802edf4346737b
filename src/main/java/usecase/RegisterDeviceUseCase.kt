package usecase

import android.content.Context
import app.remote.PickerDeviceRequests
import eu.garlatra.domain.requestBodies.RegisterPickerDeviceRequestBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messaging.DeviceType

/**
 * Registers this device with the backend under its push token and the app's version, off the
 * main thread. The reply is not needed by the push service, so it is dropped.
 */
class RegisterDeviceUseCase @Inject constructor(
    private val context: Context,
    private val requests: PickerDeviceRequests
) {
    fun execute(deviceId: String, deviceName: String, deviceType: DeviceType) {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
        val body = RegisterPickerDeviceRequestBody(deviceId, deviceName, deviceType.id, version)
        CoroutineScope(Dispatchers.IO).launch { requests.registerPickerDevice(body) }
    }
}
