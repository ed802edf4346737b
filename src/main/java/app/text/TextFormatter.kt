/*
 * Gives formatting.PriceFormatter the name TextFormatter within this package.
 */
package app.text

typealias TextFormatter = formatting.PriceFormatter
