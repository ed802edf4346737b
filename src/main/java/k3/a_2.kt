/*
 * Makes a_2 another name for extras.ExtrasHolder, as SavedStateHandleHolder is.
 */
package k3

typealias a_2 = extras.ExtrasHolder
