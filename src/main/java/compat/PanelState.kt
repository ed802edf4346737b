package compat

import menu.MenuModel

/** A window panel (e.g. the options menu) and the menu it holds. */
class PanelState(@JvmField val featureId: Int) {
    @JvmField
    var menu: MenuModel? = null
}
