package app.permission

/** What the picker did on an order product ("Action" of the "OrderProduct Actions" event). */
enum class AnalyticsAction(val value: String) {
    BARCODE_DOSE_NOT_SCAN("Barcode Doesn't Scan"),
    DELETE_NO("Delete No"),
    DELETE_YES("Delete Yes"),
    EDIT_BACK("Edit Back"),
    FLAG("Flag"),
    PICK("Pick"),
    SUBSTITUTE("Substitute"),
    UNPICK("Unpick"),
    ZOOM_IMAGE("Zoom Image");

    override fun toString(): String = value
}

typealias RequestBundleContinuation = AnalyticsAction
