/*
 * Starts the Compose screen activity after the app's launch activity and drives its content
 * through Compose semantics instead of views. buttons finds the Compose root inside the window's
 * view tree and maps each clickable node's text to that node. The first test clicks the only
 * button, then advances the main looper frame by frame until the next screen's button shows. The
 * second test checks that a PlaceholderScreen survives a parcel round trip as the same class.
 */
package eu.garlatra.picker.dev

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.renviza.PlaceholderScreen
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.view.activities.renviZa.RenviZaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Compose (Voyager) screen, started with its intent once the app runs. */
@RunWith(RobolectricTestRunner::class)
class ComposeScreenTest : BackendTest() {
    /** The clickable nodes of the activity's Compose content, with their texts. */
    private fun buttons(root: View): Map<String, SemanticsNode> {
        // Depth-first search of the view tree for the first view that is a Compose root; it
        // returns null if there is none, which the !! below turns into a failure.
        fun find(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Insertion order follows the depth-first walk, so keys come out in tree order; two
        // clickable nodes with the same text keep only the later one.
        val out = LinkedHashMap<String, SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) {
                // A node's text parts are joined with ", ", and a clickable node without text is
                // keyed by an empty string.
                out[node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }] = node
            }
            node.children.forEach(::walk)
        }
        walk(find(root)!!.semanticsOwner.rootSemanticsNode)
        return out
    }

    @Test
    fun itStartsAndItsFirstButtonPushesTheNextScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launched = AppRunner.launch()
        app.startActivity(Intent(app, RenviZaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val screen = AppRunner.follow(launched) as RenviZaActivity
        val root = screen.window.decorView
        assertEquals(listOf("First"), buttons(root).keys.toList())

        // Calls the node's click action directly rather than simulating a touch.
        buttons(root).getValue("First").config[SemanticsActions.OnClick].action!!.invoke()
        // Compose redraws on the display's frames, which come as the clock moves on.
        for (frame in 1..100) if (buttons(root).keys.toList() != listOf(":Shops")) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertEquals(listOf(":Shops"), buttons(root).keys.toList())
    }

    @Test
    fun thePushedScreenIsRestoredFromItsParcelAsItself() {
        // A navigator restoring its state writes each screen to a parcel and reads it back through its creator.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(PlaceholderScreen(), 0)
        // Rewinds the parcel so the read starts where the write began.
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable<Parcelable>(PlaceholderScreen::class.java.classLoader)
        parcel.recycle()

        // The creator must rebuild exactly a PlaceholderScreen, not a parent or other type.
        assertEquals(PlaceholderScreen::class.java, restored!!.javaClass)
    }
}
