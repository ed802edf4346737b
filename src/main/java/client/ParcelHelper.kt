package client

/** Writes values into a parcel for a binder call. */
typealias ParcelHelper = gms.ParcelWriter
