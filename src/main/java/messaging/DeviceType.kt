package messaging

/** The platform sent as DeviceTypeID when a device is registered for pushes. */
enum class DeviceType(val id: String) {
    ANDROID("1")
}
