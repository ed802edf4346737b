package eu.garlatra.picker

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        var activity = AppRunner.follow(AppRunner.launch(), waitMillis = 3000)
        // -Dactivity=NAME [-Dextra=KEY=VALUE] then starts that activity of the app with its intent, as `am start` does.
        System.getProperty("activity")?.let { name ->
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent().setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            System.getProperty("extra")?.split("=", limit = 2)?.let { intent.putExtra(it[0], it[1]) }
            app.startActivity(intent)
            activity = AppRunner.follow(activity, waitMillis = 3000)
        }
        println("Showing: " + activity.javaClass.name)
        AppRunner.visibleTexts(activity).forEach { println("  " + it) }
        val png = File("target/screen.png")
        AppRunner.screenshot(activity, png)
        println("Window saved to " + png.absolutePath)
        backend.stop()
    }
}
