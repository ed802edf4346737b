/*
 * Device ID, name and app version are required; only DeviceTypeID may be null.
 */
package eu.garlatra.domain.requestBodies

class RegisterPickerDeviceRequestBody(var DeviceID: String,var DeviceName: String, var DeviceTypeID: String?,var AppVersion: String)
