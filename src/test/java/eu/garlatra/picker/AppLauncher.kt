package eu.garlatra.picker

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Starts the app as its host does, against the backend stand-in, and shows what it shows (README: "Start the app").
 * Not one of the tests: run it with `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        // The backend stand-in (stubs/backend) serves the app on this machine.
        val backend = TestBackend.start()
        val activity = AppRunner.follow(AppRunner.launch(), waitMillis = 3000)
        println("Showing: " + activity.javaClass.name)
        AppRunner.visibleTexts(activity).forEach { println("  " + it) }
        val png = File("target/screen.png")
        AppRunner.screenshot(activity, png)
        println("Window saved to " + png.absolutePath)
        backend.stop()
    }
}
