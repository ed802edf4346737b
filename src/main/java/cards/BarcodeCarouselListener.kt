package cards

/** Binds the consumer cards' barcode carousel items (DelegateAdapter around ConsumerInfoActivity). */
typealias BarcodeCarouselListener = app.delegate.DelegateAdapter
