/*
 * Checks the version check at launch. When the backend asks for a higher minimum version and the
 * update manager reports an update, the app opens the force-update screen and the immediate update
 * flow. When it does not, the app stays on sign-in.
 */
package eu.garlatra.picker

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.activities.forceUpdate.ForceUpdateActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VersionCheckTest : BackendTest() {

    @Test
    fun anOutdatedAppIsSentToTheUpdateScreen() {
        // Set above version 1.0, which the request-log check below expects the app to report.
        backend.state().minAppVersion = "2.0"
        val store = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication())
        store.setUpdateAvailable(2)

        val update = AppRunner.follow(AppRunner.launch(), waitMillis = 3_000)

        assertTrue(update is ForceUpdateActivity)
        assertTrue(AppRunner.waitFor { store.isImmediateFlowVisible })
        assertTrue(backend.requestLog().any { it.contains("GetShopperSystemVersion") && it.contains("appVersion=1.0") })
    }

    @Test
    fun aCurrentAppStaysOnSignIn() {
        val signIn = AppRunner.follow(AppRunner.launch(), waitMillis = 3_000)

        assertTrue(signIn is SignInActivity)
        // Shows that the version request was made and answered with 200, not only that sign-in was
        // reached.
        assertTrue(backend.requestLog().any { it.contains("GetShopperSystemVersion") && it.endsWith("-> 200") })
    }
}
