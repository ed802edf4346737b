/*
 * Pairs an order id with a chat id; as a plain class, it compares by reference, not by field
 * values.
 */
package eu.garlatra.data.entities

class OrderChatsresultEntity(
    var OrderID:Long,
    var ChatID:String
)
