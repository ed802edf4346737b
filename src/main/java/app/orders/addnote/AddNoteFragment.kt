package app.orders.addnote

/**
 * The scan step's edit step: the product's price and quantity (the price-details fragment), which
 * the product screen's back press closes back onto the scan step.
 */
typealias AddNoteFragment = pricedetails.OrderProductDetailsFragment
