package actions

/** The receipt screen's name for the callbacks its camera permission check hands on. */
typealias ActivityCallback = app.main.listeners.PickerCallbacks
