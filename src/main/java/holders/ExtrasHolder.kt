/*
 * Another name for extras.ExtrasHolder; both names denote one type.
 */
package holders

typealias ExtrasHolder = extras.ExtrasHolder
