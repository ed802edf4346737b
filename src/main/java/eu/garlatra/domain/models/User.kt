/*
 * Carries one user's identity, payment details and per-user feature flags as a single serializable
 * data class.
 */
package eu.garlatra.domain.models

import java.io.Serializable

/**
 * Implementing Serializable lets a whole User be written out as one object; only id and four flags
 * are non-null, and the var fields can be changed in place.
 */
data class User(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    var haveOwnVehicle: Boolean?,
    val isActive: Boolean?,
    var autoSubmitInvoice: Boolean?,
    var iban: String?,
    var bic: String?,
    var drariLixID: String?,
    val twilioIsActive : Boolean,
    val showPickerSchedulePage : Boolean,
    val showBundleTimeline : Boolean,
    var allowParallelBasket : Boolean,
    var showMap : Boolean?,
    var showConversation : Boolean?,
    var onDemandNotificationsEnabled : Boolean?
): Serializable{

}
