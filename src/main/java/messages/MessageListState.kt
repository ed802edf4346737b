package messages

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fragment.BaseActivityFragment

/** The home drawer's messages page (drawer tag 3). */
class MessageListState : BaseActivityFragment() {
    /** The layout manager of the page's list, once the list is shown. */
    var layoutManager: LinearLayoutManager? = null

    /** The last position visible in the list, as of the last scroll. */
    var lastVisibleItem = 0

    /** The views of the page's list; e is the list itself. */
    var recyclerHolder: ListViews? = null

    class ListViews(@JvmField val e: RecyclerView)
}
