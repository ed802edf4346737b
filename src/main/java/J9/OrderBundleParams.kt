/*
 * Lets code in package J9 use app.remote2.OrderBundleParams without qualifying it.
 */
package J9

typealias OrderBundleParams = app.remote2.OrderBundleParams
