package stats

import androidx.media3.exoplayer.ExoPlaybackException

/** Playback statistics: the last [playbackError] and the running frame totals. */
class Renderer {
    @JvmField
    var playbackError: ExoPlaybackException? = null

    @JvmField
    var totalDropped: Int = 0

    @JvmField
    var totalSkipped: Int = 0
}
