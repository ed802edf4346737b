package ui

/** The activity a wrapper acts for. */
typealias HostActivity = android.app.Activity
