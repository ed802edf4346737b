/*
 * Lets items code refer to adapter.ItemTyped by the same name.
 */
package items

typealias ItemTyped = adapter.ItemTyped
