package app.ui

/** Marker the DI component implements so it can inject ForgotPasswordFragment; field injection needs no methods here. */
interface ForgotPasswordFragmentInjector
