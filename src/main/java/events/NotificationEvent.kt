package events

/**
 * Posted on the EventBus for a push (MyFirebaseMessagingService). ShopperApplication shows its
 * message (or a fixed text when useDefaultMessage is set); being a MessageEvent, it also reaches
 * MainActivity, which reloads the orders when refresh is true.
 */
class NotificationEvent(
    val refresh: Boolean,
    val message: String?,
    val useDefaultMessage: Boolean
) : MessageEvent(refresh)
