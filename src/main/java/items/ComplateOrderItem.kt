/*
 * Gives completeorder.ComplateOrderItem a second name in the items package.
 */
package items

typealias ComplateOrderItem = completeorder.ComplateOrderItem
