package mapping

/**
 * Holds one repository for the coroutine that calls it (the DI code names it RequestHandler), e.g.
 * PickerDeviceRequests for the home screen's device registration.
 */
open class Mapper(@JvmField val target: Any?) {
    /** The wrapped object when it is a screen's fragment (the order lists' scope). */
    val fragment: Any?
        get() = target
}
