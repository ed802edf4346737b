/*
 * Bundles several unrelated roles into one class. Each constructor fixes kind and puts one role
 * object in state: a name-to-values map, a bounded deque, a media Window, a ShimmerSpec, a factory
 * lambda or a MeasurementRuntime. Each method casts state (or, for the player helpers, this as
 * PlayerImpl) to the type its role needs, so a method that doesn't match the constructor used
 * fails with ClassCastException. The shimmer setters validate, write into the ShimmerSpec and end
 * with self(); build() then derives gradient colors and stops. launchFetch replaces state with the
 * launched job, which cancelJob, dispose and job read.
 */
package app.shimmer

import android.content.Context
import android.content.res.TypedArray
import app.animation.AnimatableValue
import app.boxes.Box
import app.checks.Preconditions
import app.components.Component
import app.effects.ShimmerSpec
import app.events.EventData
import app.keyframes.Keyframe
import app.loader.DelegatingLoader
import app.loader.Loader
import app.loader.LoaderDelegate
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.measurement.EventLogger
import app.measurement.MeasurementConfig
import app.measurement.MeasurementRuntime
import app.measurement.MeasurementScope
import app.measurement.MeasurementUtils
import app.measurement.PersistedState
import app.measurement.TaskScheduler
import app.media.Player
import app.media.Window
import app.mediautil.MediaUtil
import app.player.PlayerImpl
import app.pool.PoolEntry
import app.remote2.ObjectFetchCoroutine
import app.settings.SettingsDefaults
import app.state.StateFactory
import app.state.StatePolicies
import app.tasks.TaskDispatchers
import app.tasks.TaskJob
import app.tasks.TaskLauncher
import app.text.style.CollectionHelpers
import app.text.style.DefaultContainer
import app.time.Clock
import app.util.CharTables
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.nio.channels.WritableByteChannel
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

abstract class ShimmerBuilder : ValuesBuilder, AnimatableValue, LoaderFactory, Player, MeasurementScope {

    /**
     * Set once per constructor. In this class it is read only by toString, which formats kinds 1
     * and 5 specially.
     */
    val kind: Int
    /**
     * Changed after construction only by addBox, which stores a copied list, and by launchFetch,
     * which stores the task job.
     */
    var state: Any? = null

    /**
     * marker is ignored here, and state stays null.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    constructor(kind: Int, state: Any?) {
        this.kind = kind
        this.state = state
    }

    /**
     * Kind 9. The lambda is invoked later by create().
     */
    constructor(factory: () -> Any?) {
        this.kind = 9
        this.state = factory
    }

    constructor(runtime: MeasurementRuntime) {
        this.kind = 11
        // The runtime is checked before it is stored. Every MeasurementRuntime accessor below
        // casts state back to it.
        Preconditions.checkNotNull(runtime)
        this.state = runtime
    }

