package app.ui.model

/**
 * Posted on the EventBus when location tracking changes: tracking tells whether it runs,
 * message explains a change, and byUser is true when the picker turned it off.
 */
class LocationStatusEvent(val tracking: Boolean, val message: String?, val byUser: Boolean)
