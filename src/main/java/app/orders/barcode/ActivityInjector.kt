package app.orders.barcode

/** Marker the DI component implements so it can inject the barcode scan activity; field injection needs no methods here. */
interface ActivityInjector
