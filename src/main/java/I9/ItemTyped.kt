/*
 * Lets code in package I9 use adapter.ItemTyped without qualifying it.
 */
package I9

typealias ItemTyped = adapter.ItemTyped
