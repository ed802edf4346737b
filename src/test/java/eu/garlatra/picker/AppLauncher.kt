package eu.garlatra.picker

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its host does and shows what it shows (README: "Start the app"). Not one of the tests: run it with
 * `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        val activity = AppRunner.follow(AppRunner.launch(), waitMillis = 3000)
        println("Showing: " + activity.javaClass.name)
        AppRunner.visibleTexts(activity).forEach { println("  " + it) }
        val png = File("target/screen.png")
        AppRunner.screenshot(activity, png)
        println("Window saved to " + png.absolutePath)
    }
}
