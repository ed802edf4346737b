package splash

import android.view.View
import android.view.ViewTreeObserver
import analytics.TaggedWrapper

/**
 * Merged pre-draw listener. Kind 0: holds the first frame of [content] back while the splash
 * wrapper's dismiss condition (its state) asks to keep the splash on; once it lets go, the
 * listener removes itself and drawing goes on.
 */
class SplashPreDrawListener(
    private val wrapper: TaggedWrapper,
    private val content: View,
    private val kind: Int
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if ((wrapper.state as DismissCondition).shouldKeepOnScreen()) {
            return false
        }
        content.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
