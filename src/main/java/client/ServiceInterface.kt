package client

/** The proxy of a connected Play services binder service. */
typealias ServiceInterface = com.google.android.gms.internal.measurement.E_2
