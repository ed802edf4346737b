/*
 * Checks the payment card page opened from the drawer's infoView: the form's checks, what a
 * registration stores on the backend, and the bottom sheet that reports the outcome. The
 * before-method clears the account's DrariLixID and card, so each test starts with no card
 * registered. The helpers openCardPage, register and shownSheet carry every test. register fills
 * the three fields by view ID and taps the button, and shownSheet finds the result sheet by its
 * fragment tag.
 */
package eu.garlatra.picker.home

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.dialog.BottomSheetMessageFragment
import app.orders.BundleFragment
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment card page (drawer item 7): registering a card, and showing the stored one. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardTest : BackendTest() {

    @Before
    fun withoutACard() {
        // Both the DrariLixID and the stored card are cleared, so the page opens on the empty
        // registration form.
        backend.state().account.user.DrariLixID = null
        backend.state().account.card = null
    }

    private fun openCardPage(home: MainActivity) {
        home.binding!!.infoView.performClick()
        AppRunner.idle()
    }

    private fun register(home: MainActivity, number: String, expiry: String, cvv: String) {
        // The fields are found by ID on the activity, so openCardPage has to run before register.
        AppRunner.type(home.findViewById(R.id.drari_lix_card_number_input), number)
        AppRunner.type(home.findViewById(R.id.drari_lix_expiry_input), expiry)
        AppRunner.type(home.findViewById(R.id.drari_lix_cvv_input), cvv)
        home.findViewById<View>(R.id.drari_lix_register_button).performClick()
    }

    /**
     * Returns null while no sheet with that tag is attached. For that reason callers read its
     * title with ?. inside waitFor.
     */
    private fun shownSheet(home: MainActivity): BottomSheetMessageFragment? =
        home.supportFragmentManager.findFragmentByTag("BottomSheetMessageFragment") as BottomSheetMessageFragment?

    @Test
    fun aRegisteredCardIsStoredByItsLastDigitsAndExpiryAndShownWhenThePageOpensAgain() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        openCardPage(home)
        assertTrue(AppRunner.visibleTexts(home).contains("Payment card"))

        // The expiry 1230 is read as month 12 and year 30. The backend stores the last four
        // digits, 1234, and 12/2030, while the page shows 12/30.
        register(home, "4111111111111234", "1230", "321")

        assertTrue(AppRunner.waitFor { backend.state().account.card != null })
        assertEquals("1234", backend.state().account.card.LastDigits)
        assertEquals("12/2030", backend.state().account.card.ExpiryDate)
        assertTrue(AppRunner.waitFor { shownSheet(home)?.title == home.getString(R.string.title_registered_successfully) })
        assertTrue(AppRunner.visibleTexts(home).containsAll(listOf("1234", "Valid through 12/30")))

        // Back on the page later, the card comes from the backend.
        home.binding!!.firstButton.performClick()
        AppRunner.idle()
        openCardPage(home)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(home).containsAll(listOf("1234", "12/30", "321")) })
    }

    @Test
    fun okOnTheRegisteredSheetReturnsToTheOrders() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        openCardPage(home)
        register(home, "5555444433331881", "0931", "847")
        assertTrue(AppRunner.waitFor { shownSheet(home)?.title == home.getString(R.string.title_registered_successfully) })

        // The sheet's first direct Button child is taken as OK; only the root's children are
        // searched, not deeper views.
        val sheet = shownSheet(home)!!.requireView() as ViewGroup
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { it is Button }.performClick()
        AppRunner.idle()

        assertTrue(home.currentFragment is BundleFragment)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(home).containsAll(listOf("Orders", "Garlatra Market Dublin")) })
    }

    @Test
    fun aCardPastItsExpiryIsRefusedAndAnIncompleteFormSendsNothing() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        openCardPage(home)

        // An expiry of only 12 is incomplete, so the error_invalid_cynk text shows and no request
        // is made.
        register(home, "4111111111111234", "12", "321")
        AppRunner.idle()
        assertTrue(AppRunner.visibleTexts(home).contains(home.getString(R.string.error_invalid_cynk)))

        // The expiry 0120 is read as January 2020, which is past. The sheet titled "The card has
        // expired" shows and no card is stored. Exactly one FireCardInfo POST is logged, which
        // proves the incomplete form sent nothing and only the expired card was sent.
        register(home, "4111111111111234", "0120", "321")
        assertTrue(AppRunner.waitFor { shownSheet(home)?.title == "The card has expired" })
        assertNull(backend.state().account.card)
        assertEquals(1, backend.served("POST /v7/picker/FireCardInfo"))
    }

    @Test
    fun fromTheCardPageTheDrawerAndBackReturnToTheOrders() {
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        openCardPage(home)
        // drawerItemOne returns from the card page to the orders page.
        home.binding!!.drawerItemOne.performClick()
        AppRunner.idle()
        assertTrue(home.currentFragment is BundleFragment)

        openCardPage(home)
        // A back press from the card page also returns to the orders page.
        home.onBackPressedDispatcher.onBackPressed()
        AppRunner.idle()
        assertTrue(home.currentFragment is BundleFragment)
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(home).containsAll(listOf("Orders", "Garlatra Market Dublin")) })
    }
}
