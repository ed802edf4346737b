/*
 * Groups an optional day with an optional total and an optional list of fees.
 */
package eu.garlatra.data.entities

data class MyOrderEntity(

    val Day: String?,
    val Total: ValueEntity?,
    val Fees: List<ValueEntity>?

)
