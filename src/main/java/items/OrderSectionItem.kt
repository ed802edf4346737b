package items

import types.ListItemType

/** Edge row of the product list: kind 0 is the divider that opens it, kind 1 the footer that closes it. */
class OrderSectionItem(val kind: Int) : ItemTyped {
    override fun getItemType(): Int =
        if (kind == 0) ListItemType.Divider.value else ListItemType.ListFooter.value
}
