/*
 * Lets app.format code name formatting.PriceFormatter without importing its package.
 */
package app.format

typealias PriceFormatter = formatting.PriceFormatter
