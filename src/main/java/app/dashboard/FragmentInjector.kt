package app.dashboard

/** Marker the DI component implements so it can inject PerformanceDashboardFragment; field injection needs no methods here. */
interface FragmentInjector
