package app.component

import android.view.View

/** The back button of a screen with a drawer: closes the drawer of [view] unless it is locked open. */
interface ComponentFactory {
    fun closeDrawerIfUnlocked(view: View): Boolean
}
