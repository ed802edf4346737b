/*
 * Gives app.core.AnalyticsTracker the name PayScaleSeenUseCase within this package.
 */
package app.usecase

typealias PayScaleSeenUseCase = app.core.AnalyticsTracker
