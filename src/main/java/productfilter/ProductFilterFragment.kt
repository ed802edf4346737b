package productfilter

/** The screen with the player's settings popup. */
typealias ProductFilterFragment = filter.ProductFilterFragment
