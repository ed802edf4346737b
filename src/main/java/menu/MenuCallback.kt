package menu

/** Told when a menu item is selected and when a submenu opens. */
interface MenuCallback {
    fun selectMenuItem(menu: MenuModel, allClosing: Boolean)

    fun notifyMenuOpened(subMenu: MenuModel): Boolean
}
