/*
 * Holds an access token string with a mutable java.util.ArrayList of OrderChatsresultEntity
 * values; it is not a data class.
 */
package eu.garlatra.data.entities

import java.util.ArrayList

class TwilioChatEntity(
    var accesstoken: String,
    var orderChatsresult: ArrayList<OrderChatsresultEntity>
)
