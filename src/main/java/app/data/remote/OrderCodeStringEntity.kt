package app.data.remote

/** A text handed back when a receipt image has been saved with its order ("Success"). */
typealias OrderCodeStringEntity = String
