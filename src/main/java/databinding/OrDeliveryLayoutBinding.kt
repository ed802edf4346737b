/*
 * Inflates the developer screen's layout and looks up each of its views by id, collecting them
 * into one holder. Callers then reach the fields without their own lookups. The constructor takes
 * views that were already found.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

/** The developer screen's views (layout activity_dev). */
class OrDeliveryLayoutBinding(
    val root: View,
    val tvCertName: TextView,
    val splashContainer: View,
    val etvDbNumber: CustomTextInputEditText,
    val etvUser: CustomTextInputEditText,
    val etvPassword: CustomTextInputEditText,
    val swIsTestCert: SwitchCompat,
    val tvSslPrefix: TextView,
    val tvSslPrefix2: TextView,
    val btnDone: Button
) {
    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller must add root to a window
         * or container itself.
         */
        fun inflate(inflater: LayoutInflater): OrDeliveryLayoutBinding {
            val root = inflater.inflate(R.layout.activity_dev, null, false)
            // The arguments follow the constructor's order, so swapping two ids of the same view
            // type binds the wrong views without any error. An id missing from the layout yields
            // null and fails at its non-null parameter.
            return OrDeliveryLayoutBinding(
                root,
                root.findViewById(R.id.dev_cert_name),
                root.findViewById(R.id.dev_splash_container),
                root.findViewById(R.id.dev_db_number),
                root.findViewById(R.id.dev_user),
                root.findViewById(R.id.dev_password),
                root.findViewById(R.id.dev_test_cert),
                root.findViewById(R.id.dev_summary_1),
                root.findViewById(R.id.dev_summary_2),
                root.findViewById(R.id.dev_done)
            )
        }
    }
}
