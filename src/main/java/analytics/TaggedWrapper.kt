/*
 * Holds one of many unrelated helpers in a single class: each constructor sets an integer tag and
 * fills two untyped slots, payload and state, and each method casts those slots back to the types
 * its matching constructor stored. The roles include Sentry log filtering and trace sampling,
 * fetch success and failure callbacks, a timestamp search over a window of stream bytes, path-data
 * parsing into drawing nodes, child-view bounds checks, splash-screen theming, a JSON $set
 * builder, a cached hex digest of keys and retry handling for trigger registration. Apart from
 * toString, no method checks the tag, so a method called on an instance built for another role may
 * fail at its casts or misread the slots. Some methods replace state at run time (the launched
 * job, the grown float buffer, the dismiss condition), and later calls see the new object.
 */
package analytics

import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.os.IBinder
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.TypedValue
import android.view.View

import eu.garlatra.domain.requestBodies.ChangeNotifyMeOnDemandRequestBody
import eu.garlatra.picker.R

import io.sentry.E1
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions

import java.io.IOException
import java.lang.reflect.Constructor
import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

import api.RemoteTask
import api.StatusBinder
import async.DispatcherSet
import async.Launcher
import bits.BitUtil
import bounds.BoundsCheckFlags
import bytes.ByteChunk
import bytes.Choices
import bytes.WriteBuffer
import cache.CacheKey
import callbacks.ResultCallback
import cells.ReadOnlyCell
import checks.Require
import common.BaseClient
import common.Guards
import digest.DigestHolder
import extractor.ContainerExtractor
import extractor.SearchResult
import extractor.SeekInput
import extractor.SeekTimestampSearch
import fetch.SourceFetch
import flow.StateCell
import flow.StateCells
import gms.ParcelWriter
import gms.ServiceClient
import gms.ServiceProxy
import hex.HexChars
import indexing.Indexed
import json.JsonEscapes
import keys.DigestHolderFactory
import layout.LayoutOwner
import loader.ExtensionLoader
import measure.MeasureRule
import media.ByteScanner
import media.MediaUtil
import media.TimeAdjuster
import messaging.CompatMessenger
import model.LoadRequest
import mpeg.ScrReader
import notify.ChangeNotifyMeTask
import pools.PoolFactory
import registry.DecoderEntry
import repository.StartPickerRepository
import requests.UpdatesRequest
import sampling.SamplingResult
import snapshot.Policies
import snapshot.Snapshots
import snapshot.ValueHolder
import splash.DismissCondition
import splash.SplashPreDrawListener
import status.TaskStatusCallback
import tasks.TaskSource
import text.TextUtil
import tracing.SamplingInput
import ui.HostActivity
import vector.ArcNode
import vector.CloseNode
import vector.CurveNode
import vector.FloatParsing
import vector.HorizontalNode
import vector.LineNode
import vector.MoveNode
import vector.QuadNode
import vector.RelArcNode
import vector.RelCurveNode
import vector.RelHorizontalNode
import vector.RelLineNode
import vector.RelMoveNode
import vector.RelQuadNode
import vector.RelSmoothCurveNode
import vector.RelSmoothQuadNode
import vector.RelVerticalNode
import vector.SmoothCurveNode
import vector.SmoothQuadNode
import vector.VerticalNode

/**
 * The tag only records which constructor ran; the methods rely on the caller pairing each instance
 * with the methods that match the slot types that constructor stored.
 */
