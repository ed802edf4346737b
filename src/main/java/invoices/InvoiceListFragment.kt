package invoices

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DispatchLambda
import app.invoice3.InvoiceListViewModel
import app.model.resource.Resource
import app.orders2.OrderListAdapter2
import app.ui2.HiltBaseFragment
import eu.garlatra.domain.models.Invoice
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.R

/** The invoices page (drawer item 5): the picker's invoices; a click on one opens its details (DispatchLambda 6). */
class InvoiceListFragment : HiltBaseFragment() {
    val viewModel: InvoiceListViewModel by viewModels()

    /** The hosting activity, set in onAttach. */
    var activity2: Activity? = null
    var list: RecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity2 = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_list_page, container, false) as RecyclerView
        view.layoutManager = LinearLayoutManager(requireContext())
        list = view
        return view
    }

    /** The invoices are asked for each time the page is shown, so a sent invoice shows its new status. */
    override fun onResume() {
        super.onResume()
        mActivity.showLoading()
        viewModel.getInvoices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveData.observe(viewLifecycleOwner) { showInvoices(it) }
    }

    fun showInvoices(result: Resource<*>) {
        mActivity.hideLoading()
        if (result.status != Status.SUCCESS) {
            mActivity.handleError(result.code, result.message)
            return
        }
        list?.adapter = OrderListAdapter2((result.data as List<Invoice>?).orEmpty(), DispatchLambda(6, this))
    }
}
