/*
 * Holds coordinates as doubles plus an activity code; DeviceID and BundleID are nullable, and
 * UniqueDeviceID is required.
 */
package eu.garlatra.domain.requestBodies

class SendLocationRequestBody (
        var Latitude: Double,
        var Longitude: Double,
        var PickerActivity: Int,
        var DeviceID: String?,
        var UniqueDeviceID: String,
        var BundleID: Long?
)
