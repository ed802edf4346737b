package eu.garlatra.picker.account

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.profile.ProfileFragment
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens the drawer's profile item, as the picker does, and returns the page it shows. */
fun openProfile(home: MainActivity): ProfileFragment {
    home.findViewById<View>(R.id.drawer_profile).performClick()
    AppRunner.idle()
    return home.supportFragment!!
}

/** The message dialog showing now, or null. */
fun shownDialog(): AlertDialog? =
    ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

fun AlertDialog.message(): String = findViewById<TextView>(android.R.id.message)!!.text.toString()

/** Presses the positive button of the message dialog showing now. */
fun confirmDialog(expectedMessage: String) {
    AppRunner.idle()
    val dialog = shownDialog()!!
    assertTrue(dialog.message(), dialog.message() == expectedMessage)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}
