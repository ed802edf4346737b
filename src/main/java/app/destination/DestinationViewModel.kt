package app.destination

/** The delivery destination screen's view model (DeliveryFragment's). */
typealias DestinationViewModel = order.delivery.ui.DeliveryViewModel
