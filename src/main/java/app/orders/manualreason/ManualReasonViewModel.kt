/*
 * Lets this package refer to manualreason's ManualReasonViewModel by the same name.
 */
package app.orders.manualreason

typealias ManualReasonViewModel = manualreason.ManualReasonViewModel
