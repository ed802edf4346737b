/*
 * Re-exports completeorder's ComplateOrderItem under this package's name.
 */
package app.orderitems

typealias ComplateOrderItem = completeorder.ComplateOrderItem
