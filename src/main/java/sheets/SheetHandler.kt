package sheets

import android.view.View
import app.dispatch.RunnableTask

/**
 * Moves a side sheet ([sheetBehavior]) on to [targetState] while it settles: each step is posted on
 * [view] (RunnableTask kind 18), and [settlingPosted] says one is already waiting.
 */
class SheetHandler(@JvmField val sheetBehavior: Any, private val view: View) {
    var settlingPosted: Boolean = false
    var targetState: Int = 0

    fun settleTo(state: Int) {
        targetState = state
        if (!settlingPosted) {
            view.postOnAnimation(RunnableTask(18, this))
            settlingPosted = true
        }
    }
}
