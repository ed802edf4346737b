/*
 * Shows one order's details inside an OrderActivity: a compact order list plus either a call
 * button or a chat button. The button is chosen from user flags that are stored as JSON in shared
 * preferences. onCreateView builds the view binding by hand. onViewCreated then wires the adapter,
 * the button listeners, the live-data observer and the activity-result launcher. startCall is
 * reached through OrderActionListener once calling is allowed. orderActivity is set only in
 * onViewCreated, so order data read before then is null.
 */
package app.picker.orders

import eu.garlatra.picker.R

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.DispatchLambda as ViewModelCallback
import androidx.fragment.app.Z_2 as PickingContract
import app.core.OrderDetailBinding
import app.delegate.DelegateAdapter
import app.chat2.EventObserver
import app.json.JsonParser
import app.orders2.OrderListAdapter
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import app.permission.CallManager
import app.permission.PermissionManager
import app.placeholder.PricePlaceholder
import app.prefs.PreferenceStore
import app.permission.ValueRanges
import app.ui.addDrawable
import app.ui.view.bindViews
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.User
import eu.garlatra.picker.view.activities.orders.order.OrderActivity

class OrderDetailFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy. onViewCreated dereferences it with !!, so it
     * must run after onCreateView.
     */
    private var binding: OrderDetailBinding? = null
    lateinit var mAdapter: OrderListAdapter
    private val viewModel: OrderViewModel by viewModels()
    val items = ArrayList<Any>()
    private val orderListener = EventObserver(4)
    var orderActivity: OrderActivity? = null
    /**
     * Stays null until registered at the end of onViewCreated. It is handed to the voice activity
     * so the result returns to this fragment.
     */
    private var callLauncher: ActivityResultLauncher<Intent>? = null

    fun startCall() {
        // The user is parsed again on every call. A null user fails the twilioIsActive check and
        // takes the dialer branch.
        val user = JsonParser().fromJson(User::class.java, PreferenceStore.sharedPreferences.getString("user_data", null)) as User?
        // Twilio calls are reported with 2, calls through the phone's dialer with 1
        if(user?.twilioIsActive == true) {
            // The call is reported through the repository for the current order's ID before the
            // voice screen opens.
            viewModel.repository.requestCallMade(orderActivity?.currentOrder?.orderID, 3, 2) { ViewModelCallback(14, viewModel).invoke(it) }
            CallManager.openVoiceActivity(hostActivity(), callLauncher, orderActivity?.currentOrder?.phone, orderActivity?.currentOrder?.consumerName)
        } else {
            viewModel.repository.requestCallMade(orderActivity?.currentOrder?.orderID, 3, 1) { ViewModelCallback(14, viewModel).invoke(it) }

            // The report above is sent before, and regardless of, this permission request.
            if (PermissionManager.requestCallPhonePermission(hostActivity())) {
                AmplitudeEvents.analytics.prepare()
                AmplitudeEvents.trackOrderActions(
                    AnalyticsEvent.FLAGGED,
                    orderActivity?.currentOrder?.orderID,
                    orderActivity?.getAmplitudeDetails()
                )
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:${orderActivity?.currentOrder?.phone}")
                // Only place the call when the permission has been granted
                if (ContextCompat.checkSelfPermission(hostActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                    startActivity(intent)
            }
        }
    }

    override fun onCreateView(
        it: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = it.inflate(R.layout.order_detail, container, false)
        // missingId always holds the ID of the view being looked up next, so a failed lookup names
        // that view. For example, if call_button is found but chat_button is absent, the exception
        // names chat_button.
        var missingId = R.id.call_button
        val callButton = ViewBindings.findChildViewById<Button>(view, R.id.call_button)
        if (callButton != null) {
            missingId = R.id.chat_button
            val chatButton = ViewBindings.findChildViewById<Button>(view, R.id.chat_button)
            if (chatButton != null) {
                missingId = R.id.recycler
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                if (recycler != null) {
                    // The layout root must be a RelativeLayout, otherwise this cast throws
                    // ClassCastException.
                    val root = view as RelativeLayout
                    binding = OrderDetailBinding(root, callButton, chatButton, recycler, 3)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast ties the fragment to OrderActivity. In any other host it throws
        // ClassCastException.
        orderActivity = hostActivity() as OrderActivity
        mAdapter = OrderListAdapter(hostActivity(), items)
        mAdapter.compact = true
        binding!!.recycler.layoutManager = LinearLayoutManager(hostActivity())
        binding!!.recycler.adapter = mAdapter
        binding!!.callButton.addDrawable(
            getString(R.string.place_call),
            R.drawable.twr_ic_call,
            resources.getDimensionPixelOffset(R.dimen._4sdp),
            resources.getDimensionPixelOffset(R.dimen._4sdp)
        )
        val user = JsonParser().fromJson(User::class.java, PreferenceStore.sharedPreferences.getString("user_data", null)) as User?
        if(user?.showConversation == true){
            binding!!.chatButton.visibility = View.VISIBLE
            binding!!.callButton.visibility = View.GONE
        } else{
            binding!!.chatButton.visibility = View.GONE
            binding!!.callButton.visibility = View.VISIBLE
        }
        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        viewModel.liveData.observe(viewLifecycleOwner, orderListener)
        // Type 0 selects OrderActionListener's call branch and type 1 its chat branch.
        binding!!.callButton.setOnClickListener(OrderActionListener(this, 0))
        binding!!.chatButton.setOnClickListener(OrderActionListener(this, 1))
        mAdapter.listener = DelegateAdapter(this)
        mAdapter.scope = PricePlaceholder(21, this)
        binding!!.callButton.bindViews()
        callLauncher = registerForActivityResult(PickingContract(3), ValueRanges(11))
    }
}
