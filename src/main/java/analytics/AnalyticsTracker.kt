package analytics

/** The app's analytics events, under the name the profile page uses. */
typealias AnalyticsTracker = app.permission.AmplitudeEvents
