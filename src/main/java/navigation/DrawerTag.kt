package navigation

import android.util.SparseArray

/** The pages of the home drawer; each tag's id is its ordinal, 0 standing for no page. */
enum class DrawerTag(val id: Int) {
    NONE(0),
    ORDERS(1),
    SCHEDULE(2),
    ACCOUNT(3),
    PROFILE(4),
    NOTIFICATIONS(5),
    DASHBOARD(6),
    HISTORY(7);

    companion object {
        /** Tags by id. */
        @JvmField
        val tagsById: SparseArray<DrawerTag>? = SparseArray<DrawerTag>().apply {
            for (tag in entries) put(tag.id, tag)
        }
    }
}
