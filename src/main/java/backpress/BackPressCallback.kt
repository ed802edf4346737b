package backpress

import androidx.activity.OnBackPressedCallback

/**
 * Back presses a screen takes over, chosen by kind; kind 1 is the rating screen, where back does
 * nothing so the picker rates the bundle or skips it.
 */
class BackPressCallback(enabled: Boolean, @JvmField val kind: Int) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}
