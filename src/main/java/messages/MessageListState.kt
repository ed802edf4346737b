package messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ScrollListener
import app.model.resource.Resource
import app.myorder.MyOrderViewModel
import app.orders2.OrderListAdapter2
import app.ui2.HiltBaseFragment
import eu.garlatra.domain.models.MyOrder
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.R

/** The past orders page (drawer item 3): the picker's delivered orders by day, a page at a time. */
class MessageListState : HiltBaseFragment() {
    val viewModel: MyOrderViewModel by viewModels()

    /** The layout manager of the page's list, once the list is shown. */
    var layoutManager: LinearLayoutManager? = null

    /** The last position visible in the list, as of the last scroll. */
    var lastVisibleItem = 0

    /** The views of the page's list; e is the list itself. */
    var recyclerHolder: ListViews? = null

    /** The orders shown so far, page after page. */
    val messages = ArrayList<MyOrder>()

    /** The last page asked for; the scroll task (RunnableTask 14) asks for the next one near the end of the list. */
    var page = 1

    /** The date range the orders are filtered by; null for all. */
    var query: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_list_page, container, false) as RecyclerView
        layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = OrderListAdapter2(mActivity, messages)
        list.addOnScrollListener(ScrollListener(1, this))
        recyclerHolder = ListViews(list)
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveData.observe(viewLifecycleOwner) { showOrders(it) }
        messages.clear()
        page = 1
        loadMessages(query)
    }

    /** Asks for [page] of the orders delivered in [query]. */
    fun loadMessages(query: String?) {
        this.query = query
        viewModel.getOrders(query, page)
    }

    fun showOrders(result: Resource<*>) {
        if (result.status != Status.SUCCESS) {
            mActivity.handleError(result.code, result.message)
            return
        }
        messages.addAll((result.data as List<MyOrder>?).orEmpty())
        recyclerHolder?.e?.adapter?.notifyDataSetChanged()
    }

    class ListViews(@JvmField val e: RecyclerView)
}
