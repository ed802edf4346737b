/*
 * Opens the developer host screen with the local-build id and checks how its fields set the API
 * hosts. An empty second field is refused with a toast and leaves both hosts and the splash as
 * they were. Filled fields set both hosts, store the prefix choice and show the splash.
 */
package eu.garlatra.picker.dev

import android.content.Intent
import android.support.v4.media.session.b_2
import android.view.View
import config.ApiConfig
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.aDevActvity.ADevActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The developer host screen, started with its intent once the app runs (README: "Start the app"). */
@RunWith(RobolectricTestRunner::class)
class DevHostScreenTest : BackendTest() {
    @Test
    fun aLocalBuildTakesBothHostsFromItsFieldsAndRefusesAnEmptyOne() {
        val app = RuntimeEnvironment.getApplication()
        val launched = AppRunner.launch()
        app.startActivity(Intent(app, ADevActivity::class.java).putExtra("tag_dev_build_id", "id_local_build")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val dev = AppRunner.follow(launched) as ADevActivity
        val screen = dev.binding!!
        // The hosts before any input, used to show that the refused attempt changes nothing.
        val hosts = ApiConfig.baseHost to ApiConfig.identityHost

        screen.etvUser.inputText = "api.picker"
        screen.etvDbNumber.inputText = "7"
        screen.swIsTestCert.isChecked = true
        assertEquals("https://test-api.picker7", screen.tvSslPrefix.text.toString())
        screen.etvPassword.inputText = ""
        screen.btnDone.performClick()
        assertEquals(dev.getString(R.string.scan_error_generic), ShadowToast.getTextOfLatestToast())
        assertEquals(hosts, ApiConfig.baseHost to ApiConfig.identityHost)
        assertEquals(View.GONE, screen.splashContainer.visibility)

        screen.etvPassword.inputText = "identity.picker"
        screen.btnDone.performClick()
        // Each host ends with "/": the first field plus the number gives "api.picker7/", and
        // etvPassword's text gives "identity.picker/".
        assertEquals("api.picker7/" to "identity.picker/", ApiConfig.baseHost to ApiConfig.identityHost)
        // The switch choice is stored as the string "true".
        assertEquals("true", b_2.b.getString("pref_dev_host_PREFIX", null))
        assertEquals(View.VISIBLE, screen.splashContainer.visibility)
    }
}
