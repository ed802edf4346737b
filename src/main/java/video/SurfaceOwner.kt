package video

/** The surface holder under the name the video task casts its payload to. */
typealias SurfaceOwner = SurfaceTextureHolder
