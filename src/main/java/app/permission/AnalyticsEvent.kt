package app.permission

/**
 * Where an analytics event was raised from ("ClickedFrom") or which profile item was clicked.
 * The value is what Amplitude receives; toString gives it too, so a JSONObject stores the label.
 */
enum class AnalyticsEvent(val value: String) {
    ADD_PRODUCT("Add Product"),
    CHAT("Chat"),
    CUSTOMER_INFO("Customer Info"),
    DELIVERY("Delivery"),
    FLAGGED("Flagged"),
    LOG_OUT("Log Out"),
    PRODUCT_DETAILS("Product Details"),
    SAVE_CHANGES("Save Changes"),
    SUBSTITUTE("Substitute"),
    ZOOM_IMAGE("Zoom Image");

    override fun toString(): String = value
}

typealias AtStoreContinuation = AnalyticsEvent

typealias ProfileAction = AnalyticsEvent

typealias PickingEndContinuation = analytics.OrderAction
