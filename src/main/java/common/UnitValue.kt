/*
 * Gives Kotlin's Unit another name in this package.
 */
package common

typealias UnitValue = kotlin.Unit
