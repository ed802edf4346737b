package app.permission

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.twilio.conversations.ConversationsClient

/**
 * Merged completion listener, switched on kind. Kind 4 (a chat page, target): the device's push
 * token, once known, is registered with the chat client so new messages arrive as pushes. A
 * failed token request registers nothing.
 */
class DeferredAction(val kind: Int, val target: Any?) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        when (kind) {
            4 -> if (task.isSuccessful) {
                ChatManager.client?.registerFCMToken(ConversationsClient.FCMToken(task.result)) {}
            }
        }
    }
}
