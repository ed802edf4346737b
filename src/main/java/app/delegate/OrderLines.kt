/*
 * Lets app.delegate code refer to TaskHolder under the name OrderLines.
 */
package app.delegate

typealias OrderLines = TaskHolder
