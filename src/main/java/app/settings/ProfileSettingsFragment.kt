/*
 * Shows a loading indicator and asks ScheduleViewModel for the schedules. When the result arrives
 * on its LiveData, the indicator is hidden and the fragment either reports the error through the
 * activity or fills the RecyclerView. The list is set in onCreateView, before the view is
 * observed.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.resource.Resource
import app.orders2.OrderListAdapter2
import app.schedule.ScheduleViewModel
import app.ui2.HiltBaseFragment
import eu.garlatra.domain.models.Schedule
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.R

/** The schedule page (drawer item 2): the picker's days with their time slots (OrderListAdapter2 kind 2). */
class ProfileSettingsFragment : HiltBaseFragment() {
    val viewModel: ScheduleViewModel by viewModels()
    var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a RecyclerView, or this cast throws.
        val view = inflater.inflate(R.layout.fragment_list_page, container, false) as RecyclerView
        view.layoutManager = LinearLayoutManager(requireContext())
        list = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so a rebuilt view gets the latest result again and a
        // destroyed view stops receiving.
        viewModel.liveData.observe(viewLifecycleOwner) { showSchedules(it) }
        mActivity.showLoading()
        viewModel.getSchedules()
    }

    fun showSchedules(result: Resource<*>) {
        mActivity.hideLoading()
        // Every status other than SUCCESS takes the error path with the result's code and message.
        if (result.status != Status.SUCCESS) {
            mActivity.handleError(result.code, result.message)
            return
        }
        // Null data yields an empty list, copied into a new ArrayList for the adapter.
        val schedules = ArrayList((result.data as List<Schedule>?).orEmpty())
        list?.adapter = OrderListAdapter2(mActivity, schedules, 2)
    }
}
