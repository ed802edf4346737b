package app.chat3

import androidx.viewpager.widget.ViewPager
import android.view.View
import bindings.OrderProductDetailsBinding

// ChatActivity's slots of the shared binding (kind 3) that the chat observers use.

/** The pager with one chat page per order. */
val OrderProductDetailsBinding.viewPager: ViewPager? get() = fourthView as ViewPager?

/** The chat part of the screen, shown once the chat token arrived. */
val OrderProductDetailsBinding.chatContainer: View? get() = sixthView as View?
