package cydalix

/** The click on a receipt photo's corner icons (see ItemToggleListener). */
typealias ReceiptActionListener = items.ItemToggleListener
