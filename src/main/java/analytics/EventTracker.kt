package analytics

/** The app's analytics events, under the name the delivery screen uses. */
typealias EventTracker = app.permission.AmplitudeEvents
