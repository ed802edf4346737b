package app.location

/** Marker the DI component implements so it can inject a service of this package; field injection needs no methods here. */
interface LocationServiceInjector
