package surface

/** Frame counters of a video decoder; writers and readers synchronize on the instance. */
class SurfaceCounters
