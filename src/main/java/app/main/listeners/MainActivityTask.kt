package app.main.listeners

import eu.garlatra.picker.view.activities.main.MainActivity

/** A delayed step of the home screen; kind 0 tries again to open the requested chat. */
class MainActivityTask(@JvmField val activity: MainActivity, @JvmField val kind: Int) : Runnable {
    override fun run() {
        activity.openChatIfRequested()
    }
}
