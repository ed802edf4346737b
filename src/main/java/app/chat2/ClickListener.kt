package app.chat2

import app.permission.PermissionManager
import app.permission.MessageSendCallback
import app.delegate.DelegateAdapter

import android.view.View

class ClickListener(
    val owner: ChatFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner
                // Spaces are stripped only for this emptiness check, so input of spaces alone is
                // ignored, while the sent text keeps its spaces.
                if (fragment.binding.messageInput.text.toString().replace(" ", "").isNotEmpty()) {
                    val messageText = fragment.binding.messageInput.text.toString()
                    val manager = fragment.messageSender
                    if (android.support.v4.media.session.b_2.C(fragment.activity)) {
                        // A null conversation sends nothing and gives no feedback.
                        manager.conversation?.prepareMessage()
                            ?.setBody(messageText)
                            ?.buildAndSend(MessageSendCallback(manager))
                    } else {
                        // Keep the unsent message locally so it can be shown and retried.
                        fragment.binding.emptyStateView.visibility = View.GONE
                        // The item is stored as DidntSend, so it appears as an unsent message at
                        // the end of the list.
                        manager.messages.add(
                            ChatItem(
                                null,
                                null,
                                MessageDirection.DidntSend,
                                messageText,
                            ),
                        )
                        // The new item is the last one, so the last position is reported as inserted and then
                        // scrolled to.
                        fragment.adapter?.notifyItemInserted(manager.messages.size - 1)
                        fragment.binding.messagesRecycler.scrollToPosition(manager.messages.size - 1)
                        fragment.updateTitle(false)
                        fragment.binding.messageInput.setText(fragment.getString(2131951712))
                        io.sentry.config.a_2.f(fragment.orderId, messageText)
                    }
                }
            }
            // Kinds 1 and 3 both start a call, and kind 2 and every other kind request the camera
            // permission; with it already granted the camera opens at once.
            1 -> owner.onCallClick()
            2 -> if (PermissionManager.requestCameraPermission(
                owner.getActivity2(),
                null,
                DelegateAdapter(owner),
            )) DelegateAdapter(owner).proceed()
            3 -> owner.onCallClick()
            else -> if (PermissionManager.requestCameraPermission(
                owner.getActivity2(),
                null,
                DelegateAdapter(owner),
            )) DelegateAdapter(owner).proceed()
        }
    }
}
