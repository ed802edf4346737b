package androidx.appcompat.widget

import menu.MenuItemModel
import menu.MenuModel

/** The app's own class (moved here by the shrinker): told when the pointer leaves ([m]) or enters ([n]) a menu item. */
interface L0_2 {
    fun m(menu: MenuModel, item: MenuItemModel)

    fun n(menu: MenuModel, item: MenuItemModel)
}
