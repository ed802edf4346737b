package surface

import android.view.Surface
import callback.SurfaceCallback
import collector.EventCollector
import event.ListenerSet

/** The player side of a video surface: its callback, listeners, analytics and current surface. */
class SurfaceConnection(@JvmField val eventCollector: EventCollector) {
    @JvmField
    var surfaceCallback: SurfaceCallback? = null

    @JvmField
    val listeners = ListenerSet()

    @JvmField
    var surface: Surface? = null

    fun setVideoSurface(surface: Surface?) {
        this.surface = surface
    }
}
