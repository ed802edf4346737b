/*
 * Makes SavedStateHandleHolder another name for extras.ExtrasHolder in this package.
 */
package k3

typealias SavedStateHandleHolder = extras.ExtrasHolder
