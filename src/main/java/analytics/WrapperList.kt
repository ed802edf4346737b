package analytics

/**
 * Holds one repository for the coroutine that calls it, e.g. RequestRepository for the picking
 * start, picking end and bundle requests.
 */
open class WrapperList(@JvmField val orderList: Any?)
