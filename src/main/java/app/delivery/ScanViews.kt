/*
 * Inflates the delivery scan layout and holds its views in the fields of an OrderDao.
 * inflateScanLayout fills those fields in one pass, and each extension property below casts one
 * field back to its view type. A field holding another view type, or null, fails only when its
 * property is read.
 */
package app.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.data.dao.OrderDao
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

// The delivery scan screen's views in the shared OrderDao binding (layout fragment_delivery_scan).

/** Inflates the delivery scan screen. */
fun inflateScanLayout(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): OrderDao {
    // With attachToRoot true and a non-null container, inflate returns the container, so the cast
    // then applies to the container.
    val root = inflater.inflate(R.layout.fragment_delivery_scan, container, attachToRoot) as RelativeLayout
    // findViewById gives null for an ID missing from the layout; the error only shows when the
    // matching property below is read.
    return OrderDao(
        root,
        root.findViewById(R.id.scan_submit_button),
        root.findViewById(R.id.scan_resume_button),
        root.findViewById(R.id.scan_manual_button),
        root.findViewById(R.id.scan_confirm_button),
        root.findViewById(R.id.scan_scanner_container),
        root.findViewById(R.id.scan_barcode_input),
        root.findViewById(R.id.scan_status_text),
        root.findViewById(R.id.scan_result_layout),
        root.findViewById(R.id.scan_scanner_layout),
        root.findViewById(R.id.scan_manual_input_layout)
    )
}

/**
 * Each property casts a field back to its view type, so a field filled with a different view
 * throws ClassCastException when the property is read.
 */
val OrderDao.submitButton: Button get() = insertAdapter as Button
val OrderDao.resumeButton: Button get() = converter as Button
val OrderDao.manualButton: Button get() = updateOrderStatementField as Button
val OrderDao.confirmButton: Button get() = deleteOrderStatement as Button
val OrderDao.scannerContainer: FrameLayout get() = markPaymentCompletedStatement as FrameLayout
val OrderDao.barcodeInput: CustomTextInputEditText get() = markReceiptBarcodeUploadedStatement as CustomTextInputEditText
val OrderDao.statusText: TextView get() = updateBarcodeCardsStatement as TextView
val OrderDao.scannerLayout: RelativeLayout get() = updateOrderStatusStatement as RelativeLayout
val OrderDao.resultLayout: LinearLayout get() = updateDeliveryTypeStatement as LinearLayout
val OrderDao.manualInputLayout: LinearLayout get() = updateReceiptsStatement as LinearLayout