open class TaggedWrapper : com.bumptech.glide.load.data.d_2, com.google.android.gms.internal.measurement.B_2, RemoteTask,
        ILogger, SeekTimestampSearch {
    /**
     * Fixed at construction; toString and the Int constructor are the only places that read it.
     */
    @JvmField
    val tag: Int
    /**
     * payload and state have no fixed type: each constructor decides what goes in them, and the
     * methods below cast them accordingly (for example a SourceFetch in state for c and g, a
     * FloatArray in state for parsePathData).
     */
    @JvmField
    var payload: Any?
    @JvmField
    var state: Any?

    constructor(state: Any?, tag: Int, payload: Any?) {
        // Takes its arguments in the order state, tag, payload, while the four-argument
        // constructor below takes payload first, so callers must match the argument order to the
        // constructor they call.
        this.tag = tag
        this.payload = payload
        this.state = state
    }

    /**
     * Takes payload first, unlike the three-argument constructor; ofNames uses it with tag 5 to
     * store the names array and the prebuilt Choices.
     */
    constructor(payload: Any?, tag: Int, state: Any?, defaultTag: Boolean) {
        this.tag = tag
        this.payload = payload
        this.state = state
    }

    /**
     * Tag 9: payload starts as an empty list that addPair appends to, and toString prints state's
     * simple class name followed by those entries, e.g. state of class Foo with entries x and y
     * prints Foo{x, y}.
     */
    constructor(state: Any?) {
        this.tag = 9
        this.state = state
        this.payload = ArrayList<Any?>()
    }

    /**
     * Builds the helpers that need no outside object; tags not listed below leave both slots null.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            11 -> {
                // Tag 11 is the form computeHexDigest expects: the object in payload serves both
                // as the lookup it reads first and as the lock around that lookup.
                this.payload = io.sentry.android.core.o_2(1000L)
                // computeHexDigest obtains a DigestHolder from this object with z and passes it
                // back with S once the digest is done.
                this.state = PoolFactory.create(10, DigestHolderFactory())
            }
            18 -> {
                // Tag 18: payload keeps group names in first-use order and state maps each name to
                // its list; getOrCreateList and findAssignableTargets both rely on this pair.
                this.payload = ArrayList<Any?>()
                this.state = HashMap<Any?, Any?>()
            }
            19 -> {
                // Tag 19: the cell starts at index Int.MIN_VALUE, so the first incrementAndSet
                // produces index Int.MIN_VALUE + 1; state wraps the same cell through
                // ReadOnlyCell, so both slots see each update.
                val buffer: StateCell = StateCells.create(Indexed(Int.MIN_VALUE, null))
                this.payload = buffer
                this.state = ReadOnlyCell(buffer, 1)
            }
            21 -> {
                this.payload = null
                // Tag 21: scratch buffer for the numbers of one path command; parsePathData
                // doubles it when full, so 64 is only the starting size.
                this.state = FloatArray(64)
            }
            else -> {
                this.payload = null
                this.state = null
            }
        }
    }

    /**
     * Tag 12, used by findViewInRange and isViewVisible; the flags start at 0 and each call
     * overwrites the bounds and flags before matching.
     */
    constructor(boundsCheck: androidx.recyclerview.widget.I_2?) {
        this.tag = 12
        this.payload = boundsCheck
        val boundFlags = BoundsCheckFlags()
        boundFlags.flags = 0
        this.state = boundFlags
    }

    /**
     * Tag 2, for the splash-screen methods; attachPreDrawListener later overwrites state with the
     * dismiss condition.
     */
    constructor(activity: HostActivity?) {
        this.tag = 2
        this.payload = activity
        this.state = ExtensionLoader(12)
    }

    /**
     * Tag 1, for createExtractor; the AtomicBoolean becomes true once the loader reports
     * ClassNotFoundException and then also serves as the lock for that check.
     */
    constructor(source: ExtensionLoader?) {
        this.tag = 1
        this.payload = source
        this.state = AtomicBoolean(false)
    }

    constructor(context: Context?) {
        this.tag = 20
        this.payload = context
        this.state = null
    }

    /**
     * Tag 15: payload holds the options that q reads, and a null logger makes b, d and n do
     * nothing.
     */
    constructor(options: SentryOptions?, logger: ILogger?) {
        this.tag = 15
        Require.notNull("SentryOptions is required.", options)
        this.payload = options
        this.state = logger
    }

    /**
     * Tag 17: the ByteScanner is one reusable window that search resizes and fills on every call
     * and onSeekDone empties.
     */
    constructor(adjuster: TimeAdjuster?) {
        this.tag = 17
        this.payload = adjuster
        this.state = ByteScanner()
    }

    /**
     * Tag 16: sampleTransaction draws every random value from this SecureRandom, compared against
     * the profile and trace rates.
     */
    constructor(options: SentryOptions?) {
        this.tag = 16
        Require.notNull("options are required", options)
        val random = SecureRandom()
        this.payload = options
        this.state = random
    }

    /**
     * A null binder throws NullPointerException through the non-null assertion before the
     * descriptor is read.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder?) {
        // Tag 6: a standard IMessenger binder is kept in payload and an IMessengerCompat binder in
        // state, with the other slot null; any other descriptor is logged and throws
        // RemoteException, so no half-built instance escapes.
        this.tag = 6
        val interfaceDescriptor = binder!!.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            this.payload = Messenger(binder)
            this.state = null
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor) {
                val descriptor = interfaceDescriptor.toString()
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".plus(descriptor))
                throw RemoteException()
            }
            this.state = CompatMessenger(binder)
            this.payload = null
        }
    }

    /**
     * Tag 4: the measure rule is held in a snapshot-backed mutable with a structural policy, and
     * getLazyValue reads it back through ValueHolder.
     */
    constructor(owner: LayoutOwner?, measureRule: MeasureRule?) {
        this.tag = 4
        this.payload = owner
        this.state = Snapshots.mutableOf(measureRule, Policies.STRUCTURAL)
    }

    /**
     * Tag 3: state stays null until sendNotifyMeOnDemand stores the job it launches there.
     */
    constructor(startPickerRepository: StartPickerRepository) {
        this.tag = 3
        this.payload = startPickerRepository
        this.state = null
    }

    companion object {
        // Builds the quoted, JSON-escaped form of each name for fast matching
        @JvmStatic
        fun ofNames(vararg names: String): TaggedWrapper {
            try {
                // One chunk per name, filled in the same order as names, so chunk index i always
                // belongs to names[i].
                val chunks = arrayOfNulls<ByteChunk>(names.size)
                val buffer = WriteBuffer()
                for (index in names.indices) {
                    val name = names[index]
                    val replacements = JsonEscapes.REPLACEMENTS
                    // 34 is the double-quote character, written before and after each name.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (i in 0 until length) {
                        val ch = name[i]
                        val replacement: String?
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < i) {
                            buffer.writeRange(last, i, name)
                        }
                        buffer.writeString(replacement)
                        // The next unchanged run starts just past the escaped character.
                        last = i + 1
                    }
                    // Flushes the tail after the last escape, or the whole name when nothing
                    // needed escaping.
                    if (last < length) {
                        buffer.writeRange(last, length, name)
                    }
                    buffer.writeByte(34)
                    buffer.readByte()
                    chunks[index] = buffer.readChunk(buffer.size)
                }
                // The names array is cloned, so later changes the caller makes to its own array do
                // not reach this instance.
                return TaggedWrapper(names.clone(), 5, Choices.of(*chunks), false)
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }

    /**
     * Resolves postSplashScreenTheme with resolveRefs true and applies it to the HostActivity in
     * payload, so this works only on a tag 2 instance.
     */
    fun applyTheme(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val resourceId = typedValue.resourceId
            // A resource id of 0 means no theme resource was resolved, and the activity's current
            // theme is kept.
            if (resourceId != 0) {
                (payload as HostActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * Records label = value in the $set object of the JSONObject in payload, using the HashSet in
     * state to remember which properties are already used.
     */
    fun addSetProperty(label: String?, value: Any?) {
        // Each early return below only logs and leaves both the JSON and the used-property set
        // untouched.
        if (TextUtil.isNullOrEmpty(label)) {
            Log.w("q6.G0", "Attempting to perform operation \$set with a null or empty string property, ignoring")
            return
        }
        if (value == null) {
            Log.w("q6.G0", "Attempting to perform operation \$set with null value for property $label, ignoring")
            return
        }
        val operations = payload as JSONObject
        // Once a $clearAll operation is present, no $set is accepted.
        if (operations.has("\$clearAll")) {
            Log.w("q6.G0", "This Identify already contains a \$clearAll operation, ignoring operation \$set")
            return
        }
        // The set is shared with any other operation that writes to it, so one property can appear
        // in one operation only: addSetProperty("plan", "pro") followed by addSetProperty("plan",
        // "free") keeps {"plan":"pro"} and logs the second call.
        val properties = state as HashSet<String?>
        if (properties.contains(label)) {
            Log.w("q6.G0", "Already used property " + label + " in previous operation, ignoring operation \$set")
            return
        }
        try {
            // The $set object is created on first use and reused by later calls.
            if (!operations.has("\$set")) {
                operations.put("\$set", JSONObject())
            }
            operations.getJSONObject("\$set").put(label, value)
            // The property is marked used only after put succeeds, so a value that JSONObject
            // rejects (such as NaN) leaves the property free for a later call.
            properties.add(label)
        } catch (e: JSONException) {
            Log.e("q6.G0", e.toString())
        }
    }

    /**
     * Appends to the payload list that toString prints for a tag 9 instance; value.toString()
     * turns a null value into the text "null" rather than failing.
     */
    fun addPair(key: String?, value: Any?) {
        val pair = com.google.android.gms.internal.measurement.N_2.l(key, "=", value.toString())
        (payload as ArrayList<String>).add(pair)
    }

    /**
     * Forwards only when a logger was given and q accepts the level; otherwise the message is
     * dropped without a call to the inner logger.
     */
    override fun b(level: SentryLevel?, throwable: Throwable?, message: String?, vararg args: Any?) {
        val logger = state as ILogger?
        if (logger != null && this.q(level)) {
            logger.b(level, throwable, message, *args)
        }
    }

    /**
     * Failure callback for the load in payload: it is ignored unless the SourceFetch in state
     * still has this exact request (same reference) as its active load, so a late failure from a
     * replaced load does nothing.
     */
    override fun c(exception: Exception?) {
        val sourceFetch = state as SourceFetch
        val job = payload as LoadRequest?
        if (sourceFetch.activeLoad !== job || sourceFetch.activeLoad == null) {
            return
        }
        val outer = state as SourceFetch
        val request = payload as LoadRequest
        // Passes the fetch's original key and the request's fetcher and data source along with the
        // exception.
        outer.callback.onFailed(outer.originalKey, exception, request.fetcher, request.fetcher.dataSource)
    }

    /**
     * Same filtering as the other log overloads: no logger or a level that q rejects means nothing
     * is forwarded.
     */
    override fun d(level: SentryLevel?, message: String?, throwable: Throwable?) {
        val logger = state as ILogger?
        if (logger != null && this.q(level)) {
            logger.d(level, message, throwable)
        }
    }

    /**
     * Stores p0 in the SamplingResult in payload under the key held in state and returns that same
     * object, so several calls can be chained on one result.
     */
    override fun e(p0: com.google.android.gms.internal.measurement.n_2?): SamplingResult {
        val messageId = state as String?
        val self = payload as SamplingResult
        self.put(messageId, p0)
        return self
    }

    /**
     * Scans at most 20000 bytes ahead of the input's position for timestamps and compares each
     * adjusted timestamp with targetTimestamp; every returned position is absolute, the input
     * position plus an offset in the window.
     */
    override fun search(input: SeekInput, targetTimestamp: Long): SearchResult {
        val inputPosition = input.position
        var endPosition = -1
        var lastScrPosition = -1
        // -9223372036854775807L is the marker for no timestamp: it is the starting value, it is
        // compared against each ScrReader.readScr result, and it is passed in results that carry
        // only a position.
        var lastScrTimeUs = -9223372036854775807L

        // The window is 20000 bytes or whatever is left, whichever is smaller: position 995000 in
        // a 1000000-byte input gives 5000.
        val length = Math.min(20000L, input.length - inputPosition).toInt()
        val scratchBuffer = state as ByteScanner
        scratchBuffer.resize(length)
        input.peekFully(scratchBuffer.data, 0, length, false)
        // Four bytes are needed for each peekInt, so fewer than four remaining bytes end the scan.
        while (scratchBuffer.bytesLeft() >= 4) {
            // Moves one byte at a time until the four-byte value at the current position equals
            // 442; only then are those four bytes skipped and a timestamp read.
            if (BitUtil.peekInt(scratchBuffer.position, scratchBuffer.data) != 442) {
                scratchBuffer.skip(1)
                continue
            }
            scratchBuffer.skip(4)
            val startOffsetUs = ScrReader.readScr(scratchBuffer)
            if (startOffsetUs != -9223372036854775807L) {
                // Timestamps are compared only after the TimeAdjuster in payload has adjusted
                // them.
                val timestamp = (payload as TimeAdjuster).adjust(startOffsetUs)
                // The first timestamp past the target ends the search: with no earlier timestamp
                // the result carries that timestamp, kind -1 and the window start; otherwise it
                // carries kind 0 and the position of the previous match.
                if (timestamp > targetTimestamp) {
                    return if (lastScrTimeUs == -9223372036854775807L) {
                        SearchResult(timestamp, -1, inputPosition)
                    } else {
                        SearchResult(-9223372036854775807L, 0, inputPosition + lastScrPosition)
                    }
                }
                // A timestamp within 100000 below the target counts as close enough: target
                // 5000000 and timestamp 4950000 give 5050000 > target, so this match's position is
                // returned at once.
                if (100000L + timestamp > targetTimestamp) {
                    return SearchResult(-9223372036854775807L, 0, inputPosition + scratchBuffer.position)
                }
                // Keeps the latest timestamp that is not past the target, for the kind 0 result
                // and for the result after the loop.
                lastScrPosition = scratchBuffer.position
                lastScrTimeUs = timestamp
            }
            // Any structure that runs past the data moves the position to the limit, which ends
            // the outer loop on its next check.
            val searchLimit = scratchBuffer.limit
            run skipPack@{
                if (scratchBuffer.bytesLeft() < 10) {
                    scratchBuffer.setPosition(searchLimit)
                    return@skipPack
                }
                // Skips nine bytes and takes the low three bits of the next byte as a stuffing
                // length, so at most 7 further bytes are skipped.
                scratchBuffer.skip(9)
                val packStuffingLength = scratchBuffer.readUnsignedByte() and 7
                if (scratchBuffer.bytesLeft() < packStuffingLength) {
                    scratchBuffer.setPosition(searchLimit)
                    return@skipPack
                }
                scratchBuffer.skip(packStuffingLength)
                if (scratchBuffer.bytesLeft() < 4) {
                    scratchBuffer.setPosition(searchLimit)
                    return@skipPack
                }
                // Skip a system header, if present
                if (BitUtil.peekInt(scratchBuffer.position, scratchBuffer.data) == 443) {
                    scratchBuffer.skip(4)
                    // The two bytes after the four matched bytes give the length of the block that
                    // is skipped.
                    val systemHeaderLength = scratchBuffer.readUnsignedShort()
                    if (scratchBuffer.bytesLeft() < systemHeaderLength) {
                        scratchBuffer.setPosition(searchLimit)
                        return@skipPack
                    }
                    scratchBuffer.skip(systemHeaderLength)
                }
                // Skip the PES packets that follow
                while (scratchBuffer.bytesLeft() >= 4) {
                    val startCodeOrPacketLength = BitUtil.peekInt(scratchBuffer.position, scratchBuffer.data)
                    // Skipping stops at a value of 442 or 441, or at any value whose upper three
                    // bytes are not 1 (value ushr 8 != 1); for example 0x000001E0 gives 1 and the
                    // packet is skipped.
                    if (startCodeOrPacketLength == 442) {
                        break
                    } else if (startCodeOrPacketLength == 441) {
                        break
                    } else if (startCodeOrPacketLength ushr 8 != 1) {
                        break
                    }
                    scratchBuffer.skip(4)
                    if (scratchBuffer.bytesLeft() < 2) {
                        scratchBuffer.setPosition(searchLimit)
                        break
                    }
                    val pesPacketLength = scratchBuffer.readUnsignedShort()
                    val endOfPesPacket = scratchBuffer.position + pesPacketLength
                    // The end of the packet is capped at the limit, so a length reaching past the
                    // data stops at the window end instead of moving outside the buffer.
                    scratchBuffer.setPosition(Math.min(scratchBuffer.limit, endOfPesPacket))
                }
            }
            // Records how far the last matched block reached; the skip(1) path never updates it,
            // because continue jumps back first.
            endPosition = scratchBuffer.position
        }
        // With at least one timestamp found and none past the target, the result carries the last
        // timestamp, kind -2 and the absolute position where scanning stopped; a window with no
        // timestamp gives SearchResult.NONE.
        return if (lastScrTimeUs != -9223372036854775807L) {
            SearchResult(lastScrTimeUs, -2, inputPosition + endPosition)
        } else {
            SearchResult.NONE
        }
    }

    /**
     * Success callback with the same stale check as c: only the SourceFetch's current active load
     * may report data.
     */
    override fun g(data: Any?) {
        val callback = state as SourceFetch
        val job = payload as LoadRequest?
        if (callback.activeLoad !== job || callback.activeLoad == null) {
            return
        }
        val fetch = state as SourceFetch
        val currentJob = payload as LoadRequest
        val cacheStrategy = fetch.helper.cacheStrategy
        // Non-null data whose data source the cache strategy accepts is parked in cachedData and
        // the callback is asked to reschedule(2) instead of getting the data now; null data always
        // goes straight to onReady.
        if (data != null && cacheStrategy.isCacheable(currentJob.fetcher.dataSource)) {
            fetch.cachedData = data
            fetch.callback.reschedule(2)
            return
        }
        // Passes the request's source key and the fetch's original key together with the data,
        // fetcher and data source.
        fetch.callback.onReady(currentJob.sourceKey, data, currentJob.fetcher, currentJob.fetcher.dataSource, fetch.originalKey)
    }

    /**
     * Empties the scanner by wrapping the shared empty byte array, so no bytes from the window
     * before the seek remain.
     */
    override fun onSeekDone() {
        val empty = MediaUtil.EMPTY_BYTES
        val parsableBytes = state as ByteScanner
        parsableBytes.wrap(empty.size, empty)
    }

    /** The job launched by the last request call (kept in `state`). */
    val job: Any?
        get() = state

    /**
     * Each call builds a request body for the flag, launches a ChangeNotifyMeTask on a background
     * scope, and stores the returned job in state, replacing any job stored before.
     */
    fun sendNotifyMeOnDemand(callback: ResultCallback?, enabled: Boolean) {
        val body = ChangeNotifyMeOnDemandRequestBody(enabled)
        state = Launcher.launch(Launcher.scopeOf(DispatcherSet.BACKGROUND), null, null, ChangeNotifyMeTask(this, body, callback, null), 3)
    }

    /**
     * Walks child indices from start toward end, end excluded, one step at a time (start 0, end 5
     * visits 0 to 4; start 4, end -1 visits 4 down to 0); returns the first child whose bounds
     * match preferredBoundFlags, otherwise the last child that matched acceptableBoundFlags, or
     * null.
     */
    fun findViewInRange(start: Int, end: Int, preferredBoundFlags: Int, acceptableBoundFlags: Int): View? {
        val boundsHelper = payload as androidx.recyclerview.widget.I_2
        // The two parent values are read once before the loop; only the child values are fetched
        // again for each index.
        val parentStart = boundsHelper.d()
        val parentEnd = boundsHelper.c()
        val step = if (end > start) 1 else -1
        var previousView: View? = null
        var i = start
        while (i != end) {
            val view = when (boundsHelper.a) {
                0 -> (boundsHelper.b as androidx.recyclerview.widget.K_2).u(i)
                else -> (boundsHelper.b as androidx.recyclerview.widget.K_2).u(i)
            }
            val childStart = boundsHelper.b(view)
            val childEnd = boundsHelper.a(view)
            // The single BoundsCheckFlags in state is overwritten for each child, so after the
            // call it holds the values of the last child checked.
            val boundFlags = state as BoundsCheckFlags
            boundFlags.parentStart = parentStart
            boundFlags.parentEnd = parentEnd
            boundFlags.childStart = childStart
            boundFlags.childEnd = childEnd
            // A flags argument of 0 turns that check off; with both arguments 0 the method always
            // returns null.
            if (preferredBoundFlags != 0) {
                boundFlags.flags = preferredBoundFlags
                if (boundFlags.matches()) {
                    return view
                }
            }
            if (acceptableBoundFlags != 0) {
                boundFlags.flags = acceptableBoundFlags
                if (boundFlags.matches()) {
                    // Later matches overwrite earlier ones, so the acceptable fallback is the
                    // match nearest to end.
                    previousView = view
                }
            }
            i += step
        }
        return previousView
    }

    /**
     * Finds the extension constructor under the AtomicBoolean's lock and creates the extractor
     * outside it; once a ClassNotFoundException has been seen, every later call returns null
     * without asking the loader again.
     */
    fun createExtractor(vararg args: Any?): ContainerExtractor? {
        var extensionConstructor: Constructor<*>? = null
        synchronized(state as AtomicBoolean) {
            if ((state as AtomicBoolean).get()) {
                return null
            }
            try {
                extensionConstructor = (payload as ExtensionLoader).findConstructor()
            } catch (e: ClassNotFoundException) {
                (state as AtomicBoolean).set(true)
                return null
            } catch (e: Exception) {
                // Any other lookup failure becomes a RuntimeException, and the flag stays false,
                // so the next call tries the lookup again.
                throw RuntimeException("Error instantiating extension", e)
            }
        }
        // A null constructor from the loader also yields null.
        val found = extensionConstructor ?: return null
        try {
            // The args are passed straight to the constructor, so their number and types must
            // match it; any failure, including the cast to ContainerExtractor, becomes
            // IllegalStateException.
            return found.newInstance(*args) as ContainerExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Reads the current measure rule from the snapshot holder set up by the tag 4 constructor.
     */
    fun getLazyValue(): MeasureRule? {
        return ((state as ValueHolder).getValue() as MeasureRule?)
    }

    /**
     * Synchronized on this, like findAssignableTargets, so the name list and the map change
     * together. A group name is added only on its first request, keeping first-use order, and the
     * same live list is returned every time: calling it twice with "a" leaves payload as ["a"] and
     * returns one list.
     */
    @Synchronized
    fun getOrCreateList(groupName: String): MutableList<Any?> {
        if (!(payload as ArrayList<String>).contains(groupName)) {
            (payload as ArrayList<String>).add(groupName)
        }
        // A missing entry and an entry mapped to null both get a new empty list stored under the
        // name.
        var list = (state as HashMap<String?, MutableList<Any?>?>)[groupName]
        if (list == null) {
            list = ArrayList()
            (state as HashMap<String?, MutableList<Any?>?>)[groupName] = list
        }
        return list
    }

    /**
     * Same rule as the other log overloads: the message is forwarded only when a logger exists and
     * q accepts the level.
     */
    override fun n(level: SentryLevel?, message: String?, vararg args: Any?) {
        val logger = state as ILogger?
        if (logger != null && this.q(level)) {
            logger.n(level, message, *args)
        }
    }

    /**
     * Visits groups in the order getOrCreateList first saw them and collects each entry's
     * resourceClass when the entry's dataClass accepts dataClass and the entry's resourceClass is
     * a subtype of resourceClass.
     */
    @Synchronized
    fun findAssignableTargets(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val targets = ArrayList<Any?>()
        (payload as ArrayList<String>).forEach { bucket ->
            (state as HashMap<String?, MutableList<DecoderEntry>?>)[bucket]?.forEach { entry ->
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !targets.contains(entry.resourceClass)) {
                    targets.add(entry.resourceClass)
                }
            }
        }
        return targets
    }

    /**
     * Returns the hex form of the key's digest, taking it from payload's a lookup when that gives
     * a value; otherwise it hashes the key with a DigestHolder from state and stores the string
     * back with d.
     */
    fun computeHexDigest(key: CacheKey): String? {
        var output: String? = null
        // The lock is held only around the lookup and the store, not while hashing, so two threads
        // missing on the same key both compute the digest and both store the same string.
        synchronized(payload as io.sentry.android.core.o_2) {
            output = (payload as io.sentry.android.core.o_2).a(key) as String?
        }
        if (output == null) {
            val digestPool = state as io.sentry.y0_2
            val localDigestBuffer = digestPool.z() as DigestHolder
            // The holder is passed to S in a finally block, so that call runs even when updating
            // or finishing the digest throws.
            try {
                key.updateDigest(localDigestBuffer.messageDigest)
                val digest = localDigestBuffer.messageDigest.digest()
                val hexChars = HexChars.BUFFER
                // HexChars.BUFFER is one shared array, so the whole fill-and-copy happens under a
                // lock on it; String(hexChars) copies the array before the lock is released.
                synchronized(hexChars) {
                    digest.forEachIndexed { index, byte ->
                        val value = byte.toInt() and 0xff
                        hexChars[index * 2] = HexChars.DIGITS[value ushr 4]
                        hexChars[index * 2 + 1] = HexChars.DIGITS[value and 0xf]
                    }
                    output = String(hexChars)
                }
            } finally {
                digestPool.S(localDigestBuffer)
            }
        }
        synchronized(payload as io.sentry.android.core.o_2) {
            (payload as io.sentry.android.core.o_2).d(key, output)
            return output
        }
    }

    /**
     * Accepts a level only when debug is on in the options and the level's ordinal is at least
     * that of the diagnostic level; with diagnostic level WARNING and debug on, ERROR passes and
     * DEBUG is dropped, and a null level is always rejected.
     */
    override fun q(level: SentryLevel?): Boolean {
        val options = payload as SentryOptions
        val levelDefault = options.diagnosticLevel
        if (level == null) {
            return false
        }
        return if (options.isDebug && level.ordinal >= levelDefault.ordinal) {
            true
        } else {
            false
        }
    }

    /**
     * Uses one TypedValue for every lookup: each resolveAttribute overwrites it, the animated
     * icon's drawable is loaded only when that attribute resolves, and applyTheme resolves
     * postSplashScreenTheme into it last.
     */
    fun resolveThemeDefaults() {
        val typedValue = TypedValue()
        val theme = (payload as HostActivity).theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        applyTheme(theme, typedValue)
    }

    /**
     * Checks one view's four bounds the same way as findViewInRange, but always with the fixed
     * flags 24579 instead of caller-supplied ones; it overwrites the shared flags in state.
     */
    fun isViewVisible(view: View): Boolean {
        val boundsHelper = payload as androidx.recyclerview.widget.I_2
        val parentStart = boundsHelper.d()
        val parentEnd = boundsHelper.c()
        val childStart = boundsHelper.b(view)
        val childEnd = boundsHelper.a(view)
        val boundFlags = state as BoundsCheckFlags
        boundFlags.parentStart = parentStart
        boundFlags.parentEnd = parentEnd
        boundFlags.childStart = childStart
        boundFlags.childEnd = childEnd
        boundFlags.flags = 24579
        return boundFlags.matches()
    }

    /**
     * Only tag 9 gets the custom text; every other tag uses the default Object form.
     */
    override fun toString(): String {
        when (tag) {
            9 -> {
                val builder = StringBuilder(100)
                // For tag 9, state must be non-null, since its class name is printed.
                builder.append((state as Any).javaClass.getSimpleName())
                builder.append('{')
                val topLocal = payload as ArrayList<String>
                val size = topLocal.size
                for (i in 0 until size) {
                    builder.append(topLocal[i])
                    // The separator goes only between entries, so one entry gives Foo{x} and none
                    // gives Foo{}.
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Handles a failed trigger registration: it clears the registering flag and then, depending on
     * two config flags and the error, retries soon, retries after a growing delay, or drops the
     * trigger from payload.
     */
    fun onRegisterTriggerFailed(error: Throwable) {
        val managerLocal = state as TriggerRegistrar
        managerLocal.checkState()
        managerLocal.registering = false
        val configurationLocal = managerLocal.host as MeasurementHost
        // With retry turned off the next trigger is processed and the error is logged; the failed
        // trigger is not queued again.
        if (!configurationLocal.config.isEnabled(null, Flags.RETRY_TRIGGERS)) {
            managerLocal.processNextTrigger()
            managerLocal.logger().errors.log("registerTriggerAsync failed with throwable", error)
            return
        }
        // 1: retry later without delay, 2: retry with growing delay, 3: drop the trigger
        val outcome: Int
        // Without error classification every failure takes the growing-delay path.
        if (configurationLocal.config.isEnabled(null, Flags.CLASSIFY_TRIGGER_ERRORS)) {
            val errorMessage = error.message
            // backgroundRestricted is reset on each classified failure and set again only for a
            // retriable error whose message contains "Background".
            managerLocal.backgroundRestricted = false
            outcome = if (errorMessage != null) {
                // Examples: IllegalStateException("Background start blocked") gives 1 and sets
                // backgroundRestricted; a SecurityException ending in READ_DEVICE_CONFIG gives 2;
                // any other SecurityException gives 3; a null message gives 2.
                if (error is IllegalStateException || errorMessage.contains("garbage collected") || error.javaClass.getSimpleName() == "ServiceUnavailableException") {
                    if (errorMessage.contains("Background")) {
                        managerLocal.backgroundRestricted = true
                    }
                    1
                } else if (error is SecurityException && !errorMessage.endsWith("READ_DEVICE_CONFIG")) {
                    3
                } else {
                    2
                }
            } else {
                2
            }
        } else {
            outcome = 2
        }
        // The when below is keyed on outcome - 1, so outcomes 1, 2 and 3 map to branches 0, 1 and
        // 2.
        val trigger = payload as TriggerUri?
        when (outcome - 1) {
            0 -> {
                val logger = managerLocal.logger()
                val appId = MeasurementLog.safeArg(configurationLocal.identity().appId())
                val cause = MeasurementLog.safeArg(error.toString())
                logger.warnings.logPair(appId, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", cause)
                // The retriable case resets the delay to 1 and queues the trigger again without
                // scheduling anything here.
                managerLocal.retryDelaySeconds = 1
                managerLocal.pendingTriggers().add(trigger)
            }
            1 -> {
                managerLocal.pendingTriggers().add(trigger)
                // The delay doubles after each scheduled retry: 1, 2, 4, 8, 16 and 32 are
                // scheduled, the delay then becomes 64, and the next failure finds 64 > 32, resets
                // it to 1 and only logs; the trigger stays queued either way.
                if (managerLocal.retryDelaySeconds > 32) {
                    managerLocal.retryDelaySeconds = 1
                    val logger = managerLocal.logger()
                    val appId = MeasurementLog.safeArg(configurationLocal.identity().appId())
                    val cause = MeasurementLog.safeArg(error.toString())
                    logger.warnings.logPair(appId, "registerTriggerAsync failed. May try later. App ID, throwable", cause)
                    return
                }
                val logger = managerLocal.logger()
                val value2 = MeasurementLog.safeArg(configurationLocal.identity().appId())
                val value3 = MeasurementLog.safeArg(managerLocal.retryDelaySeconds.toString())
                val value4 = MeasurementLog.safeArg(error.toString())
                logger.warnings.logTriple(value2, "registerTriggerAsync failed. App ID, delay in seconds, throwable", value3, value4)
                val initialValue = managerLocal.retryDelaySeconds
                // The retry task is created on first use and reused for every later schedule.
                if (managerLocal.retryTask == null) {
                    managerLocal.retryTask = RetryTask(managerLocal, configurationLocal, 0)
                }
                // Schedules with the current delay times 1000, then doubles the stored delay for
                // the next failure.
                managerLocal.retryTask.schedule((initialValue * 1000).toLong())
                managerLocal.retryDelaySeconds = managerLocal.retryDelaySeconds shl 1
            }
            2 -> {
                val logger = managerLocal.logger()
                val appId = MeasurementLog.safeArg(configurationLocal.identity().appId())
                // Dropping a trigger stores its timestamp under its key in the saved map, resets
                // the delay and moves on; a null trigger throws here at the non-null assertion.
                logger.errors.logPair(appId, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", error)
                val timestamps = managerLocal.store().triggerTimestamps()
                val timestamp = trigger!!.timestamp
                timestamps.put(trigger.key, timestamp)
                managerLocal.store().saveTriggerTimestamps(timestamps)
                managerLocal.retryDelaySeconds = 1
                managerLocal.processNextTrigger()
            }
        }
    }

    /**
     * Reads path-data text into drawing nodes appended to node: for each command letter it parses
     * the numbers that follow into the float buffer in state, then turns them into nodes by the
     * command's argument count. The buffer may be replaced by a larger one while parsing.
     */
    fun parsePathData(path: String, node: ArrayList<Any?>) {
        // Position in the upper 32 bits, float bits in the lower 32 bits
        fun pack(position: Int, value: Float): Long =
            (position.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)

        // Characters up to ' ' (spaces, tabs, line breaks and other control characters) are
        // trimmed from both ends first.
        var end = path.length
        var startExclusive = 0
        while (startExclusive < end && path[startExclusive] <= ' ') {
            startExclusive++
        }
        while (end > startExclusive && path[end - 1] <= ' ') {
            end--
        }
        // count is the number of floats gathered for the current command; it is reset for every
        // command that takes numbers.
        var count = 0
        while (startExclusive < end) {
            var next = 0
            var command = '\u0000'
            // Find the next command letter; 'e' and 'E' belong to numbers
            while (true) {
                next = startExclusive + 1
                command = path[startExclusive]
                // OR-ing with 0x20 lowercases ASCII letters, and the product is at most 0 exactly
                // for codes from 97 to 122, 'a' to 'z'; for 'M', 77 | 32 = 109 and (109 - 122) *
                // (109 - 97) = -156, so it counts as a command.
                val lower = command.code or 0x20
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break
                }
                // Text with no further letter ends with command set to the null char, and the
                // outer loop then moves past it.
                if (next >= end) {
                    command = '\u0000'
                    break
                }
                startExclusive = next
            }
            if (command == '\u0000') {
                startExclusive = next
                continue
            }
            // Only 'z' and 'Z' are read without numbers; every other letter collects numbers until
            // one fails to parse or the text ends.
            if ((command.code or 0x20) != 122) {
                count = 0
                while (true) {
                    // Skips whitespace before each number.
                    while (next < end && path[next] <= ' ') {
                        next++
                    }
                    val numberStart = next
                    // Each parse returns the end position in the upper half of the long and the
                    // float bits in the lower half; NaN signals that no number was found at that
                    // position.
                    val packed: Long = run parse@{
                        // Reaching the end with no characters yields NaN, which stops the number
                        // loop.
                        if (numberStart == end) {
                            return@parse pack(numberStart, Float.NaN)
                        }
                        var ch = path[numberStart].code
                        val negative = ch == '-'.code
                        var digitsStart = numberStart
                        if (negative) {
                            digitsStart = numberStart + 1
                            if (digitsStart == end) {
                                return@parse pack(digitsStart, Float.NaN)
                            }
                            ch = path[digitsStart].code
                            // After '-' a digit or '.' must follow, or the result is NaN.
                            if ((ch - 48) !in 0..9 && ch != '.'.code) {
                                return@parse pack(digitsStart, Float.NaN)
                            }
                        }
                        // Characters up to end are parsed, but lookahead reads against the full
                        // string length and uses 0 once past it.
                        val fullLength = path.length
                        var intEnd = digitsStart
                        var mantissa = 0L
                        // Integer digits are gathered into mantissa and digitCount counts them.
                        while (intEnd != end) {
                            val digit = ch - 48
                            if (digit !in 0..9) {
                                break
                            }
                            mantissa = mantissa * 10L + digit
                            ch = if (++intEnd < fullLength) path[intEnd].code else 0
                        }
                        var digitCount = intEnd - digitsStart
                        val fractionStart: Int
                        var fractionEnd: Int
                        var exponent: Int
                        if (intEnd != end && ch == '.'.code) {
                            fractionStart = intEnd + 1
                            fractionEnd = fractionStart
                            // Read four fraction digits at a time while enough characters remain
                            while (end - fractionEnd >= 4) {
                                // Packs four UTF-16 characters into one long, 16 bits each with
                                // the first in the lowest bits; a negative quad means they are not
                                // all digits, and the single-digit loop after this one takes over.
                                val chars = path[fractionEnd].code.toLong() or
                                    (path[fractionEnd + 1].code.toLong() shl 16) or
                                    (path[fractionEnd + 2].code.toLong() shl 32) or
                                    (path[fractionEnd + 3].code.toLong() shl 48)
                                val offset = chars - 13511005043687472L
                                val quad = if ((((chars + 19703549022044230L) or offset) and 0x7f007f007f007fL.inv()) != 0L) {
                                    -1
                                } else {
                                    ((offset * 281475406208040961L) ushr 48).toInt()
                                }
                                if (quad < 0) {
                                    break
                                }
                                mantissa = mantissa * 10000L + quad
                                fractionEnd += 4
                            }
                            ch = if (fractionEnd < fullLength) path[fractionEnd].code else 0
                            while (fractionEnd != end) {
                                val digit = ch - 48
                                if (digit !in 0..9) {
                                    break
                                }
                                mantissa = mantissa * 10L + digit
                                ch = if (++fractionEnd < fullLength) path[fractionEnd].code else 0
                            }
                            // exponent becomes minus the number of fraction digits and digitCount
                            // grows by the same amount: "3.25" gives mantissa 325, exponent -2 and
                            // digitCount 3.
                            exponent = fractionStart - fractionEnd
                            digitCount -= exponent
                        } else {
                            fractionStart = intEnd
                            fractionEnd = fractionStart
                            exponent = 0
                        }
                        // A number with no digits at all, such as "." or "-.", yields NaN.
                        if (digitCount == 0) {
                            return@parse pack(fractionEnd, Float.NaN)
                        }
                        var numberEnd: Int
                        var explicitExponent: Int
                        // An 'e' or 'E' adds an explicit exponent with an optional sign: "1e5"
                        // gives exponent 5 and "2.5e-3" gives -1 - 3 = -4.
                        if ((ch or 0x20) == 101) {
                            numberEnd = fractionEnd + 1
                            val signChar = if (numberEnd < fullLength) path[numberEnd] else '\u0000'
                            val negativeExponent = signChar == '-'
                            if (negativeExponent || signChar == '+') {
                                numberEnd = fractionEnd + 2
                            }
                            var expDigit = path[numberEnd].code
                            explicitExponent = 0
                            while (numberEnd != end) {
                                expDigit -= 48
                                if (expDigit !in 0..9) {
                                    break
                                }
                                // Digits stop being added once the value reaches 1024, which keeps
                                // the exponent from overflowing an Int on very long digit runs.
                                if (explicitExponent < 1024) {
                                    explicitExponent = explicitExponent * 10 + expDigit
                                }
                                expDigit = if (++numberEnd < fullLength) path[numberEnd].code else 0
                            }
                            if (negativeExponent) {
                                explicitExponent = -explicitExponent
                            }
                            exponent += explicitExponent
                        } else {
                            numberEnd = fractionEnd
                            explicitExponent = 0
                        }
                        var truncated = false
                        // More than 19 digits may overflow the mantissa, so leading zeros are
                        // discounted first; if still too many, the mantissa is rebuilt from the
                        // leading digits until it reaches 10^18, the exponent is set from the
                        // digits left out, and truncated skips the exact path below.
                        if (digitCount > 19) {
                            var leadCh = path[digitsStart]
                            var leadPos = digitsStart
                            while (numberEnd != end && (leadCh == '0' || leadCh == '.')) {
                                if (leadCh == '0') {
                                    digitCount--
                                }
                                leadCh = if (++leadPos < fullLength) path[leadPos] else '\u0000'
                            }
                            if (digitCount > 19) {
                                var digitCh = path[digitsStart]
                                var digitPos = digitsStart
                                mantissa = 0L
                                while (digitPos != intEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                    mantissa = mantissa * 10L + (digitCh.code - 48)
                                    digitCh = if (++digitPos < fullLength) path[digitPos] else '\u0000'
                                }
                                if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                    exponent = intEnd - digitPos + explicitExponent
                                } else {
                                    var fractionCh = path[fractionStart]
                                    var fractionPos = fractionStart
                                    while (fractionPos != fractionEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                        mantissa = mantissa * 10L + (fractionCh.code - 48)
                                        fractionCh = if (++fractionPos < fullLength) path[fractionPos] else '\u0000'
                                    }
                                    exponent = fractionStart - fractionPos + explicitExponent
                                }
                                truncated = true
                            }
                        }
                        // Exact path: every integer up to 16777216 is exact as a Float, so one
                        // multiply or divide by the table entry finishes the job; "3.25" becomes
                        // 325 / POWERS_OF_TEN[2].
                        if (-10 <= exponent && exponent < 11 && !truncated && java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0) {
                            val f = mantissa.toFloat()
                            val powers = FloatParsing.POWERS_OF_TEN
                            var result = if (exponent < 0) f / powers[-exponent] else f * powers[exponent]
                            if (negative) {
                                result = -result
                            }
                            return@parse pack(numberEnd, result)
                        }
                        // A zero mantissa returns a zero with the parsed sign, so "-0.0" gives
                        // -0.0f.
                        if (mantissa == 0L) {
                            return@parse pack(numberEnd, if (negative) -0.0f else 0.0f)
                        }
                        // Fast path through a 64-bit product; ambiguous or out-of-range results fall back to parseFloat
                        if (-126 <= exponent && exponent < 128) {
                            // The table index is exponent + 325, which for the allowed exponents
                            // -126 to 127 runs from 199 to 452.
                            val factor = FloatParsing.MANTISSA_TABLE[exponent + 325]
                            // Shifting left by the leading-zero count puts the mantissa's top 1
                            // bit in bit 63.
                            val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                            val shiftedMantissa = mantissa shl leadingZeros
                            val lowMantissa = shiftedMantissa and 0xffffffffL
                            val highMantissa = shiftedMantissa ushr 32
                            val lowFactor = factor and 0xffffffffL
                            val highFactor = factor ushr 32
                            // Builds the high 64 bits of the 128-bit product of mantissa and
                            // factor from 32-bit halves, since Long has no wider multiply.
                            val cross = highFactor * lowMantissa
                            val product = highMantissa * highFactor +
                                ((highMantissa * lowFactor + ((lowMantissa * lowFactor) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                (cross ushr 32)
                            // upperBit tells whether the product's top bit is set; the right shift
                            // and the exponent adjustment both depend on it.
                            val upperBit = (product ushr 63).toInt()
                            val upper = product ushr (upperBit + 9)
                            var shift = leadingZeros + (upperBit xor 1)
                            val lowBits = product and 0x1ffL
                            // Low nine bits of all ones, or a pattern that could be a rounding
                            // tie, make the rounding uncertain, so those cases go to parseFloat.
                            if (lowBits != 511L && (lowBits != 0L || (3L and upper) != 1L)) {
                                // Adding one and halving rounds to nearest; if that carries past
                                // the significand width, it is reset and shift decremented to move
                                // the result up one power of two.
                                var significand = (upper + 1L) ushr 1
                                if (significand >= 9007199254740992L) {
                                    shift--
                                    significand = 4503599627370496L
                                }
                                val fraction = 0x10000000000000L.inv() and significand
                                val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                                // Only biased exponents from 1 to 2046 build a double here;
                                // anything else goes to the fallback.
                                if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                    val bits = fraction or (biasedExponent shl 52)
                                    val signBits = if (negative) Long.MIN_VALUE else 0L
                                    // The bits form a Double that is then narrowed to Float.
                                    return@parse pack(numberEnd, java.lang.Double.longBitsToDouble(bits or signBits).toFloat())
                                }
                            }
                        }
                        // The fallback parses the same characters, sign included, with toFloat.
                        pack(numberEnd, path.substring(numberStart, numberEnd).toFloat())
                    }
                    next = (packed ushr 32).toInt()
                    val x = Float.fromBits((packed and 0xffffffffL).toInt())
                    // A NaN is never stored; it only ends the list of numbers for this command.
                    if (!x.isNaN()) {
                        val data = state as FloatArray
                        val index = count
                        count = index + 1
                        data[index] = x
                        // The buffer doubles as soon as it is full: the 64th number makes count
                        // 64, and a 128-slot array replaces it in state before the next write.
                        if (count >= data.size) {
                            val grown = FloatArray(count * 2)
                            state = grown
                            System.arraycopy(data, 0, grown, 0, data.size)
                        }
                    }
                    // Any run of commas after a number is skipped.
                    while (next < end && path[next] == ',') {
                        next++
                    }
                    if (next >= end || x.isNaN()) {
                        break
                    }
                }
            }
            // The search for the next command resumes where the last number ended.
            startExclusive = next
            val data = state as FloatArray
            // Close commands ignore any numbers gathered.
            if (command == 'z' || command == 'Z') {
                node.add(CloseNode.INSTANCE)
            } else {
                // For m and M the first pair is the move and every further pair becomes a line of
                // the same kind: "m 1 2 3 4" gives RelMoveNode(1, 2) and then RelLineNode(3, 4);
                // fewer than two numbers give no nodes.
                var index = 2
                if (command == 'm') {
                    val last = count - 2
                    if (last >= 0) {
                        node.add(RelMoveNode(data[0], data[1]))
                        while (index <= last) {
                            node.add(RelLineNode(data[index], data[index + 1]))
                            index += 2
                        }
                    }
                } else if (command == 'M') {
                    val last = count - 2
                    if (last >= 0) {
                        node.add(MoveNode(data[0], data[1]))
                        while (index <= last) {
                            node.add(LineNode(data[index], data[index + 1]))
                            index += 2
                        }
                    }
                } else if (command == 'l') {
                    // Numbers are taken in groups of the command's size and any partial group at
                    // the end is ignored; count 0 makes the range 0..-2 empty, so no node is
                    // added.
                    for (i in 0..count - 2 step 2) {
                        node.add(RelLineNode(data[i], data[i + 1]))
                    }
                } else if (command == 'L') {
                    for (i in 0..count - 2 step 2) {
                        node.add(LineNode(data[i], data[i + 1]))
                    }
                } else if (command == 'h') {
                    // h, H, v and V take one number per node.
                    for (i in 0..count - 1) {
                        node.add(RelHorizontalNode(data[i]))
                    }
                } else if (command == 'H') {
                    for (i in 0..count - 1) {
                        node.add(HorizontalNode(data[i]))
                    }
                } else if (command == 'v') {
                    for (i in 0..count - 1) {
                        node.add(RelVerticalNode(data[i]))
                    }
                } else if (command == 'V') {
                    for (i in 0..count - 1) {
                        node.add(VerticalNode(data[i]))
                    }
                } else if (command == 'c') {
                    // Curves take six numbers per node, smooth curves and quadratics four, and
                    // smooth quadratics two.
                    for (i in 0..count - 6 step 6) {
                        node.add(RelCurveNode(data[i], data[i + 1], data[i + 2], data[i + 3], data[i + 4], data[i + 5]))
                    }
                } else if (command == 'C') {
                    for (i in 0..count - 6 step 6) {
                        node.add(CurveNode(data[i], data[i + 1], data[i + 2], data[i + 3], data[i + 4], data[i + 5]))
                    }
                } else if (command == 's') {
                    for (i in 0..count - 4 step 4) {
                        node.add(RelSmoothCurveNode(data[i], data[i + 1], data[i + 2], data[i + 3]))
                    }
                } else if (command == 'S') {
                    for (i in 0..count - 4 step 4) {
                        node.add(SmoothCurveNode(data[i], data[i + 1], data[i + 2], data[i + 3]))
                    }
                } else if (command == 'q') {
                    for (i in 0..count - 4 step 4) {
                        node.add(RelQuadNode(data[i], data[i + 1], data[i + 2], data[i + 3]))
                    }
                } else if (command == 'Q') {
                    for (i in 0..count - 4 step 4) {
                        node.add(QuadNode(data[i], data[i + 1], data[i + 2], data[i + 3]))
                    }
                } else if (command == 't') {
                    for (i in 0..count - 2 step 2) {
                        node.add(RelSmoothQuadNode(data[i], data[i + 1]))
                    }
                } else if (command == 'T') {
                    for (i in 0..count - 2 step 2) {
                        node.add(SmoothQuadNode(data[i], data[i + 1]))
                    }
                } else if (command == 'a') {
                    // Arcs take seven numbers; the fourth and fifth become booleans that are true
                    // for any value Float.compare finds different from 0.0f, which includes -0.0f.
                    for (i in 0..count - 7 step 7) {
                        val arc = RelArcNode(data[i], data[i + 1], data[i + 2], java.lang.Float.compare(data[i + 3], 0.0f) != 0,
                            java.lang.Float.compare(data[i + 4], 0.0f) != 0, data[i + 5], data[i + 6])
                        node.add(arc)
                    }
                } else {
                    if (command != 'A') {
                        // Any other letter that passed the command test, such as 'b' or 'x',
                        // throws IllegalArgumentException.
                        throw IllegalArgumentException("Unknown command for: $command")
                    }
                    for (i in 0..count - 7 step 7) {
                        val arc = ArcNode(data[i], data[i + 1], data[i + 2], java.lang.Float.compare(data[i + 3], 0.0f) != 0,
                            java.lang.Float.compare(data[i + 4], 0.0f) != 0, data[i + 5], data[i + 6])
                        node.add(arc)
                    }
                }
            }
        }
    }

    /**
     * Returns the decision already in the context's e or n fields when either is set; otherwise it
     * draws a profile decision from the profile rate and a trace decision from the trace rate
     * after dividing that rate by the backpressure divisor.
     */
    fun sampleTransaction(samplingInput: SamplingInput): SamplingResult {
        val samplingContextLocal = samplingInput.transactionContext as E1
        val samplingDecisionLocal = samplingContextLocal.e
        if (samplingDecisionLocal != null) {
            return samplingDecisionLocal
        }
        val optionsLocal = payload as SentryOptions
        optionsLocal.getProfilesSampler()
        val sampleRate = optionsLocal.getProfilesSampleRate()
        val random: Random = state as SecureRandom
        // Sampled when the random draw is at most the rate: rate 0.25 with draw 0.3 is not
        // sampled, and a null rate never samples.
        val isSampled = sampleRate != null && !(sampleRate < random.nextDouble())
        optionsLocal.getTracesSampler()
        val samplingDecisionSampler = samplingContextLocal.n
        if (samplingDecisionSampler != null) {
            return samplingDecisionSampler
        }
        var sampleRate_2 = optionsLocal.getTracesSampleRate()
        val enableTracing = optionsLocal.getEnableTracing()
        // With no trace rate set and tracing enabled, the rate becomes 1.0.
        val tmp = if (java.lang.Boolean.TRUE == enableTracing) 1.0 else null
        if (sampleRate_2 == null) {
            sampleRate_2 = tmp
        }
        // The rate is divided by 2 raised to the backpressure monitor's a(): a rate of 0.8 with a
        // value of 2 becomes 0.2.
        val backPressureDivisor = Math.pow(2.0, optionsLocal.getBackpressureMonitor().a().toDouble())
        var finalSampleRate: Double? = null
        if (sampleRate_2 != null) {
            finalSampleRate = sampleRate_2 / backPressureDivisor
        }
        if (finalSampleRate != null) {
            // The trace decision uses a second draw from the same SecureRandom and carries the
            // profile decision and rate with it.
            return SamplingResult(!(finalSampleRate < random.nextDouble()), finalSampleRate, isSampled, sampleRate)
        }
        // No trace rate gives a not-sampled result with null rates, whatever the profile draw was.
        return SamplingResult(false, null, false, null)
    }

    /**
     * Sends the request in payload and the PendingIntent in state to the remote service together
     * with a binder that reports status back through the task source.
     */
    override fun execute(client: Any?, taskSource: Any?) {
        val clientCallback = taskSource as TaskSource
        val service: BaseClient = client as ServiceClient
        val statusCallback = TaskStatusCallback(clientCallback)
        val request = payload as UpdatesRequest?
        val pendingIntent = state as PendingIntent?
        Guards.notNull("PendingIntent must be specified.", pendingIntent)
        val callbackBinder = StatusBinder(statusCallback)
        val serviceLatest: com.google.android.gms.internal.measurement.E_2 = service.getRemoteService() as ServiceProxy
        val data: Parcel = serviceLatest.G()
        // A Parcel is read back by position, so the order request, intent, callback binder must
        // stay as it is.
        ParcelWriter.writeParcelable(data, request)
        ParcelWriter.writeParcelable(data, pendingIntent)
        data.writeStrongBinder(callbackBinder)
        serviceLatest.J(data, 70)
    }

    /**
     * Replaces the cell's value with a new Indexed one higher than the current index, so each call
     * produces a distinct value even for equal inputs.
     */
    fun incrementAndSet(input: Any?) {
        val valueAccessor = payload as StateCell
        val newValue = Indexed(((valueAccessor.getValue() as Indexed).index as Number).toInt() + 1, input)
        valueAccessor.update(null, newValue)
    }

    /**
     * Stores the dismiss condition in state, replacing the ExtensionLoader the tag 2 constructor
     * put there, and only then registers a pre-draw listener on the content view; the listener
     * receives this wrapper, so it can reach the condition.
     */
    fun attachPreDrawListener(condition: DismissCondition?) {
        state = condition
        val content = (payload as HostActivity).findViewById<View>(android.R.id.content)
        content.getViewTreeObserver().addOnPreDrawListener(SplashPreDrawListener(this, content, 0))
    }
}
