/*
 * Lets code in app.dates use dates.DateController without importing its package.
 */
package app.dates

typealias DateController = dates.DateController
