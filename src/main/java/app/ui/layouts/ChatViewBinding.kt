/*
 * Inflates one order's chat page and finds each of its views once, when the binding is built. The
 * private constructor means a binding comes only from inflate, which passes the inflated view as
 * root. The properties are read-only, so a binding stays tied to the single view tree it was built
 * from.
 */
package app.ui.layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.garlatra.picker.R

/** The views of one order's chat page (layout fragment_chat). */
class ChatViewBinding private constructor(val root: View) {
    /**
     * The same object as root, under the name the chat code reads.
     */
    val rootLayout: View = root
    /**
     * These initializers run in declaration order right after root is set. Assigning a
     * platform-typed lookup to a non-null property throws if the layout lacks the id.
     */
    val titleText: TextView = root.findViewById(R.id.chat_title_text)
    val payNowLayout: View = root.findViewById(R.id.chat_pay_now_layout)
    val backButton: View = root.findViewById(R.id.chat_back_button)
    val messageList: RecyclerView = root.findViewById(R.id.chat_message_list)
    val emptyStateView: View = root.findViewById(R.id.chat_empty_state)
    val loadingView: View = root.findViewById(R.id.chat_loading)
    val scrollDownButton: View = root.findViewById(R.id.chat_scroll_down_button)
    val counterText: TextView = root.findViewById(R.id.chat_counter_text)
    val messageInput: EditText = root.findViewById(R.id.chat_message_input)
    val pauseButton: View = root.findViewById(R.id.chat_pause_button)
    val screenServiceButton: View = root.findViewById(R.id.chat_screen_service_button)
    val imageButton: View = root.findViewById(R.id.chat_image_button)
    val screenShareButton: View = root.findViewById(R.id.chat_screen_share_button)
    val keyboardOpenView: View = root.findViewById(R.id.chat_keyboard_open_view)
    val keyboardClosedView: View = root.findViewById(R.id.chat_keyboard_closed_view)
    val sendButton: View = root.findViewById(R.id.chat_send_button)
    val callButton: View = root.findViewById(R.id.chat_call_button)

    /** The message list, under the name the list helpers use. */
    val messagesRecycler: RecyclerView get() = messageList

    /**
     * When attachToParent is true, LayoutInflater returns parent rather than the chat layout's
     * root. root and every lookup then start from parent.
     */
    companion object {
        /**
         * Lets Java call ChatViewBinding.inflate without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChatViewBinding =
            ChatViewBinding(inflater.inflate(R.layout.fragment_chat, parent, attachToParent))
    }
}
