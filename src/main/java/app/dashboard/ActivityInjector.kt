package app.dashboard

/** Marker the DI component implements so it can inject the dashboard host activity; field injection needs no methods here. */
interface ActivityInjector
