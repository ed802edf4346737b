package analytics

/** The Amplitude tracker, under the name the consumer info cards use. */
typealias AnalyticsFactory = app.permission.AmplitudeEvents
