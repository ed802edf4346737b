package app.myorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource
import app.remote2.SearchParams

/** View model of the past orders page (drawer item 3). */
class MyOrderViewModel(
    /** The order dates (MyOrderRepository). */
    @JvmField val myOrderCall: app.remote2.MyOrderCallAdapter,
    /** A page of the orders of a date range (MyOrderRepository). */
    @JvmField val myOrderDetailsCall: app.remote2.MyOrderCallAdapter
) : ViewModel() {
    /** The result of the last page request. */
    val liveData = MutableLiveData<Resource<*>>()

    /** Asks for [page] of the orders delivered in [range] (null for all). */
    fun getOrders(range: String?, page: Int) {
        myOrderDetailsCall.launchFetch(SearchParams(range, page)) { liveData.value = it as Resource<*> }
    }
}
