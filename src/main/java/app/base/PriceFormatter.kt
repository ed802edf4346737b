/*
 * Makes formatting.PriceFormatter usable under the app.base package as PriceFormatter.
 */
package app.base

typealias PriceFormatter = formatting.PriceFormatter
