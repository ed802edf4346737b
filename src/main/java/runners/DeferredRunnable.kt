package runners

import menu.MenuItemModel
import menu.MenuModel
import menu.PopupInfo

/**
 * Kind 1: the delayed action of hovering a cascading menu's item: closes the popup after the
 * hovered one ([next], if any), then opens the item's submenu when it has one.
 */
class DeferredRunnable(
    @JvmField val owner: Any?,
    @JvmField val next: PopupInfo?,
    @JvmField val item: MenuItemModel,
    @JvmField val menu: MenuModel,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        next?.menu?.close()
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performIdentifierAction(item.itemId, 4)
        }
    }
}
