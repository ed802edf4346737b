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

    /** The messages shown so far, page after page. */
    val messages: MutableList<Any> = ArrayList()

    /** The last page asked for; the scroll task asks for the next one near the end of the list. */
    var page = 1

    /** The search text the messages are filtered by; null for all. */
    var query: String? = null

    /**
     * Asks for [page] of the messages matching [query]. No source of messages is wired to this page
     * yet, so the list shows what it already holds.
     */
    fun loadMessages(query: String?) {
        this.query = query
        recyclerHolder?.e?.adapter?.notifyDataSetChanged()
    }

    class ListViews(@JvmField val e: RecyclerView)
}
