package app.orders

/** Marker the DI component implements so it can inject BundleFragment; field injection needs no methods here. */
interface FragmentInjector
