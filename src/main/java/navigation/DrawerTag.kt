package navigation

import android.util.SparseArray

/** The pages of the home drawer; each tag's id is its ordinal, 0 standing for no page. */
enum class DrawerTag(val id: Int) {
    NONE(0),
    ORDERS(1),
    SETTINGS(2),
    MESSAGES(3),
    PROFILE(4),
    SUPPORT(5),
    DASHBOARD(6),
    PAYMENT_CARD(7);

    companion object {
        /** Tags by id. */
        @JvmField
        val tagsById: SparseArray<DrawerTag>? = SparseArray<DrawerTag>().apply {
            for (tag in entries) put(tag.id, tag)
        }
    }
}
