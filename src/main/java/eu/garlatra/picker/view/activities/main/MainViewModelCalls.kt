package eu.garlatra.picker.view.activities.main

import android.os.Build
import app.location.ObjectWrapper
import app.main.listeners.ScanViewModel
import app.main.listeners.ViewModelEventForwarder
import app.remote2.DeviceParams
import app.remote2.refreshTokenContinuation
import app.remote2.registerPickerDeviceContinuation
import app.remote2.sendLocationTask
import chat.ChatViewRef
import eu.garlatra.domain.requestBodies.RegisterPickerDeviceRequestBody
import eu.garlatra.domain.requestBodies.SendLocationRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapping.Mapper
import unnamed.AuthResultCallback

// The home screen reaches the view model's wrapped repositories under these names.

/** The identity calls (UserRepository). */
val ScanViewModel.identityUseCase: ObjectWrapper get() = receiptRepository

/** The device registration calls (PickerDeviceRequests). */
val ScanViewModel.deviceRepository: Mapper get() = mapper

/** The device registration calls, used to update the registered device's info. */
val ScanViewModel.userRepository: Mapper get() = mapper

/** The location calls (SendLocationCall). */
val ScanViewModel.locationRepository: ChatViewRef get() = userPrefs

/** Asks [url] for new tokens with [refreshToken]; the result goes to [callback]. */
suspend fun ObjectWrapper.refreshToken(url: String, refreshToken: String?, callback: AuthResultCallback) {
    refreshTokenContinuation(this, url, refreshToken.toString(), callback)
}

/** Registers this device under the push token [deviceId]. */
fun Mapper.registerDevice(deviceId: String, deviceName: String, callback: ViewModelEventForwarder) {
    // The app version is sent by updateDeviceInfo.
    val body = RegisterPickerDeviceRequestBody(deviceId, deviceName, null, "")
    CoroutineScope(Dispatchers.IO).launch { registerPickerDeviceContinuation(this@registerDevice, body, callback) }
}

/** Registers this device again with its push token and the app version in [params]. */
fun Mapper.updateDeviceInfo(params: DeviceParams, callback: ViewModelEventForwarder) {
    val body = RegisterPickerDeviceRequestBody(
        params.deviceID, "${Build.MANUFACTURER} ${Build.MODEL}", null, params.appVersion.toString()
    )
    CoroutineScope(Dispatchers.IO).launch { registerPickerDeviceContinuation(this@updateDeviceInfo, body, callback) }
}

/** Sends the picker's position and activity state. */
fun ChatViewRef.updateLocation(
    latitude: Double,
    longitude: Double,
    activityState: Int,
    deviceId: String?,
    uniqueDeviceId: String,
    bundleId: Long?,
    callback: ViewModelEventForwarder
) {
    val body = SendLocationRequestBody(latitude, longitude, activityState, deviceId, uniqueDeviceId, bundleId)
    CoroutineScope(Dispatchers.IO).launch { sendLocationTask(this@updateLocation, body, callback) }
}
