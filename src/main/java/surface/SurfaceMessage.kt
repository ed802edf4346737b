package surface

import callback.SurfaceCallback

/** The event sent to listeners when a surface callback is set. */
class SurfaceMessage(@JvmField val callback: SurfaceCallback)
