package app.remote

import eu.garlatra.data.entities.UserEntity
import eu.garlatra.domain.models.User

/** The user as the server sends it, in the app's model (the same fields, in the same order). */
fun UserEntity.toUser(): User = User(
    ID,
    FirstName,
    LastName,
    Email,
    HaveOwnVehicle,
    IsActive,
    AutoSubmitInvoice,
    IBAN,
    BIC,
    DrariLixID,
    TwilioIsActive,
    ShowPickerSchedulePage,
    ShowBundleTimeline,
    AllowParallelBasket,
    ShowMap,
    ShowConversation,
    OnDemandNotificationsEnabled
)
