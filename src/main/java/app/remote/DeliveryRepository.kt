/*
 * Lets code name DeliverOrderSender as DeliveryRepository; no wrapper, same class.
 */
package app.remote

typealias DeliveryRepository = DeliverOrderSender
