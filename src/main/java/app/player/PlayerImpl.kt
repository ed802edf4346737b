package app.player

import android.util.SparseBooleanArray
import app.media.Window
import app.shimmer.ShimmerBuilder

/**
 * A media player: what the seek helpers of ShimmerBuilder read. Its state starts as the Window
 * those helpers fill.
 */
abstract class PlayerImpl : ShimmerBuilder(0.toByte(), 8) {
    abstract val repeatMode: Int
    abstract val shuffleModeEnabled: Boolean
    abstract val playbackInfo: PlaybackInfo
    /** Reused to read the periods of the timeline. */
    abstract val period: Period
    abstract val maxSeekToPreviousPositionMs: Long
    abstract val availableCommands: Commands

    abstract fun currentTimeline(): Timeline
    abstract fun isPlayingAd(): Boolean
    abstract fun currentWindowIndex(): Int
    abstract fun currentPositionMs(): Long
    /** Throws when called from a thread other than the player's. */
    abstract fun verifyApplicationThread()

    /** The commands the player can run now, as bits by command number. */
    class Commands(@JvmField val flags: FlagSet)

    class FlagSet(@JvmField val bits: SparseBooleanArray)

    /** What the player plays now. */
    class PlaybackInfo(@JvmField val timeline: Timeline, @JvmField val periodId: MediaPeriodId)

    class MediaPeriodId(@JvmField val periodUid: Any?, @JvmField val adGroupIndex: Int, @JvmField val adIndexInGroup: Int)

    /** A period of a timeline. */
    abstract class Period {
        abstract fun adDurationUs(adGroupIndex: Int, adIndexInGroup: Int): Long
    }

    /** The windows and periods the player can play, in order. */
    abstract class Timeline {
        abstract fun isEmpty(): Boolean
        /** The window after [windowIndex], or -1. */
        abstract fun nextWindowIndex(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int
        /** The window before [windowIndex], or -1. */
        abstract fun previousWindowIndex(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int
        abstract fun fillPeriod(periodUid: Any?, period: Period): Period
        abstract fun fillWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window
    }
}