    // Picks the initial state object that belongs to the given kind.
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                // The shared table is read only for its side effect of loading the class.
                val chars = CharTables.TABLE
                // The initial capacity of 20 matches the cap in offerToPool, so the deque never
                // needs to grow.
                state = ArrayDeque<PoolEntry>(20)
            }
            8 -> state = Window()
            12 -> state = ShimmerSpec()
            13 -> state = StateFactory.createState(false, StatePolicies.defaultPolicy)
            else -> state = DefaultContainer()
        }
    }

    constructor(unused: Int) {
        this.kind = 0
        // Kind 0 starts with an empty NameMap. listForName, valuesFor, names and allEntries all
        // cast state to this map.
        this.state = NameMap<MutableList<String>>()
    }

    override fun scheduler(): TaskScheduler {
        val scheduler = (state as MeasurementRuntime).scheduler
        // The scheduler goes through requireInitialized before it is returned; checkWorkerThread
        // does the same check.
        MeasurementRuntime.requireInitialized(scheduler)
        return scheduler
    }

    open fun offerToPool(call: PoolEntry) {
        val calls = state as ArrayDeque<PoolEntry>
        // Entries past the twentieth are dropped silently rather than queued.
        if (calls.size < 20) {
            calls.offer(call)
        }
    }

    override fun appendAll(name: String, known: Iterable<String>) {
        // The list is created, and the name validated, even when known is empty, which leaves the
        // name mapped to an empty list. If an overriding validateValue throws partway, the values
        // added before it stay.
        val requestValues = listForName(name)
        for (value in known) {
            validateValue(value)
            requestValues.add(value)
        }
    }

    /**
     * This hook throws UnsupportedOperationException here, as do transformAsync, validateFormat,
     * createFrom, handleEvents, onEvent, reset, initialValue and nextValue. Calling them without
     * an override fails.
     */
    @Throws(InvalidProtocolBufferException::class)
    open fun parseFormat(objectType: com.google.crypto.tink.shaded.protobuf.h_2): com.google.crypto.tink.shaded.protobuf.a_2 = throw UnsupportedOperationException()

    open suspend fun transformAsync(argument: Any?): Any? = throw UnsupportedOperationException()

    /**
     * clock, config, context and defaults return the runtime field unchecked. scheduler and logger
     * are checked with requireInitialized, and storage and utils with requireCreated.
     */
    override fun clock(): Clock {
        return (state as MeasurementRuntime).clock
    }

    /**
     * seekToNext, seekToPrevious and seekByOffset route every real seek through this method, so
     * they throw unless it is overridden.
     */
    open fun seekToWindow(windowIndex: Int, positionMs: Long, repeatCurrent: Boolean) {
        throw UnsupportedOperationException()
    }

    open fun seekToNext() {
        val player = this as PlayerImpl
        // With an empty timeline or while an ad plays, no seek happens; only skipSeek runs.
        if (!player.currentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.currentTimeline()
            val nextIndex: Int = if (timeline.isEmpty()) {
                -1
            } else {
                val current = player.currentWindowIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                player.verifyApplicationThread()
                // A repeat mode of 1 is passed to the timeline as 0; the other modes pass through
                // unchanged.
                timeline.nextWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
            }
            // When a next window exists, its index is computed again from a fresh timeline before
            // the seek. A target equal to the current window seeks it with the flag true. The
            // position -9223372036854775807L is the same sentinel contentDurationMs returns for an
            // empty timeline.
            if (nextIndex != -1) {
                val latestTimeline = player.currentTimeline()
                val target: Int = if (latestTimeline.isEmpty()) {
                    -1
                } else {
                    val current = player.currentWindowIndex()
                    player.verifyApplicationThread()
                    val repeatMode = player.repeatMode
                    player.verifyApplicationThread()
                    latestTimeline.nextWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
                }

                if (target == -1) {
                    skipSeek()
                } else if (target == player.currentWindowIndex()) {
                    seekToWindow(player.currentWindowIndex(), -9223372036854775807L, true)
                } else {
                    seekToWindow(target, -9223372036854775807L, false)
                }
            } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
                seekToWindow(player.currentWindowIndex(), -9223372036854775807L, false)
            } else {
                skipSeek()
            }
            return
        }
        skipSeek()
    }

    open fun seekByOffset(command: Int, offsetMs: Long) {
        val player = this as PlayerImpl
        // Worked example: at position 58000 with an offset of 5000 and a duration of 60000, the
        // target of 63000 is clamped to 60000. An offset of -8000 from 5000 gives -3000, which the
        // max at the end turns into 0.
        val windowPositionMs = player.currentPositionMs() + offsetMs
        player.verifyApplicationThread()
        val durationMs: Long =
            if (player.isPlayingAd()) {
                val info = player.playbackInfo
                val mediaPeriodId = info.periodId
                val periodUid = mediaPeriodId.periodUid
                val timeline = info.timeline
                val period = player.period
                timeline.fillPeriod(periodUid, period)
                // While an ad plays, the playing period is filled into player.period and the ad's
                // duration is read in microseconds, then converted to milliseconds.
                MediaUtil.usToMs(period.adDurationUs(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInGroup))
            } else {
                player.contentDurationMs()
            }
        val positionMs: Long =
            if (durationMs != -9223372036854775807L) {
                min(windowPositionMs, durationMs)
            } else {
                windowPositionMs
            }
        seekToWindow(player.currentWindowIndex(), max(positionMs, 0L), false)
    }

    open fun seekToPrevious() {
        val player = this as PlayerImpl
        if (!player.currentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.currentTimeline()
            val previousIndex: Int = if (timeline.isEmpty()) {
                -1
            } else {
                val current = player.currentWindowIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                player.verifyApplicationThread()
                timeline.previousWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
            }
            val hasPreviousWindow = previousIndex != -1
            // A live item that is not seekable can only jump to the previous window. With no
            // previous window, nothing happens.
            if (isCurrentItemLive() && !isCurrentItemSeekable()) {
                if (hasPreviousWindow) {
                    val latestTimeline = player.currentTimeline()
                    val target: Int = if (latestTimeline.isEmpty()) {
                        -1
                    } else {
                        val current = player.currentWindowIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        player.verifyApplicationThread()
                        latestTimeline.previousWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
                    }

                    if (target == -1) {
                        skipSeek()
                    } else if (target == player.currentWindowIndex()) {
                        seekToWindow(player.currentWindowIndex(), -9223372036854775807L, true)
                    } else {
                        seekToWindow(target, -9223372036854775807L, false)
                    }
                } else {
                    skipSeek()
                }
            } else {
                if (hasPreviousWindow) {
                    val currentPositionMs = player.currentPositionMs()
                    player.verifyApplicationThread()
                    // Within maxSeekToPreviousPositionMs of the start, the seek goes to the
                    // previous window. For example, with a limit of 3000, position 2000 moves
                    // back, while position 10000 falls through and restarts the current window at
                    // 0.
                    if (currentPositionMs <= player.maxSeekToPreviousPositionMs) {
                        val latestTimeline = player.currentTimeline()
                        val target: Int = if (latestTimeline.isEmpty()) {
                            -1
                        } else {
                            val current = player.currentWindowIndex()
                            player.verifyApplicationThread()
                            val repeatMode = player.repeatMode
                            player.verifyApplicationThread()
                            latestTimeline.previousWindowIndex(current, if (repeatMode == 1) 0 else repeatMode, player.shuffleModeEnabled)
                        }
                        if (target == -1) {
                            skipSeek()
                            return
                        }
                        if (target == player.currentWindowIndex()) {
                            seekToWindow(player.currentWindowIndex(), -9223372036854775807L, true)
                            return
                        }
                        seekToWindow(target, -9223372036854775807L, false)
                        return
                    }
                }
                // Reached when there is no previous window or the position is past the limit. The
                // current window restarts at 0.
                seekToWindow(player.currentWindowIndex(), 0L, false)
            }
            return
        }
        skipSeek()
    }

    open fun handleEvents(events: Any?) {
        throw UnsupportedOperationException()
    }

    open fun setDuration(value: Long): ShimmerBuilder {
        // A negative value throws IllegalArgumentException before the spec is touched.
        require(value >= 0) {
            "Given a negative duration: ${value}"
        }
        (state as ShimmerSpec).animationDuration = value
        // The spec is updated before self() runs. If self() throws because it was not overridden,
        // the new value stays set anyway.
        return self()
    }

    open fun setHighlightAlpha(alpha: Float): ShimmerBuilder {
        // Alpha is clamped to [0, 1], scaled to 0–255 and moved into the top byte, keeping the
        // color's RGB bits. For example, 0.5 gives 127 (truncated from 127.5), which turns
        // 0xFFFFFFFF into 0x7FFFFFFF; 2.0 clamps to 255.
        val colorAlpha = (min(1f, max(0f, alpha)) * 255f).toInt() shl 24
        val spec = state as ShimmerSpec
        spec.highlightColor = colorAlpha or (spec.highlightColor and 0xFFFFFF)
        return self()
    }

    override fun keyframes(): List<Keyframe> {
        return state as List<Keyframe>
    }

    open fun setIntensity(intensity: Float): ShimmerBuilder {
        // Only negative values are rejected here. build() caps the gradient stops derived from
        // intensity at 1.
        if (intensity < 0f) {
            throw IllegalArgumentException("Given invalid intensity value: ${intensity}")
        }
        (state as ShimmerSpec).intensity = intensity
        return self()
    }

    open fun setRepeatDelay(value: Long): ShimmerBuilder {
        // A negative delay throws IllegalArgumentException; zero is accepted.
        require(value >= 0) {
            "Given a negative repeat delay: ${value}"
        }
        (state as ShimmerSpec).repeatDelay = value
        return self()
    }

    open fun onEvent(event: EventData?) {
        throw UnsupportedOperationException()
    }

    open fun reset() {
        throw UnsupportedOperationException()
    }

    @Throws(GeneralSecurityException::class)
    open fun validateFormat(bytes: com.google.crypto.tink.shaded.protobuf.a_2) {
        throw UnsupportedOperationException()
    }

    /**
     * validateName and validateValue are no-op hooks. listForName, append and appendAll call them,
     * so an override can reject input before it is stored.
     */
    open fun validateName(name: String) {
    }

    open fun validateValue(value: String) {
    }

    @Throws(IOException::class)
    open fun writeTo(dest: WritableByteChannel) {
        // Boxes are written to the channel in list order, each through its own getBox.
        for (box in state as ArrayList<Box>) {
            box.getBox(dest)
        }
    }

    open fun config(): MeasurementConfig {
        return (state as MeasurementRuntime).config
    }

    open fun storage(): PersistedState {
        val storage = (state as MeasurementRuntime).storage
        MeasurementRuntime.requireCreated(storage)
        return storage
    }

    override fun isStatic(): Boolean {
        val values = state as List<Keyframe>
        // An empty list is static, and so is a single keyframe that reports static; any second
        // keyframe makes the value non-static.
        return values.isEmpty() || values.size == 1 && values[0].isStatic()
    }

    open fun utils(): MeasurementUtils {
        val utils = (state as MeasurementRuntime).utils
        MeasurementRuntime.requireCreated(utils)
        return utils
    }

    open fun checkWorkerThread() {
        val scheduler = (state as MeasurementRuntime).scheduler
        MeasurementRuntime.requireInitialized(scheduler)
        scheduler.checkOnWorkerThread()
    }

    open fun addBox(contentChild: Box?) {
        // A null child is ignored. Otherwise the list is copied and state points to the copy, so a
        // list read from state before the call doesn't gain the new box.
        if (contentChild != null) {
            val newContents: ArrayList<Box> = ArrayList(state as ArrayList<Box>)
            state = newContents
            newContents.add(contentChild)
        }
    }

    open fun append(name: String, value: String) {
        // The value is checked here; the name is checked only when listForName first creates its
        // list.
        validateValue(value)
        listForName(name).add(value)
    }

    open fun appendAllFrom(visitor: Values) {
        // Each name is copied through appendAll, so both validation hooks apply to the copied
        // names and values.
        visitor.forEach { name, values ->
            appendAll(name, values)
        }
    }

    // Fills the gradient colors and stops from the current settings.
    open fun build(): ShimmerSpec {
        // The spec's own positions and colors arrays are filled in place, and the same object is
        // returned rather than a copy. Both arrays are written at indexes 0–3.
        val builder = state as ShimmerSpec
        val positions = builder.positions
        val channels = builder.colors
        // Shape 1 puts the highlight first and the base after it. Any other shape runs base,
        // highlight, highlight, base, centred on the middle.
        if (builder.shape != 1) {
            channels[0] = builder.baseColor
            channels[1] = builder.highlightColor
            channels[2] = builder.highlightColor
            channels[3] = builder.baseColor
        } else {
            channels[0] = builder.highlightColor
            channels[1] = builder.highlightColor
            channels[2] = builder.baseColor
            channels[3] = builder.baseColor
        }
        if (builder.shape != 1) {
            // Worked example: intensity 0 and dropoff 0.5 give stops of 0.25, 0.4995, 0.5005 and
            // 0.75. The 1E-3 keeps the two middle stops intensity + 0.001 apart, and max and min
            // hold every stop inside [0, 1].
            positions[0] = max((1f - builder.intensity - builder.dropoff) / 2f, 0f)
            positions[1] = max((1f - builder.intensity - 1E-3f) / 2f, 0f)
            positions[2] = min((builder.intensity + 1f + 1E-3f) / 2f, 1f)
            positions[3] = min((builder.intensity + 1f + builder.dropoff) / 2f, 1f)
        } else {
            // Worked example: intensity 0.2 and dropoff 0.5 give stops of 0, 0.2, 0.7 and 1.
            positions[0] = 0f
            positions[1] = min(builder.intensity, 1f)
            positions[2] = min(builder.intensity + builder.dropoff, 1f)
            positions[3] = 1f
        }
        return builder
    }

    override fun context(): Context? {
        return (state as MeasurementRuntime).context
    }

    override fun defaults(): SettingsDefaults {
        return (state as MeasurementRuntime).defaults
    }

    override fun allEntries(): Set<Map.Entry<String, List<String>>> {
        // Unlike names(), which returns the map's key set itself, this wraps the entries in an
        // unmodifiable set.
        val entries: Set<Map.Entry<String, List<String>>> =
            (state as Map<String, List<String>>).entries
        return Collections.unmodifiableSet(entries)
    }

    open fun cancelJob() {
        (state as TaskJob?)?.cancel(null)
    }

    /** Runs this use case with [params]; [callback] gets the result on the main thread. */
    fun execute(params: Any?, callback: (app.model.resource.Resource<*>) -> Unit) {
        // launchFetch overwrites state with the job. After the first call, the methods that read
        // state as a name map fail their cast.
        launchFetch(params) { result -> callback(result as app.model.resource.Resource<*>) }
    }

    /**
     * Cancels the running call, as cancelJob does; before the first call state still holds the
     * name map, and there is nothing to cancel.
     */
    fun dispose() {
        (state as? TaskJob)?.cancel(null)
    }

    /** The running call's job, or null before the first call. */
    val job: Any?
        get() = state as? TaskJob

    override fun logger(): EventLogger {
        val logger = (state as MeasurementRuntime).logger
        // The logger is handed out only after requireInitialized.
        MeasurementRuntime.requireInitialized(logger)
        return logger
    }

    override fun valuesFor(name: String): List<String>? {
        val values = state as Map<String, List<String>>
        // Returns null when the name has never been added.
        return values[name]
    }

    open fun applyAttributes(a: TypedArray): ShimmerBuilder {
        // Each attribute is read only when present, so the fields of missing attributes keep their
        // current values. The fields are written one by one, so an exception partway leaves the
        // attributes before it applied.
        val hasClip = a.hasValue(3)
        val builder = state as ShimmerSpec
        if (hasClip) {
            builder.clipToChildren = a.getBoolean(3, builder.clipToChildren)
        }
        if (a.hasValue(0)) {
            builder.autoStart = a.getBoolean(0, builder.autoStart)
        }
        if (a.hasValue(1)) {
            // The base alpha defaults to 0.3, which gives 76 (truncated from 76.5) in the top
            // byte, with the base RGB kept.
            val alpha = (min(1f, max(0f, a.getFloat(1, 0.3F))) * 255f).toInt()
            builder.baseColor = alpha shl 24 or (builder.baseColor and 0xFFFFFF)
        }
        if (a.hasValue(11)) {
            // Highlight alpha, duration, repeat delay and intensity go through their setters, so
            // the setters' checks apply; their return values are ignored.
            setHighlightAlpha(a.getFloat(11, 1.0F))
        }
        if (a.hasValue(7)) {
            setDuration(a.getInt(7, builder.animationDuration.toInt()).toLong())
        }
        if (a.hasValue(14)) {
            builder.repeatCount = a.getInt(14, builder.repeatCount)
        }
        if (a.hasValue(15)) {
            setRepeatDelay(a.getInt(15, builder.repeatDelay.toInt()).toLong())
        }
        if (a.hasValue(16)) {
            builder.repeatMode = a.getInt(16, builder.repeatMode)
        }
        if (a.hasValue(5)) {
            val direction = a.getInt(5, builder.direction)
            // Direction values other than 1, 2 or 3 become 0.
            builder.direction =
                when (direction) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> 0
                }
        }
        if (a.hasValue(17)) {
            val shape = a.getInt(17, builder.shape)
            // Any shape other than 1 becomes 0, the two cases build() distinguishes.
            builder.shape = if (shape == 1) 1 else 0
        }
        if (a.hasValue(6)) {
            val value = a.getFloat(6, builder.dropoff)
            // Dropoff, the width and height sizes and the width and height ratios are checked only
            // against negative values.
            if (value < 0f) {
                throw IllegalArgumentException("Given invalid dropoff value: ${value}")
            }
            builder.dropoff = value
        }
        if (a.hasValue(9)) {
            val size = a.getDimensionPixelSize(9, builder.fixedWidth)
            require(size >= 0) {
                "Given invalid width: ${size}"
            }
            builder.fixedWidth = size
        }
        if (a.hasValue(8)) {
            val size = a.getDimensionPixelSize(8, builder.fixedHeight)
            require(size >= 0) {
                "Given invalid height: ${size}"
            }
            builder.fixedHeight = size
        }
        if (a.hasValue(13)) {
            setIntensity(a.getFloat(13, builder.intensity))
        }
        if (a.hasValue(19)) {
            val value = a.getFloat(19, builder.widthRatio)
            if (value < 0f) {
                throw IllegalArgumentException("Given invalid width ratio: ${value}")
            }
            builder.widthRatio = value
        }
        if (a.hasValue(10)) {
            val value = a.getFloat(10, builder.heightRatio)
            if (value < 0f) {
                throw IllegalArgumentException("Given invalid height ratio: ${value}")
            }
            builder.heightRatio = value
        }
        if (a.hasValue(18)) {
            builder.tilt = a.getFloat(18, builder.tilt)
        }
        return self()
    }

    open fun createFrom(defaultInstance: com.google.crypto.tink.shaded.protobuf.a_2): com.google.crypto.tink.shaded.protobuf.a_2 = throw UnsupportedOperationException()

    open fun listForName(name: String): MutableList<String> {
        // validateName runs before the insert, so a throwing override leaves the map unchanged. An
        // existing name skips validation.
        val map = state as MutableMap<String, MutableList<String>>
        var pair: MutableList<String>? = map[name]
        if (pair == null) {
            pair = ArrayList()
            validateName(name)
            map[name] = pair
        }
        return pair
    }

    open fun firstValue(name: String): String? {
        val values: List<String>? = valuesFor(name)
        // A name with no list returns null without reaching CollectionHelpers.
        return if (values != null) CollectionHelpers.firstOrNull(values) as String? else null
    }

    open fun totalSize(): Long {
        var total = 0L
        // Sums each box's getSize(); an empty list gives 0.
        for (i in 0 until (state as ArrayList<Box>).size) {
            total += (state as ArrayList<Box>)[i].getSize()
        }
        return total
    }

    override fun names(): Set<String> {
        return (state as Map<String, List<String>>).keys
    }

    open fun contentDurationMs(): Long {
        val player = this as PlayerImpl
        val timeline = player.currentTimeline()
        // The Window in state is refilled for the current index on every call. isCurrentItemLive,
        // isCurrentItemDynamic and isCurrentItemSeekable overwrite the same object.
        return if (timeline.isEmpty()) -9223372036854775807L else MediaUtil.usToMs(timeline.fillWindow(player.currentWindowIndex(), state as Window, 0L).durationUs)
    }

    open fun create(): Component? {
        // The factory's result is cast to Component?, so a null result passes through as null.
        return (state as () -> Any?).invoke() as Component?
    }

    open fun initialValue(): Any? = throw UnsupportedOperationException()

    open fun nextValue(): Any? = throw UnsupportedOperationException()

    /**
     * Each shimmer setter and applyAttributes ends here, so they return a builder only where this
     * method is overridden.
     */
    open fun self(): ShimmerBuilder = throw UnsupportedOperationException()

    open fun skipSeek() {
        (this as PlayerImpl).verifyApplicationThread()
    }

    override fun toString(): String =
        when (kind) {
            // Kind 1 gives "values=[…]", or an empty string when the list is empty. Kind 5 gives
            // the simple class name with items joined by ";", for example Name[a;b].
            1 -> {
                val values = state as List<*>
                StringBuilder().apply {
                    if (values.isNotEmpty()) {
                        append("values=")
                        append(Arrays.toString(values.toTypedArray()))
                    }
                }.toString()
            }
            5 -> {
                StringBuilder().apply {
                    append(javaClass.simpleName)
                    append("[")
                    for (i in 0 until (state as ArrayList<*>).size) {
                        if (i > 0) {
                            append(";")
                        }
                        append((state as ArrayList<*>)[i])
                    }
                    append("]")
                }.toString()
            }
            else -> super.toString()
        }

    open fun launchFetch(request: Any?, block: (Any?) -> Unit) {
        // The coroutine is launched in a scope on the background dispatcher. The returned job
        // replaces whatever state held before.
        state = TaskLauncher.launch(TaskLauncher.scopeOf(TaskDispatchers.background), null, null, ObjectFetchCoroutine(this, request, block, null), 3)
    }

    open fun isCommandAvailable(command: Int): Boolean {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        // The command number is used directly as a bit index into the available-command flags.
        return player.availableCommands.flags.bits.get(command)
    }

    open fun isCurrentItemDynamic(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.currentTimeline()
        // An empty timeline counts as not dynamic; isCurrentItemLive and isCurrentItemSeekable
        // treat it the same way.
        return !timeline.isEmpty() && timeline.fillWindow(player.currentWindowIndex(), state as Window, 0L).isDynamic
    }

    open fun isCurrentItemLive(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.currentTimeline()
        return !timeline.isEmpty() && timeline.fillWindow(player.currentWindowIndex(), state as Window, 0L).isLive()
    }

    override fun build(registry: LoaderRegistry): Loader {
        // The loader wraps the delegate held in state; registry is not read.
        return DelegatingLoader(2, state as LoaderDelegate)
    }

    open fun isCurrentItemSeekable(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.currentTimeline()
        return !timeline.isEmpty() && timeline.fillWindow(player.currentWindowIndex(), state as Window, 0L).isSeekable
    }

    open fun extraValues(): Map<String, List<String>> {
        // Returns an empty map here.
        return Collections.emptyMap()
    }
}
