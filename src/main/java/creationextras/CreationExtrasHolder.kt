/*
 * Lets this package use extras.ExtrasHolder under its own name.
 */
package creationextras

typealias CreationExtrasHolder = extras.ExtrasHolder
