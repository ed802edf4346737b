package app.auth

/** The order detail screen's view model (OrderDetailFragment's). */
typealias AuthViewModel = app.picker.orders.OrderViewModel
