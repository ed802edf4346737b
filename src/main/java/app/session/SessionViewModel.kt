package app.session

/** The delivery screen's view model (DeliveryActivity's). */
typealias SessionViewModel = deliveries.DeliveryViewModel
