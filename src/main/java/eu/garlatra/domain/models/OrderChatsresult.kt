/*
 * Links an order id to a chat id; as a plain class, two instances are equal only if they are the
 * same object.
 */
package eu.garlatra.domain.models

class OrderChatsresult(var orderID: Long, var chatID: String)
