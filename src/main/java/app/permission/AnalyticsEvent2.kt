package app.permission

/** The step of the add-product flow ("Action" of the "Product Actions" event). */
enum class AnalyticsEvent2(val value: String) {
    CHOOSE_ITEM("Choose Item"),
    CHOOSE_SEARCH_ITEM("Choose Search Item"),
    CHOOSE_SEARCH_ITEM_BACK("Choose Search Item Back"),
    BACK("Back"),
    SUBMIT("Submit");

    override fun toString(): String = value
}

typealias StartPickingContinuation = AnalyticsEvent2
