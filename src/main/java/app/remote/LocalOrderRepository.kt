package app.remote

/** The repository the delivery screen reports delivered orders through (DeliverOrderSender). */
typealias LocalOrderRepository = DeliverOrderSender
