/*
 * Supplies one of the activity's view-model pieces, chosen by kind: 0 gives the default factory, 1
 * the view-model store, and any other value the default creation extras.
 */
package app.chat3

import eu.garlatra.picker.view.activities.orders.chat.ChatActivity

class ChatActivityStores(
    private val activity: ChatActivity,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
