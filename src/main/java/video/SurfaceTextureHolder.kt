package video

import android.graphics.SurfaceTexture
import android.view.Surface
import surface.SurfaceListener
import java.util.concurrent.CopyOnWriteArrayList

/** The current texture and its surface, and the listeners given each new surface (DispatchRunnable kind 6). */
class SurfaceTextureHolder {
    @JvmField
    var surfaceTexture: SurfaceTexture? = null

    @JvmField
    var surface: Surface? = null

    @JvmField
    val listeners: Any = CopyOnWriteArrayList<SurfaceListener>()
}
