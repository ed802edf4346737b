/*
 * Makes OrderItem another name for ItemTyped, so it also means adapter.ItemTyped.
 */
package items

typealias OrderItem = ItemTyped
