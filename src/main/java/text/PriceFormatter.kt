/*
 * Lets text code name formatting.PriceFormatter as PriceFormatter.
 */
package text

typealias PriceFormatter = formatting.PriceFormatter
