package app.video

/** Posts video events to [listener] on [handler] (an android.os.Handler, or null for no listener). */
class VideoEventDispatcher(@JvmField val handler: Any?, @JvmField val listener: VideoListener?)
