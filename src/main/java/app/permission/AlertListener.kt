package app.permission

/** Answer of the call alert: the picker chose not to call the customer. */
interface AlertListener {
    fun cancelOrder()
}
