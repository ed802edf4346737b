/*
 * Gives io.sentry.config.a_2 the name DialogHelper in this package.
 */
package app.dialog

typealias DialogHelper = io.sentry.config.a_2
