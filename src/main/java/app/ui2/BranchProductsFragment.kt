/*
 * Shows a branch's category tree as a list, loaded when the view is created. onViewCreated
 * observes viewModel.events with treeObserver, shows loading, and starts the repository call for
 * the branch id. The call's result goes to DispatchLambda(27, viewModel). When a value reaches
 * treeObserver, it hides loading and either sets a new MultiViewAdapter or passes the error to the
 * activity. list holds the RecyclerView only from onCreateView to onDestroyView.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DispatchLambda
import app.categories.CategoryClickListener
import app.category.CategoryViewModel
import app.model.resource.Resource
import app.orders2.MultiViewAdapter
import app.remote2.CategoryTreeParams
import eu.garlatra.domain.models.CategoryTree
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.R

/**
 * The category tree of a branch in the add-product flow (argument "tag_branch_id"): a tapped
 * section opens its categories, and a tapped category lists its products (ClickListener 10).
 */
class BranchProductsFragment : HiltBaseFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes but not removal of the
     * fragment.
     */
    val viewModel: CategoryViewModel by viewModels()
    private var list: RecyclerView? = null

    /**
     * Casts every value to Resource, so any other value throws ClassCastException.
     */
    private val treeObserver = Observer<Any?> { result ->
        val resource = result as Resource<*>
        // Hides loading on every status, including ones that fall to the else branch.
        requireBaseActivity().hideLoading()
        @Suppress("UNCHECKED_CAST")
        when (resource.status) {
            // Null data gives an empty list. Each success replaces the adapter rather than
            // updating it.
            Status.SUCCESS -> list?.adapter = MultiViewAdapter(requireBaseActivity(),
                resource.data as List<CategoryTree>? ?: emptyList(), CategoryClickListener(this))
            // The activity receives the error's code and message.
            Status.ERROR -> requireBaseActivity().handleError(resource.code, resource.message)
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a RecyclerView, or this cast throws.
        val view = inflater.inflate(R.layout.fragment_branch_products, container, false) as RecyclerView
        // A LinearLayoutManager with default settings lays the rows out vertically.
        view.layoutManager = LinearLayoutManager(inflater.context)
        list = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is removed at onDestroyView and added again
        // for a new view.
        viewModel.events.observe(viewLifecycleOwner, treeObserver)
        // Paired with hideLoading in treeObserver, which runs only when a value arrives.
        requireBaseActivity().showLoading()
        // requireArguments throws when the fragment has no arguments. A missing "tag_branch_id"
        // key reads as 0.
        viewModel.repository.execute(CategoryTreeParams(requireArguments().getInt("tag_branch_id"))) {
            DispatchLambda(27, viewModel).invoke(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference once the view is destroyed, so treeObserver's list?. calls do
        // nothing afterwards.
        list = null
    }
}
