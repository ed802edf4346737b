package menu

import android.os.Handler
import android.os.Looper

/** A menu whose submenus open as popups beside it; hovering an item opens its submenu after a delay. */
class CascadingPopup {
    @JvmField
    val subMenuHoverHandler = Handler(Looper.getMainLooper())

    /** The popups on screen, root first. */
    @JvmField
    val showingMenus: MutableList<PopupInfo> = ArrayList()
}
