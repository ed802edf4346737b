/*
 * Checks that signing in sets the Intercom user ID to the picker's account ID and lets Intercom
 * handle push messages, and that the toolbar's log-out clears that user.
 */
package eu.garlatra.picker.home

import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The support chat (Intercom) knows the signed-in picker, and forgets them at sign-out. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest : BackendTest() {

    @Test
    fun signingInIdentifiesThePickerToSupportAndSigningOutLogsOut() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())

        // The account ID is compared as a string because the Intercom user ID is text.
        assertEquals(backend.state().account.user.ID.toString(), Intercom.client().user?.userId)
        assertTrue(Intercom.client().handlesPushMessages())

        home.binding!!.toolbar.performClick()
        assertTrue(AppRunner.follow(home) is SignInActivity)
        assertNull(Intercom.client().user)
    }
}
