package app.menu

import android.view.MenuItem

/** Told when an item of a menu is selected, and when the menu changes. */
interface MenuCallback {
    fun onNavigationItemSelected(menu: MenuBuilder, item: MenuItem): Boolean

    fun onMenuChanged(menu: MenuBuilder)
}
