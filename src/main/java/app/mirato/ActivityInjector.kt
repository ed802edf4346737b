package app.mirato

/** Marker the DI component implements so it can inject MiraToActivity; field injection needs no methods here. */
interface ActivityInjector
