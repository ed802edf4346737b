package order.delivery.ui

/** Marker the DI component implements so it can inject a fragment of this package; field injection needs no methods here. */
interface FragmentInjector
