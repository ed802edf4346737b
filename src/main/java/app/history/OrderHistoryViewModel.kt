package app.history

/** The delivery receipt screen's view model (CydaLixActivity's). */
typealias OrderHistoryViewModel = cydalix.CydaLixViewModel
