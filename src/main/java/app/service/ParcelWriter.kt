package app.service

/** Writes values into binder parcels. */
typealias ParcelWriter = gms.ParcelWriter
