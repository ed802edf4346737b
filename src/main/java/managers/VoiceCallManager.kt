package managers

/** The hang-up receiver reaches the call through this name. */
typealias VoiceCallManager = app.permission.CallManager
