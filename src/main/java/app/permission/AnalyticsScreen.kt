package app.permission

/** The screens analytics events are tracked from (the same values as AnalyticsEvent). */
typealias AnalyticsScreen = AnalyticsEvent
