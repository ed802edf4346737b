/*
 * Tests the banking details screen that the profile opens. setUp signs in, opens the profile and
 * builds the activity from the intent that the banking button asked for. Each test fills in IBAN,
 * BIC and password through submit and confirms the dialog where one appears. It then checks the
 * backend's stored user, the request log and the texts on screen. A refused change must leave the
 * seed IBAN in place.
 */
package eu.garlatra.picker.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.View
import app.profile.ProfileFragment
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.bankingDetails.BankingDetailsActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BankingDetailsTest : BackendTest() {
    private lateinit var home: MainActivity
    private lateinit var profile: ProfileFragment
    private lateinit var banking: BankingDetailsActivity
    private lateinit var asked: Intent
    /**
     * The IBAN that the backend's user must still hold after every refused change.
     */
    private val seedIban = "IE29AIBK93115212345678"

    @Before
    fun setUp() {
        home = AppRunner.signInToHome(backend.email(), backend.password())
        profile = openProfile(home)
        // The profile's banking action opens the screen with the stored details.
        profile.binding!!.bankingButton.performClick()
        AppRunner.idle()
        // The intent is taken from the queue of started activities and built here by hand, so the
        // test holds this activity and can later pass its result to home.
        asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        banking = Robolectric.buildActivity(BankingDetailsActivity::class.java, asked).setup().get()
    }

    private fun submit(iban: String, bic: String, password: String) {
        AppRunner.type(banking.findViewById(R.id.banking_iban), iban)
        AppRunner.type(banking.findViewById(R.id.banking_bic), bic)
        AppRunner.type(banking.findViewById(R.id.banking_password), password)
        banking.findViewById<View>(R.id.banking_submit).performClick()
        // Idling lets the click's validation, or its dialog, run before the caller reads the
        // screen.
        AppRunner.idle()
    }

    @Test
    fun newDetailsAreSavedAndShowOnTheProfile() {
        submit("DE89370400440532013000", "COBADEFFXXX", backend.password())
        confirmDialog(banking.getString(R.string.confirm))

        // Waiting for the screen to close gives the save time to reach the backend before its user
        // is read.
        assertTrue(AppRunner.waitFor { banking.isFinishing })
        assertEquals("DE89370400440532013000", backend.user().get("IBAN").asString)
        assertEquals("COBADEFFXXX", backend.user().get("BIC").asString)
        // The profile gets the screen's result and shows, and keeps, the new details.
        assertEquals(Activity.RESULT_OK, shadowOf(banking).resultCode)
        // returnResult hands the closed screen's result code and intent to home, which is where
        // the profile gets them.
        AppRunner.returnResult(banking, home)
        assertEquals("DE89370400440532013000", profile.binding!!.ibanField.inputText)
        assertTrue(b_2.sharedPreferences.getString("user_data", null)!!.contains("COBADEFFXXX"))
    }

    @Test
    fun shortOrMissingFieldsShowTheirErrorsAndSendNothing() {
        submit("IE29AIBK", "AIBK", backend.password())

        val texts = AppRunner.visibleTexts(banking)
        assertTrue(texts.toString(), texts.contains(banking.getString(R.string.invalid_iban_error)))
        assertTrue(texts.contains(banking.getString(R.string.invalid_bic_error)))
        // A confirm dialog would mean that validation let the fields through, so no dialog with
        // that message may be showing.
        assertNull(shownDialog()?.takeIf { it.message() == banking.getString(R.string.confirm) })
        assertFalse(backend.requestLog().any { it.contains("ChangePickerBankInfo") })
    }

    @Test
    fun anInvalidIbanOrAWrongPasswordIsRefusedAndChangesNothing() {
        // This IBAN passes the form's checks, since the confirm dialog appears, but the backend
        // refuses it with "IBAN is not valid".
        submit("IE00AIBK93115212345678", "AIBKIE2D", backend.password())
        confirmDialog(banking.getString(R.string.confirm))
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(banking).contains("IBAN is not valid") })
        // The message goes after its time on screen, as it does for the picker reading it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        // A valid IBAN and BIC with the wrong password test the password check on its own.
        submit("DE89370400440532013000", "COBADEFFXXX", "not-my-password")
        confirmDialog(banking.getString(R.string.confirm))
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(banking).contains("The password is not correct") })

        assertFalse(banking.isFinishing)
        // After both refusals, the backend still holds the seed IBAN.
        assertEquals(seedIban, backend.user().get("IBAN").asString)
    }
}
