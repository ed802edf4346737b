/*
 * Lets code in this package refer to Retrofit as T_2.
 */
package net.norderel

typealias T_2 = retrofit2.Retrofit
