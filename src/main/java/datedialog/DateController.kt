/*
 * Lets this package use dates.DateController, the dashboard's period sheet, by name.
 */
package datedialog

typealias DateController = dates.DateController
