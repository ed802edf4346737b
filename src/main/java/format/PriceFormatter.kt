package format

/** Formats prices for display, see formatting.PriceFormatter. */
typealias PriceFormatter = formatting.PriceFormatter
