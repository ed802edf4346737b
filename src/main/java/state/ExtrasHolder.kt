/*
 * Lets code in this package name extras.ExtrasHolder as ExtrasHolder.
 */
package state

typealias ExtrasHolder = extras.ExtrasHolder
