package menu

import android.view.Menu

/** A menu that may be a submenu of a root menu. */
interface MenuModel : Menu {
    /** The menu at the top of this menu's tree (itself for a root menu). */
    fun rootMenu(): MenuModel
}
