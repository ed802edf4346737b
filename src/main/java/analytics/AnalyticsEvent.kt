package analytics

/** Where an analytics event was raised from, under the name the profile page uses. */
typealias AnalyticsEvent = app.permission.AnalyticsEvent
