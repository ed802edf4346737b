/*
 * Holds an optional latitude and longitude, each null when not given.
 */
package eu.garlatra.data.entities

class OrderLocationEntity(
    val Latitude: Double? = null,
    val Longitude: Double? = null
)
