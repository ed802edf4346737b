package ui

/** Sets formatted string resources on text views. */
typealias TextViews = formatting.PriceFormatter
