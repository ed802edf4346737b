package app.renviza

/** Marker the DI component implements so it can inject RenviZaActivity; field injection needs no methods here. */
interface ActivityInjector
