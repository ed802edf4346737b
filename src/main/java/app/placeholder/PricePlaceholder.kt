package app.placeholder

import mapping.Mapper

/**
 * The product list's scope on the order detail screen: [kind] 21 wraps an OrderDetailFragment,
 * which the row buttons (OrderActionListener) read back through [fragment].
 */
class PricePlaceholder(@JvmField val kind: Int, fragment: Any?) : Mapper(fragment)
