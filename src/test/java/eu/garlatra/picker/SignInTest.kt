/*
 * Drives the sign-in form against the test backend. A correct sign-in stores the user data and
 * both tokens and opens the home screen. A wrong password keeps the form and stores nothing. Empty
 * fields show their errors, and no token request is sent.
 */
package eu.garlatra.picker

import android.support.v4.media.session.b_2
import android.view.View
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : BackendTest() {

    @Test
    fun signingInStoresTheSessionAndOpensTheHomeScreen() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())

        assertNotNull(b_2.sharedPreferences.getString("user_data", null))
        assertTrue(home.intent.hasExtra("tag_from_sign_in"))
        assertNotNull(b_2.sharedPreferences.getString("pref_access_token", null))
        assertNotNull(b_2.sharedPreferences.getString("pref_refresh_token", null))
    }

    @Test
    fun aWrongPasswordKeepsTheFormAndStoresNothing() {
        val signIn = AppRunner.submitSignIn(backend.email(), "wrong-password")

        // Waits for the snackbar, so the refused request has been handled before the stored token
        // is checked.
        assertTrue(AppRunner.waitFor { signIn.findViewById<View>(R.id.snackbarTextView) != null })
        assertTrue(AppRunner.follow(signIn) is SignInActivity)
        assertNull(b_2.sharedPreferences.getString("pref_access_token", null))
    }

    @Test
    fun emptyFieldsShowTheirErrorsAndSendNothing() {
        val signIn = AppRunner.submitSignIn("", "")
        AppRunner.idle()

        val texts = AppRunner.visibleTexts(signIn)
        assertTrue(texts.contains(signIn.getString(R.string.field_is_required)))
        assertTrue(texts.contains(signIn.getString(2131951717)))
        // Filtering the whole request log shows that no connect/token call was made at all, not
        // only that none of them succeeded.
        assertEquals(emptyList<String>(), backend.requestLog().filter { it.contains("connect/token") })
    }
}
