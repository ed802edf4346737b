/*
 * Shows a performance dashboard built from an inflated layout. onCreateView creates a
 * DashboardBinding only when every required child view is found. onViewCreated logs an analytics
 * event, observes the view model's dashboardData with the view's lifecycle, then starts a load.
 * loadDashboard runs fetchDashboard on an IO coroutine with dashDate's value, and the result comes
 * back through dashboardData on the main thread. The fetch job is kept on the view model so
 * onDestroy can cancel it, and binding exists only between a successful onCreateView and
 * onDestroy.
 */
package app.dashboard

import analytics.Analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings

import common.FragmentObserver

import databinding.DashboardBinding

import eu.garlatra.domain.models.dashboard.DashboardDate
import eu.garlatra.picker.view.customVews.CustomCustomerRatingsView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import period.PeriodBottomSheet

class PerformanceDashboardFragment : BaseDashboardFragment() {
    /**
     * Set only when onCreateView finds every required child view, and cleared in onDestroy;
     * ScrollClickListener reads it with !!, so its clicks need a live binding.
     */
    var binding: DashboardBinding? = null
    var bottomSheet: PeriodBottomSheet? = null
    /**
     * Its value is the date passed to fetchDashboard; if either this or its value is null, the
     * fetch gets an empty string.
     */
    var dashDate: DashboardDate? = null
    private val viewModel: DashboardViewModel by viewModels()
    /**
     * ScrollClickListener adds this to the bottom of customerRatingsView, so a bottom at 1200 with
     * the default 300 scrolls to y 1500.
     */
    var ratingsOffset = 300
    val scrollDelay = 300
    private val observer = FragmentObserver(1, this)

    /**
     * Shows the host's loading state, then runs the fetch on Dispatchers.IO; the observer
     * registered in onViewCreated receives the result when it is posted to dashboardData on the
     * main thread.
     */
    fun loadDashboard() {
        loadingHost().showLoading()
        val value = viewModel
        val date = dashDate?.value
        // The job is stored on the view model so onDestroy can cancel a fetch still in progress.
        value.job = CoroutineScope(Dispatchers.IO).launch(block = fetchDashboard(value, date))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558513, container, false)
        // Holds the ID of the lookup being tried at each step, so when one returns null the nested
        // ifs fall through with that ID and the exception below names the first missing view; when
        // every lookup succeeds, the binding is built and returned instead.
        var missingId = 2131361923
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131361923)
        if (firstText != null) {
            missingId = 2131361941
            val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361941)
            if (firstLayout != null) {
                missingId = 2131362148
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362148)
                if (secondLayout != null) {
                    missingId = 2131362149
                    val thirdLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362149)
                    if (thirdLayout != null) {
                        missingId = 2131362215
                        val customerRatingsView =
                            ViewBindings.findChildViewById<CustomCustomerRatingsView>(view, 2131362215)
                        if (customerRatingsView != null) {
                            missingId = 2131362596
                            val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362596)
                            if (secondText != null) {
                                missingId = 2131362597
                                val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362597)
                                if (thirdText != null) {
                                    missingId = 2131362598
                                    val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131362598)
                                    if (fourthText != null) {
                                        missingId = 2131362715
                                        val fourthLayout =
                                            ViewBindings.findChildViewById<LinearLayout>(view, 2131362715)
                                        if (fourthLayout != null) {
                                            missingId = 2131362716
                                            val fifthLayout =
                                                ViewBindings.findChildViewById<LinearLayout>(view, 2131362716)
                                            if (fifthLayout != null) {
                                                missingId = 2131362717
                                                val sixthLayout =
                                                    ViewBindings.findChildViewById<LinearLayout>(view, 2131362717)
                                                if (sixthLayout != null) {
                                                    missingId = 2131362979
                                                    val scrollView =
                                                        ViewBindings.findChildViewById<ScrollView>(view, 2131362979)
                                                    if (scrollView != null) {
                                                        // The layout's root must be a LinearLayout, or this
                                                        // cast throws ClassCastException.
                                                        val root = view as LinearLayout
                                                        binding = DashboardBinding(
                                                            root, firstText, firstLayout, secondLayout,
                                                            thirdLayout, customerRatingsView, secondText,
                                                            thirdText, fourthText, fourthLayout, fifthLayout,
                                                            sixthLayout, scrollView
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId is turned into a resource name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so a pending fetch ends with the fragment.
        viewModel.job?.cancel()
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.getInstance()
        Analytics.sendEvent(JSONObject(), "Performance Dashboard")
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, and the observer
        // is registered before loadDashboard starts the fetch.
        viewModel.dashboardData.observe(viewLifecycleOwner, observer)
        loadDashboard()
    }
}
