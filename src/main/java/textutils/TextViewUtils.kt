package textutils

/** Fills text views from string resources, see formatting.PriceFormatter. */
typealias TextViewUtils = formatting.PriceFormatter
