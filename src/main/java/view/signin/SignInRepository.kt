package view.signin

import app.model.resource.Resource
import app.remote2.AppVersionParams
import app.remote2.DeviceParams
import app.remote2.RepositoryCallAdapter

/** The sign-in screen's call besides signing in: the app version check. */
class SignInRepository(private val appVersionCall: RepositoryCallAdapter) {

    /**
     * Sends this device's parameters (its id and app version) to the app version check; its result (a Response whose
     * forceUpdate asks for a newer app) goes to [callback] on the main thread.
     */
    fun sendDeviceParams(params: DeviceParams, callback: (Resource<*>) -> Unit) {
        appVersionCall.execute(AppVersionParams(params.deviceID, params.appVersion.toString()), callback)
    }
}
