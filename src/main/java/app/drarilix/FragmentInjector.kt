package app.drarilix

/** Marker the DI component implements so it can inject DrariLixFragment; field injection needs no methods here. */
interface FragmentInjector
