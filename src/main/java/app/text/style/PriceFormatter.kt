/*
 * Gives formatting.PriceFormatter the name PriceFormatter within this style package.
 */
package app.text.style

typealias PriceFormatter = formatting.PriceFormatter
