/*
 * Drives the password reset flow against the test backend. setUp starts on the sign-in screen,
 * carries the typed email into the forgot-password screen and asks for a code, so every test
 * begins at the code step. enterCode and saveNewPassword then act on that same
 * ForgotPasswordActivity, and errorDialogShows looks for the invalid email or phone alert. Each
 * test compares the backend's stored password with its earlier value. A refused reset must leave
 * it unchanged, while a good one must also let the still-open sign-in screen log in with it.
 */
package eu.garlatra.picker.account

import android.support.v4.media.session.b_2
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.auth.forgotPassword.ForgotPasswordActivity
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : BackendTest() {
    /**
     * Kept so the first test can return to it once the reset screen finishes.
     */
    private lateinit var signIn: SignInActivity
    private lateinit var forgot: ForgotPasswordActivity

    @Before
    fun setUp() {
        // From the sign-in form's "forgot password" with the email typed there, ask for a code.
        signIn = AppRunner.launch() as SignInActivity
        AppRunner.type(signIn.findViewById(R.id.et_email), backend.email())
        signIn.findViewById<View>(R.id.btn_forgot_password).performClick()
        forgot = AppRunner.follow(signIn) as ForgotPasswordActivity
        forgot.findViewById<View>(R.id.forgot_password_send).performClick()
        // The confirm button showing marks that the send step has finished; the test fails here
        // unless waitFor reports it shown.
        assertTrue(AppRunner.waitFor { forgot.findViewById<View>(R.id.forgot_password_confirm)?.isShown == true })
    }

    private fun enterCode(code: String) {
        // setText fires the field's text watchers, and idle runs any posted UI work before the
        // caller checks the confirm button.
        forgot.findViewById<EditText>(R.id.id_code_field).setText(code)
        AppRunner.idle()
    }

    /**
     * Confirms the code before typing, since the new-password input is used only after that click;
     * each idle lets the previous click's UI changes land before the next view is touched.
     */
    private fun saveNewPassword(password: String) {
        forgot.findViewById<View>(R.id.forgot_password_confirm).performClick()
        AppRunner.idle()
        AppRunner.type(forgot.findViewById(R.id.new_password_input), password)
        AppRunner.idle()
        forgot.findViewById<View>(R.id.new_password_save).performClick()
    }

    private fun errorDialogShows(): Boolean = AppRunner.waitFor {
        // Counts only alerts still showing whose message equals the invalid email or phone string,
        // so a dismissed dialog or one with another message does not match.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().any {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text ==
                forgot.getString(R.string.error_message_invalid_email_or_phone)
        }
    }

    @Test
    fun theEmailedCodeSetsANewPasswordThatSignsIn() {
        enterCode(backend.passwordResetCode())
        saveNewPassword("Fresh#Pass1")

        assertTrue(AppRunner.waitFor { forgot.findViewById<View>(R.id.new_password_done).isShown })
        assertTrue(AppRunner.visibleTexts(forgot).contains(forgot.getString(R.string.change_password)))
        // The backend keeps the saved password, so this proves the new one was sent and not only
        // shown as done.
        assertEquals("Fresh#Pass1", backend.password())

        // Back to sign-in, where the new password works.
        forgot.findViewById<View>(R.id.new_password_close).performClick()
        AppRunner.idle()
        // Closing the done view finishes the reset screen, leaving signIn, which still holds the
        // typed email, in front.
        assertTrue(forgot.isFinishing)
        AppRunner.type(signIn.findViewById(R.id.et_password), "Fresh#Pass1")
        signIn.findViewById<View>(R.id.btn_sign_in).performClick()
        // A stored user_data entry is taken as the sign-in having succeeded, before the
        // MainActivity start is checked.
        assertTrue(AppRunner.waitFor { b_2.sharedPreferences.getString("user_data", null) != null })
        val started = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(AppRunner.waitFor { started.peekNextStartedActivity()?.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun aShortOrWrongCodeChangesNothing() {
        val seedPassword = backend.password()
        enterCode("12345")
        // Five digits leave confirm disabled; the six-digit code below enables it whether or not
        // it is right.
        assertFalse(forgot.findViewById<View>(R.id.forgot_password_confirm).isEnabled)

        // Picks a six-digit code that differs from the real one: if the backend's code is 000000
        // the test uses 111111, otherwise 000000.
        val wrong = if (backend.passwordResetCode() == "000000") "111111" else "000000"
        enterCode(wrong)
        assertTrue(forgot.findViewById<View>(R.id.forgot_password_confirm).isEnabled)
        saveNewPassword("Fresh#Pass1")

        assertTrue(errorDialogShows())
        assertFalse(forgot.findViewById<View>(R.id.new_password_done).isShown)
        // The stored password must still equal the value read before any input.
        assertEquals(seedPassword, backend.password())
    }

    @Test
    fun aWeakPasswordMeetsNoRuleAndIsRefused() {
        val seedPassword = backend.password()
        enterCode(backend.passwordResetCode())
        saveNewPassword("abc")

        // Black is the colour of a rule line that is unmet; "abc" must leave all four rule lines
        // black and still bring up the error dialog.
        val unmet = forgot.getColor(R.color.black)
        for (rule in listOf(R.id.ruleText1, R.id.ruleText2, R.id.ruleText3, R.id.ruleText4)) {
            assertEquals(unmet, forgot.findViewById<TextView>(rule).currentTextColor)
        }
        assertTrue(errorDialogShows())
        assertEquals(seedPassword, backend.password())
    }
}
