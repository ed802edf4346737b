package app.orders.manualreason

/** Marker the DI component implements so it can inject ManualReasonFragment; field injection needs no methods here. */
interface FragmentInjector
