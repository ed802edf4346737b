package app.consumer

/** The consumer request screen's view model (ConsumerRequestActivity's). */
typealias ConsumerRequestViewModel = requests.ConsumerRequestViewModel
