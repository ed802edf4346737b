package permission

/** The app's analytics events. */
typealias EventLogger = app.permission.AmplitudeEvents
