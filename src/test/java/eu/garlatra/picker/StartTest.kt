/*
 * Starts no backend and stores no token. It launches the app and checks that the app ends on the
 * sign-in activity, with its email and password fields present.
 */
package eu.garlatra.picker

import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun withNoStoredTokenTheAppEndsOnTheSignInForm() {
        val activity = AppRunner.launch()

        assertTrue(activity is SignInActivity)
        assertNotNull(activity.findViewById<CustomTextInputEditText>(R.id.et_email))
        assertNotNull(activity.findViewById<CustomTextInputEditText>(R.id.et_password))
    }
}
