package surface

/** Forwards surface events to the player [connection]. */
class SurfaceListener(@JvmField val connection: SurfaceConnection)
