package callback

/** Told about the video surface that a player renders to. */
interface SurfaceCallback
