/*
 * Shows one order's chat conversation inside ChatActivity and wires up its controls, its call
 * actions and its scroll behaviour. onViewCreated reads the chat token, order id and conversation
 * id from the arguments, connects ChatManager and registers the click, scroll, text and
 * global-layout listeners. onDestroyView disconnects it and drops the binding. Phone numbers and
 * customer names come from ChatActivity's phone and customerName lists, at the position of the
 * order id in its orderIDs list. The listeners share autoScroll, which the scroll listener sets,
 * and the view model's messageCount and maxHeight, which the layout listener reads and updates.
 */
package app.chat2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.FieldTextWatcher
import app.compat.Permissions
import app.events.ButtonType
import app.events.EventType
import app.json.JsonParser
import app.orders2.MultiViewAdapter
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import app.permission.CallManager
import app.permission.ChatManager
import app.permission.PermissionManager
import app.ui.layouts.ChatViewBinding
import app.ui.support.ViewUtils
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.User
import eu.garlatra.picker.view.activities.orders.chat.ChatActivity

class ChatFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in both onDestroyView and onDestroy.
     */
    var _binding: ChatViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    val binding: ChatViewBinding
        get() = _binding!!
    /**
     * Built in onViewCreated over ChatManager's message list, and its item count drives the layout
     * listener.
     */
    var adapter: MultiViewAdapter? = null
    /**
     * Base of the remaining-characters counter: with 37 characters typed, the counter shows 63.
     */
    val maxLength = 100
    private var chatToken = ""
    var orderId = -1L
    private var conversationId = ""
    val messageSender = ChatManager()
    private val viewModel: ChatViewModel by viewModels()
    /**
     * True while the list sits at its bottom. The scroll listener sets it, and the layout listener
     * uses it to choose between scrolling to the last item and tracking the keyboard.
     */
    var autoScroll = true

    /**
     * Observed against viewLifecycleOwner, so it stops with the view, and only ProgressUpdate has
     * a branch, which is empty.
     */
    private val observer = object : Observer<UiState> {
        override fun onChanged(value: UiState) {
            when (value) {

                is UiState.ProgressUpdate -> {
                }
            }
        }


    }

    /** The host activity. */
    fun getActivity2(): app.base.BaseActivity = requireBaseActivity()

    fun onCallClick() {
        // The Twilio voice path is taken only when the user parsed from "user_data" is non-null
        // and its twilioIsActive flag is true; anything else falls through to a phone call.
        if (JsonParser().fromJson(User::class.java, b_2.b.getString("user_data", null))?.twilioIsActive == true) {
            viewModel.chatButtonInteraction(orderId, ButtonType.Call, EventType.OUTGOING)
            // Precondition: orderId must be present in ChatActivity.orderIDs, because phone and
            // customerName are indexed at that same position.
            CallManager.openVoiceActivity(requireBaseActivity(), null, (requireBaseActivity() as ChatActivity).phone[(requireBaseActivity() as ChatActivity).orderIDs.indexOf(orderId)], (requireBaseActivity() as ChatActivity).customerName[(requireBaseActivity() as ChatActivity).orderIDs.indexOf(orderId)])

        } else {
            viewModel.chatButtonInteraction(orderId, ButtonType.Call, EventType.NON_TWILIO)
            // The call intent starts only when requestCallPhonePermission returns true and
            // CALL_PHONE is then confirmed as granted; otherwise nothing is dialled from here.
            if (PermissionManager.requestCallPhonePermission(requireBaseActivity())) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:" + (requireBaseActivity() as ChatActivity).phone[(requireBaseActivity() as ChatActivity).orderIDs.indexOf(orderId)])
                if (Permissions.check(requireBaseActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    var amplitudeOrderDetail: AmplitudeOrderDetails? = null
                    AmplitudeEvents.analytics.init()
                    val amplitudeEventType = AnalyticsEvent.CHAT
                    val clickEvent = orderId
                    val clickOrders = (requireBaseActivity() as ChatActivity).clickedOrders
                    // The loop does not stop at a match, so if several clicked orders share this
                    // id, the last one is logged. With no match, the event is logged with null
                    // details.
                    for (amplitudeClickedOrder in clickOrders) {
                        if (amplitudeClickedOrder.orderID == orderId) {
                            amplitudeOrderDetail = amplitudeClickedOrder

                        }
                    }
                    AmplitudeEvents.logClickEvent(amplitudeEventType, clickEvent, amplitudeOrderDetail)
                    startActivity(intent)
                }
            }
        }

    }

    fun updateTitle(payNow: Boolean) =
        with(binding) {
            // The customer name is picked by ChatActivity.selectedOrderId, not by this fragment's
            // orderId.
            titleText.text = (requireBaseActivity() as ChatActivity).customerName[(requireBaseActivity() as ChatActivity).orderIDs.indexOf(ChatActivity.selectedOrderId)]
            if (payNow)
                payNowLayout.visibility = View.VISIBLE
            else
                payNowLayout.visibility = View.GONE
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        this._binding = ChatViewBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disconnected here rather than in onDestroy because onViewCreated connects again each
        // time the view is recreated.
        messageSender.disconnect()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()


        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chatToken = requireArguments().getString("tag_chat_token").toString()
        orderId = requireArguments().getLong("tag_order_id")
        conversationId = requireArguments().getString("tag_conversation_id").toString()


        viewModel.uiState.observe(viewLifecycleOwner, observer)

        messageSender.onConnectionChanged = { isWorking ->
            if (!isWorking)
                Toast.makeText(context, "The connection is broken..", Toast.LENGTH_SHORT).show()
        }
        // Posting to the main looper makes DeferredTask run on the main thread, whatever thread
        // ChatManager calls back on.
        messageSender.onMessagesChanged = { kind -> Handler(Looper.getMainLooper()).post(DeferredTask(this, kind)) }
        messageSender.connect(requireBaseActivity(), chatToken, conversationId)

        val layout = LinearLayoutManager(requireBaseActivity()).apply {
            // The list fills upward from its bottom edge, so the newest messages stay in view.
            stackFromEnd = true
        }
        binding.messageList.layoutManager = layout

        adapter = MultiViewAdapter(requireBaseActivity(), messageSender.messages, 2)

        // The chat pages sit in ChatActivity's pager, so going back leaves the chat screen.
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.scrollDownButton.setOnClickListener {
            AppListeners.sendChat("scrollDown")
        }
        binding.pauseButton.setOnClickListener {
            AppListeners.sendChat("pause")
        }
        binding.screenServiceButton.setOnClickListener {
            AppListeners.sendChat("screenService")
        }
        binding.imageButton.setOnClickListener {
            AppListeners.sendChat("imageChat")
            // Reports the event, then hands the click to the same ClickListener type the send and
            // call buttons use, with 2 instead of 0 or 1.
            ClickListener(this, 2).onClick(it)
        }
        binding.sendButton.setOnClickListener(ClickListener(this, 0))
        binding.callButton.setOnClickListener(ClickListener(this, 1))
        binding.messageList.addOnScrollListener(ScrollListener(0, this))
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(0, this))
        binding.messageInput.addTextChangedListener(FieldTextWatcher(3, this))
        binding.screenShareButton.setOnClickListener {
            AppListeners.sendChat("screenShare")
        }

        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is true while content remains below. Leaving the bottom
                // shows the scroll-down button and turns autoScroll off; reaching the bottom hides
                // the button, refreshes the counter and turns autoScroll back on.
                if (recyclerView.canScrollVertically(1)) {
                    binding.scrollDownButton.visibility = View.VISIBLE

                    autoScroll = false
                    viewModel.isScrolledToBottom.value = false
                } else {
                    binding.scrollDownButton.visibility = View.GONE
                    binding.counterText.text = (maxLength - binding.messageInput.text.length).toString()

                    autoScroll = true
                    viewModel.isScrolledToBottom.value = true
                }
            }
        })

        // text change listener on the edit text
        binding.messageInput.addTextChangedListener(afterTextChanged = { text -> val value = text.toString()
            val remaining = (maxLength - value.length).toString()
            binding.counterText.text = remaining
        })

        adapter?.onItemSelected = { _, _ ->
        }

        // Runs on every layout pass, including the keyboard opening and new messages, but acts
        // only while the adapter's item count differs from the count stored in the view model.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener {

            if (adapter?.itemCount != viewModel.messageCount.value) {
                if (autoScroll) {
                    // The list gets its adapter once the messages are loaded; until then, and
                    // while it is empty, there is no last item to scroll to.
                    val positionOfLastItem: Int = (binding.messageList.adapter?.itemCount ?: 0) - 1
                    if (positionOfLastItem >= 0) binding.messageList.smoothScrollToPosition(positionOfLastItem)
                } else {
                    val bounds = Rect()
                    binding.rootLayout.getWindowVisibleDisplayFrame(bounds)
                    // The keyboard is treated as open when the window insets report the IME as
                    // visible.
                    if (ViewCompat.getRootWindowInsets(binding.rootLayout)?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
                        binding.scrollDownButton.isVisible = false
                        binding.counterText.isVisible = false
                    } else {

                        // With the keyboard closed, a visible frame under 80 percent of maxHeight
                        // counts as shrunk: for maxHeight 2000 and a 1500-pixel frame, the ratio
                        // is 0.75, so the scroll-down button shows.
                        if ((bounds.height() / viewModel.maxHeight.toFloat()) < 0.8F) {
                            binding.scrollDownButton.isVisible = true
                            binding.counterText.isVisible = false
                        } else {
                            // A 1900-pixel frame against 2000 gives 0.95, so 1900 becomes the new
                            // maxHeight, which can therefore move down as well as up.
                            viewModel.maxHeight = bounds.height()
                        }
                    }
                    // The count is stored only on this branch, so while autoScroll is true the
                    // counts stay unequal and each layout pass scrolls to the last item again.
                    viewModel.messageCount.value = adapter?.itemCount
                }
            }
        }

        ViewUtils.setupButtons(
            binding.backButton,
            binding.screenServiceButton,
            binding.pauseButton,
            binding.screenShareButton,
            binding.imageButton,
        )
    }

}
