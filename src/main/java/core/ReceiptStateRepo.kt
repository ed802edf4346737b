package core

/**
 * Holds one repository for the coroutine that calls it, e.g. ReceiptRequests for the receipt
 * screens' bag count, receipt sending and receipt image removal.
 */
open class ReceiptStateRepo(@JvmField val api: Any?) {
    /** The running call's job, if one was started. */
    @JvmField
    var second: kotlinx.coroutines.Job? = null
}
