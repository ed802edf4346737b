/*
 * Lets this package, including ClickListenerImpl's cast, name listeners.OrderBundleListener.
 */
package app.orders2

typealias OrderListListener = listeners.OrderBundleListener
