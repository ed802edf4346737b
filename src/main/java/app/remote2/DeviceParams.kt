/*
 * Holds a device ID and an optional app version, with hashCode and toString also folding in a
 * fixed clientId field.
 */
package app.remote2

data class DeviceParams(
    val deviceID: String,
    val appVersion: String?
) {
    private val clientId = "YOUR_CLIENT_ID"

    override fun hashCode(): Int {
        return (deviceID.hashCode() * 31 + (appVersion?.hashCode() ?: 0)) * 31 + clientId.hashCode()
    }

    override fun toString(): String {
        return "Params(deviceID=$deviceID, appVersion=$appVersion, clientId=$clientId)"
    }
}
