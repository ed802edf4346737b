/*
 * Holds one user's record as a data class, so equality, hashing and copy() are based on every
 * constructor property.
 */
package eu.garlatra.data.entities

/**
 * Only HaveOwnVehicle, AutoSubmitInvoice and OnDemandNotificationsEnabled are var and can change
 * after construction, and every Boolean? or String? field may hold null.
 */
data class UserEntity(
    val ID: Int,
    val FirstName: String?,
    val LastName: String?,
    val Email: String?,
    var HaveOwnVehicle: Boolean?,
    val IsActive: Boolean?,
    var AutoSubmitInvoice: Boolean?,
    val IBAN: String?,
    val BIC: String?,
    val DrariLixID: String?,
    val TwilioIsActive: Boolean,
    val ShowPickerSchedulePage: Boolean,
    val ShowBundleTimeline: Boolean,
    val AllowParallelBasket: Boolean,
    val ShowMap: Boolean?,
    val ShowConversation: Boolean?,
    var OnDemandNotificationsEnabled: Boolean?
)
