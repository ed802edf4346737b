package analytics

/** The app's analytics events. */
typealias Analytics = app.permission.AmplitudeEvents
