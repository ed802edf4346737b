package app.receipt.listeners

/** Marker the DI component implements so it can inject an activity of this package; field injection needs no methods here. */
interface ActivityInjector
