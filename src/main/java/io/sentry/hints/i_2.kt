package io.sentry.hints

/**
 * Common type of the app's enum companions (types.OrderItemType's, ScreenType's).
 */
open class i_2
