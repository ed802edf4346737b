package app.main.listeners

/** Marker the DI component implements so it can inject MainActivity; field injection needs no methods here. */
interface ActivityInjector
