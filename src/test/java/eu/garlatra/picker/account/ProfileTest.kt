/*
 * Checks the profile page of a signed-in picker against the test backend. Each test starts from
 * the home screen reached in setUp, opens the profile page, acts on its binding and accepts the
 * matching confirm dialog. Results are read on both sides. On the backend these are the stored
 * user, the request log and the tokens. In the app they are the stored preferences, the finishing
 * activities and the stopped services. The first test signs in a second time to check that saved
 * fields come back from the backend.
 */
package eu.garlatra.picker.account

import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.View
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.location.LocationTrackerService
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileTest : BackendTest() {
    private lateinit var home: MainActivity

    @Before
    fun setUp() {
        home = AppRunner.signInToHome(backend.email(), backend.password())
    }

    @Test
    fun savedChangesShowWhenTheProfileIsReadAgain() {
        val page = openProfile(home)
        // The backend's seeded first name must show before it is changed.
        assertEquals("Aoife", page.binding!!.firstNameField.inputText)
        AppRunner.type(page.binding!!.firstNameField, "Niamh")
        page.binding!!.autoSubmitSwitch.isChecked = true
        page.binding!!.saveButton.performClick()
        // The change goes through the dialog carrying the save-confirm message.
        confirmDialog(home.getString(R.string.profile_save_confirm))

        // The backend must hold the new first name, and the AutoSubmitInvoice flag must be turned
        // on by the switch.
        assertTrue(AppRunner.waitFor { backend.user().get("FirstName").asString == "Niamh" })
        assertTrue(backend.user().get("AutoSubmitInvoice").asBoolean)

        // Signed out and in again, the app reads the profile anew.
        page.binding!!.logoutButton.performClick()
        confirmDialog(home.getString(R.string.profile_logout_confirm))
        assertTrue(AppRunner.waitFor { home.isFinishing })
        // A fresh sign-in gives a new home screen, and its profile page must show both saved
        // values.
        val again = openProfile(AppRunner.signInToHome(backend.email(), backend.password()))
        assertEquals("Niamh", again.binding!!.firstNameField.inputText)
        assertTrue(again.binding!!.autoSubmitSwitch.isChecked)
    }

    @Test
    fun theOnDemandSwitchStoresTheSettingWithTheBackend() {
        openProfile(home).binding!!.onDemandSwitch.performClick()
        // Moves the main looper's clock on by 800 ms so any work the switch posts with a delay up
        // to that long runs before the backend is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

        assertTrue(AppRunner.waitFor { backend.state().account.user.OnDemandNotificationsEnabled == true })
    }

    @Test
    fun signingOutEndsTheSessionAndReturnsToSignIn() {
        // Read before logout so that, afterwards, the backend's token check can be expected to
        // return null for it.
        val accessToken = b_2.sharedPreferences.getString("pref_access_token", null)!!
        val page = openProfile(home)
        // Recording starts before the click so the SignInActivity that logout opens is caught.
        val created = AppRunner.recordCreatedActivities()
        page.binding!!.logoutButton.performClick()
        confirmDialog(home.getString(R.string.profile_logout_confirm))

        assertTrue(AppRunner.waitFor { home.isFinishing })
        AppRunner.follow(home)
        assertTrue(created.any { it is SignInActivity })
        // Logout must leave no stored preferences at all, not only the token.
        assertTrue(b_2.sharedPreferences.all.isEmpty())
        assertTrue(backend.requestLog().contains("POST /v7/identity/SignOut -> 200"))
        assertNull(backend.tokens().check(accessToken))
        // Drains Robolectric's queue of stopped service intents until it returns null, keeping
        // each class name; the list becomes the failure message if the tracker service is missing.
        val stopped = shadowOf(RuntimeEnvironment.getApplication()).let { app ->
            generateSequence { app.nextStoppedService }.map { it.component?.className }.toList()
        }
        assertTrue(stopped.toString(), stopped.contains(LocationTrackerService::class.java.name))
    }

    @Test
    fun aDeletedAccountCanNoLongerSignIn() {
        val page = openProfile(home)
        val created = AppRunner.recordCreatedActivities()
        page.binding!!.deleteButton.performClick()
        confirmDialog(home.getString(R.string.profile_delete_message))

        assertTrue(AppRunner.waitFor { home.isFinishing })
        AppRunner.follow(home)
        // The account is flagged deleted on the backend and the token is gone locally before the
        // sign-in is tried again.
        assertTrue(backend.state().account.deleted)
        assertNull(b_2.sharedPreferences.getString("pref_access_token", null))

        val signIn = created.filterIsInstance<SignInActivity>().single()
        AppRunner.type(signIn.findViewById(R.id.et_email), backend.email())
        AppRunner.type(signIn.findViewById(R.id.et_password), backend.password())
        signIn.findViewById<View>(R.id.btn_sign_in).performClick()
        // A snackbar appearing is taken as the refusal, and no token may be stored after it.
        assertTrue(AppRunner.waitFor { signIn.findViewById<View>(R.id.snackbarTextView) != null })
        assertNull(b_2.sharedPreferences.getString("pref_access_token", null))
    }

    @Test
    fun anEmptyNameOrABadEmailIsNotSent() {
        val page = openProfile(home)
        // A single space stands for an empty last name.
        AppRunner.type(page.binding!!.lastNameField, " ")
        AppRunner.type(page.binding!!.emailField, "not-an-email")
        page.binding!!.saveButton.performClick()
        AppRunner.idle()

        // No dialog with the save-confirm message may be showing; a null from shownDialog also
        // passes.
        assertNull(shownDialog()?.takeIf { it.message() == home.getString(R.string.profile_save_confirm) })
        assertTrue(AppRunner.visibleTexts(home).contains(home.getString(R.string.profile_invalid_fields)))
        // No EditPicker request reached the backend, so the invalid fields were never sent.
        assertFalse(backend.requestLog().any { it.contains("EditPicker") })
    }
}
