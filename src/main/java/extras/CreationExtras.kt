/*
 * Lets extras.CreationExtras name ExtrasHolder, not the lifecycle class.
 */
package extras

typealias CreationExtras = extras.ExtrasHolder
