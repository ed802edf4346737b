/*
 * Gives Retrofit's builder a local name inside this package.
 */
package net.norderel

typealias ServiceBuilder = retrofit2.Retrofit.Builder
