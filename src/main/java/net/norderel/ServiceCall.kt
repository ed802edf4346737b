package net.norderel

/** A call of the REST client. */
typealias ServiceCall<T> = retrofit2.Call<T>
