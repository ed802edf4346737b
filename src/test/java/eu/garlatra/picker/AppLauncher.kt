package eu.garlatra.picker

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its host does, against the backend stand-in, and shows what it shows (README: "Start the app").
 * Not one of the tests: run it with `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(AppLauncher.FontsRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppLauncher {
    /**
     * Robolectric's native graphics mode reads the system fonts from a `fonts/` directory on the class path (which
     * the android-all jar here lacks, and where the app's own `fonts` package stands). For the launcher's run, this
     * puts one before it, made from the project's own font, with the font list that names it the default family.
     */
    class FontsRunner(type: Class<*>) : RobolectricTestRunner(type) {
        private val dir = File(File(type.protectionDomain.codeSource.location.toURI()), "fonts")

        override fun run(notifier: RunNotifier) {
            dir.mkdirs()
            File("src/main/res/font/font_regular.ttf").copyTo(File(dir, "Regular.ttf"), overwrite = true)
            File(dir, "fonts.xml").writeText(
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<familyset version=\"23\">\n" +
                    "  <family name=\"sans-serif\">\n    <font weight=\"400\" style=\"normal\">Regular.ttf</font>\n" +
                    "  </family>\n</familyset>\n")
            try {
                super.run(notifier)
            } finally {
                dir.deleteRecursively()
            }
        }
    }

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
