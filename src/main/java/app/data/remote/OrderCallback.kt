package app.data.remote

/**
 * Told when an uploaded receipt image has been saved with its order's stored receipts; list holds
 * the save's result text.
 */
interface OrderCallback {
    fun onReceiptsFetched(list: MutableList<OrderCodeStringEntity>)
}
