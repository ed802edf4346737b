package compat

import android.view.Menu
import android.view.Window

/** The compat side of an activity's window: its panels and action bar. */
class CompatDelegate(@JvmField val window: Window) {
    @JvmField
    var panels: Array<PanelState?>? = null

    @JvmField
    var hasActionBar = false

    @JvmField
    var destroyed = false

    /** Tells the window callback that [panel] closed, with the menu it held. */
    fun callOnPanelClosed(featureId: Int, panel: PanelState, menu: Menu?) {
        if (!destroyed) {
            window.callback?.onPanelClosed(featureId, menu ?: panel.menu ?: return)
        }
    }

    /** Closes [panel]; with [doCallback] the window callback is told. */
    fun closePanel(panel: PanelState, doCallback: Boolean) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null)
        }
        panel.menu = null
    }
}
