/*
 * Collects the profile page's views from a view that is already inflated. bind finds each one by
 * id below that view and passes them in constructor order. The given view itself becomes root, and
 * profile_layout becomes layout. Every parameter is non-null, so a missing id throws at
 * construction.
 */
package app.ui.layouts

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

/** The profile page's views (layout fragment_profile). */
class ProfileBinding(
    val root: View,
    val layout: View,
    val firstNameField: CustomTextInputEditText,
    val lastNameField: CustomTextInputEditText,
    val emailField: CustomTextInputEditText,
    val ibanField: CustomTextInputEditText,
    val bicField: CustomTextInputEditText,
    val ownVehicleSwitch: SwitchCompat,
    val autoSubmitSwitch: SwitchCompat,
    val onDemandSwitch: SwitchCompat,
    val bankingButton: Button,
    val saveButton: Button,
    val logoutButton: Button,
    val deleteButton: Button
) {
    companion object {
        fun bind(view: View): ProfileBinding = ProfileBinding(
            view,
            view.findViewById(R.id.profile_layout),
            view.findViewById(R.id.profile_first_name),
            view.findViewById(R.id.profile_last_name),
            view.findViewById(R.id.profile_email),
            view.findViewById(R.id.profile_iban),
            view.findViewById(R.id.profile_bic),
            view.findViewById(R.id.profile_own_vehicle),
            view.findViewById(R.id.profile_auto_submit),
            view.findViewById(R.id.profile_on_demand),
            view.findViewById(R.id.profile_banking_button),
            view.findViewById(R.id.profile_save_button),
            view.findViewById(R.id.profile_logout_button),
            view.findViewById(R.id.profile_delete_button)
        )
    }
}
