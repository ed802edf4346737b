package carousel

/** An item of the barcode carousel. */
typealias ListItem = app.listing.ListItem
