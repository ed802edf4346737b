/*
 * Stores a latitude/longitude pair and measures the distance from it to an Android Location.
 */
package eu.garlatra.data.entities

import android.location.Location

class UserCustomLocation(
    val latitude: Double,
    val longitude: Double
){
    fun distanceTo(pLocation: Location): Float{
        // Copies the coordinates into a fresh Location so that the platform's distanceTo returns
        // the result in meters.
        val currentLocation = Location("Current Location")
        currentLocation.latitude = latitude
        currentLocation.longitude = longitude
        return currentLocation.distanceTo(pLocation)
    }
}
