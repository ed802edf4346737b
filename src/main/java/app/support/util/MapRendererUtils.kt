/*
 * Holds unrelated helpers: loading a map renderer creator from a dynamically loaded Google Play
 * services module, three composables that track parameter changes in bit flags and keep values in
 * composer slots, byte-channel write helpers, packed offset and unit arithmetic, text-input
 * conversion, navigation, database wrapping and order mapping. The renderer path runs
 * getOrCreateRenderer, then loadCreator, then getRendererContext, and caches the module context
 * and the creator in top-level fields so later calls reuse them. Each composable opens a restart
 * group, either skips or rebuilds its remembered values, and sets an updater on the returned scope
 * so it can be run again with the same arguments. completeWrite and awaitChunk adjust a
 * WriteSession's locked count, and writeChunk returns chunks to the PooledChunk pool. The
 * remaining helpers keep no top-level state.
 */
package app.support.util

import androidx.compose.foundation.verticalScroll
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import backhandler.BackHandlerEffect
import backhandler.BackHandlerState
import backhandler.DispatcherOwnerLocal
import basics.Concat
import basics.InitialScrollFactory
import basics.ScrollPosition
import buffers.BufferView
import cancellation.Cancellations
import channels.ReceiveSide
import checks.Preconditions
import chunks.PooledChunk
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.internal.measurement.N_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import direction.HandleDirection
import dynamic.ObjectWrapper
import effects.BackCallbackRegistration
import effects.SaveFunctionAdapter
import eu.garlatra.data.entities.OrderEntity
import eu.garlatra.domain.models.BarcodeCard
import eu.garlatra.domain.models.ImageReceipts
import eu.garlatra.domain.models.Order
import geometry.PackedOffset
import handlers.BackPressedHandlerUpdater
import handlers.DragObserver
import handles.HandleDrawer
import input.PointerInputs
import lambdas.ComposableLambdas
import layoutstate.LazyLayoutState
import lazylayout.LazyLayoutItemsFactory
import loader.RendererLoader
import mapsinternal.MapRendererCreator
import messages.MessageBuilder
import nav.NavLambdas
import nav.NavNode
import parcels.CreatorCodec
import playservices.GooglePlayHelper
import pointer.TouchSample
import ranges.RangeMath
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.Effects
import runtime.ScopeHolder
import runtime.Sentinels
import saving.Savers
import saving.StateSaver
import selection.HandleDragObserver
import selection.HandleGestureBlock
import selection.HandleOffsetSource
import selection.InteractiveSurfaceUpdater
import selection.OffsetSource
import selection.SelectionController
import shared.LayoutHost
import shared.SharedUtils
import sqlite.DatabaseRefHolder
import sqlite.WrappedDatabase
import storage.MigrationRunner
import storage.StoreUpdater
import streams.StreamInput
import strings.StringJoin
import support.DynamiteLoader
import support.LayoutBounds
import textinput.TextValue
import types.RendererTypes
import ui.EmptyModifier
import ui.ModifierChain
import ui.ModifierOps
import units.UnitTypes
import updaters.LazyLayoutItemsUpdater
import writing.WriteSession
import java.io.Closeable
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.CancellationException

@JvmField
var rendererLoader: RendererLoader? = null

/**
 * Module context cached by getRendererContext and shared by every later call, whatever renderer
 * argument they pass. getOrCreateRenderer sets it back to null before falling back, so that the
 * next lookup picks a module again.
 */
@JvmField
var dynamiteContext: Context? = null

/**
 * Creator cached by getOrCreateRenderer. Once it is set, the function returns it at once and skips
 * the availability check and both remote calls.
 */
@JvmField
var rendererCreator: MapRendererCreator? = null

@JvmField
var legacyRendererFlag: Boolean? = null

private const val TAG = "C"

/**
 * Builds the creator on first use and then answers every later call from the cache. A non-zero
 * availability status is thrown as GooglePlayServicesNotAvailableException carrying that status.
 * The creator is cached before the remote calls run, so if one of them then throws, the next call
 * still returns the half-set-up creator. Every RemoteException is rethrown as the unchecked
 * RuntimeRemoteException.
 */
@Throws(GooglePlayServicesNotAvailableException::class)
fun getOrCreateRenderer(context: Context): MapRendererCreator? {
    Preconditions.checkNotNull(context)
    Log.d(TAG, "preferredRenderer: " + null)
    val existing = rendererCreator
    if (existing != null) {
        return existing
    }
    GooglePlayHelper.availabilityFlag
    val availability = GooglePlayHelper.isAvailable(13400000, context)
    if (availability != 0) {
        throw GooglePlayServicesNotAvailableException(availability)
    }
    // Argument 0 lets getRendererContext choose the module from the marker class and
    // RendererTypes.
    val creator = loadCreator(0, context)
    rendererCreator = creator
    val rendererType: Int
    try {
        val reply = creator!!.f(creator.G(), 9)
        rendererType = reply.readInt()
        reply.recycle()
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    // The follow-up call only happens when the int read from the reply equals 2.
    if (rendererType == 2) {
        try {
            val current = rendererCreator
            val wrapper = ObjectWrapper(getRendererContext(0, context))
            val request = current!!.G()
            CreatorCodec.writeBinder(request, wrapper)
            current.J(request, 11)
        } catch (unused: UnsatisfiedLinkError) {
            Log.w(
                TAG,
                "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead."
            )
            // Clearing the cached context is required here. Without it, loadCreator(1, ...) would
            // receive the context that was already cached and load the same module again.
            dynamiteContext = null
            rendererCreator = loadCreator(1, context)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
    // This step runs on every first-time path, including after a fallback. It passes the module's
    // Resources, wrapped in an ObjectWrapper, to the current creator.
    try {
        val current = rendererCreator
        val rendererContext = getRendererContext(0, context)
        // If no module context could be obtained, requireNonNull throws a NullPointerException at
        // this point.
        val resources = Objects.requireNonNull<Context>(rendererContext).resources
        val wrapper = ObjectWrapper(resources)
        val request = current!!.G()
        CreatorCodec.writeBinder(request, wrapper)
        request.writeInt(19000000)
        current.J(request, 6)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    return rendererCreator
}

/**
 * Chooses a module name, loads it through DynamiteLoader and caches the result. If the marker
 * class is missing, i == 1 selects maps_legacy_dynamite and any other value selects
 * maps_core_dynamite. If the marker class is present, i == 0 selects maps_dynamite. Otherwise the
 * RendererTypes ordinal decides: 0 keeps the legacy name, 1 selects core, and anything else
 * selects maps_dynamite. A null result is stored as well, so the next call tries all of this
 * again.
 */
fun getRendererContext(i: Int, context: Context): Context? {
    val cached = dynamiteContext
    if (cached != null) {
        return cached
    }
    var str = "com.google.android.gms.maps_legacy_dynamite"
    var legacyDefaultPresent = true
    try {
        Class.forName("com.google.android.gms.maps.internal.UseLegacyRendererAsDefault")
    } catch (e: ClassNotFoundException) {
        legacyDefaultPresent = false
        if (i != 1) str = "com.google.android.gms.maps_core_dynamite"
    }
    if (legacyDefaultPresent) {
        if (i != 0) {
            val b = RendererTypes.ordinalOf(i)
            if (b != 0) {
                str = if (b == 1) "com.google.android.gms.maps_core_dynamite" else "com.google.android.gms.maps_dynamite"
            }
        } else {
            str = "com.google.android.gms.maps_dynamite"
        }
    }
    // Up to three attempts are made: the chosen module, then maps_dynamite if that name was not
    // tried yet, then the package context of com.google.android.gms. The last attempt yields null
    // when that package is not found.
    val moduleContext: Context? = try {
        DynamiteLoader.load(context, DynamiteLoader.DEFAULT_POLICY, str).moduleContext
    } catch (e: Exception) {
        if (str != "com.google.android.gms.maps_dynamite") {
            try {
                Log.d(TAG, "Attempting to load maps_dynamite again.")
                DynamiteLoader.load(context, DynamiteLoader.DEFAULT_POLICY, "com.google.android.gms.maps_dynamite").moduleContext
            } catch (e2: Exception) {
                Log.e(
                    TAG,
                    "Failed to load maps module, use pre-Chimera",
                    e2
                )
                GooglePlayHelper.availabilityFlag
                try {
                    context.createPackageContext("com.google.android.gms", 3)
                } catch (notFound: PackageManager.NameNotFoundException) {
                    null
                }
            }
        } else {
            Log.e(
                TAG,
                "Failed to load maps module, use pre-Chimera",
                e
            )
            GooglePlayHelper.availabilityFlag
            try {
                context.createPackageContext("com.google.android.gms", 3)
            } catch (notFound: PackageManager.NameNotFoundException) {
                null
            }
        }
    }
    dynamiteContext = moduleContext
    return moduleContext
}

/**
 * Loads CreatorImpl from the module's class loader and builds it with its no-argument constructor.
 * A missing class, a failed instantiation or an inaccessible constructor each becomes an
 * IllegalStateException. A null module context fails earlier, at the !! operator.
 */
fun loadCreator(i: Int, context: Context): MapRendererCreator? {
    Log.i(TAG, "Making Creator dynamically")
    val classLoader = getRendererContext(i, context)!!.classLoader
    val newInstance: Any = try {
        Preconditions.checkNotNull(classLoader)
        val loadClass =
            classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl")
        try {
            loadClass.newInstance()
        } catch (e: InstantiationException) {
            throw java.lang.IllegalStateException("Unable to instantiate the dynamic class " + loadClass.name, e)
        } catch (e2: IllegalAccessException) {
            throw java.lang.IllegalStateException(
                "Unable to call the default constructor of " + loadClass.name,
                e2
            )
        }
    } catch (e3: ClassNotFoundException) {
        throw java.lang.IllegalStateException(
            "Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl",
            e3
        )
    }
    // If the instance does not implement IBinder, this cast throws ClassCastException.
    val binder = newInstance as IBinder?
    return if (binder == null) {
        null
    } else {
        val queryLocalInterface =
            binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
        // If the binder lives in the same process, queryLocalInterface can return an object that
        // is already a MapRendererCreator, and it is used directly. Otherwise the binder is
        // wrapped in a new MapRendererCreator under the ICreator descriptor.
        queryLocalInterface as? MapRendererCreator ?: MapRendererCreator(
            binder,
            "com.google.android.gms.maps.internal.ICreator",
            4
        )
    }
}

/**
 * Passes the latest items provider to LayoutHost.render, inside a lambda that also captures state,
 * modifier and content. Each parameter has a slot in changedFlags: itemsProvider in the bits of 6,
 * modifier in 48, state in 384 and content in 3072. A slot left at zero is filled by asking the
 * composer, with the higher bit meaning changed and the lower bit meaning unchanged.
 */
fun LazyLayoutItems(
    itemsProvider: LazyLayoutItemsFactory,
    modifier: ModifierChain,
    state: LazyLayoutState,
    content: (Any?, Any?) -> Any?,
    composer: ComposeContext?,
    changedFlags: Int,
) {
    val q = composer as ComposeContextImpl
    q.startRestartGroup(2002163445)
    var i1 = if ((changedFlags and 6) == 0) (if (q.changedInstance(itemsProvider)) 4 else 2) or changedFlags else changedFlags
    if ((changedFlags and 48) == 0) {
        i1 = i1 or (if (q.changed(modifier)) 32 else 16)
    }
    if ((changedFlags and 384) == 0) {
        i1 = i1 or (if (q.changed(state)) 256 else 128)
    }
    // Worked case: if all four slots are unchanged, the flags are 2+16+128+1024 = 1170. Masking
    // with 1171 also checks that bit 0 is clear.
    val skipCondition = if ((changedFlags and 3072) == 0) i1 or (if (q.changedInstance(content)) 2048 else 1024) else i1
    // Skip only when no parameter is known to have changed.
    if ((skipCondition and 1171) == 1170 && q.isSkipping()) {
        q.skipToGroupEnd()
    } else {
        // rememberUpdated lets the rendering lambda read the newest provider without the lambda
        // itself being rebuilt.
        val providerState = Effects.rememberUpdated(itemsProvider, q)
        LayoutHost.render(
            ComposableLambdas.lambdaOf(
                -1488997347,
                androidx.compose.foundation.lazy.layout.b_2(state, modifier, content, providerState),
                q
            ),
            q,
            6
        )
    }
    val scope = q.endRestartGroup()
    if (scope != null) {
        // The updater captures the original arguments, so this function can be called again when
        // the scope is invalidated.
        scope.updateBlock = LazyLayoutItemsUpdater(itemsProvider, modifier, state, content, changedFlags)
    }
}

/**
 * Keeps a single BackHandlerState across runs and refreshes its onBack and scope when they change.
 * It launches BackHandlerEffect keyed on enabled, and registers a back callback that follows the
 * dispatcher and lifecycle owner. Every start*Group call must stay paired with its endGroup and
 * keep its position, because each rememberedValue reads the slot at the composer's current
 * position.
 */
fun BackPressedHandler(enabled: Boolean, content: (Any?, Any?) -> Any?, composer: ComposeContext?, changedFlags: Int) {
    val q = composer as ComposeContextImpl
    q.startRestartGroup(-642000585)
    val i1 = if ((changedFlags and 6) == 0) (if (q.changedBoolean(enabled)) 4 else 2) or changedFlags else changedFlags
    val skipCondition = if ((changedFlags and 48) == 0) i1 or (if (q.changed(content)) 32 else 16) else i1
    if ((skipCondition and 19) == 18 && q.isSkipping()) {
        q.skipToGroupEnd()
    } else {
        val w0 = Effects.rememberUpdated(content, q)
        q.startReplaceGroup(-723524056)
        q.startReplaceGroup(-3687241)
        val remembered = q.rememberedValue()
        val empty = Sentinels.EMPTY
        // On the first run this builds the holder that supplies the coroutine scope. Later runs
        // reuse the remembered holder.
        val holder = if (remembered === empty) N_2.j(Effects.effectContext(q), q) else remembered
        q.endGroup(false)
        val b = (holder as ScopeHolder).scope
        q.endGroup(false)
        q.startReplaceGroup(-1071578902)
        var o = q.rememberedValue()
        // The state object is created only once. Its enabled value comes from this first run, and
        // later changes reach it through the effect below.
        if (o === empty) {
            val value = w0.value as (Any?, Any?) -> Any?
            val k = BackHandlerState(enabled)
            o = k
            k.scope = b
            k.onBack = value
            q.updateRememberedValue(o)
        }
        val k2 = o as BackHandlerState
        q.endGroup(false)
        val latest = w0.value as (Any?, Any?) -> Any?
        q.startReplaceGroup(-1071578713)
        val z1 = q.changed(latest) or q.changed(b)
        val o2 = q.rememberedValue()
        // The Unit written here only marks the slot as filled. The update itself is the
        // reassignment of onBack and scope on the state, which happens whenever the content or the
        // scope changes.
        if (z1 || o2 === empty) {
            k2.onBack = w0.value as (Any?, Any?) -> Any?
            k2.scope = b
            q.updateRememberedValue(Unit)
        }
        q.endGroup(false)
        val b2: Boolean = enabled
        q.startReplaceGroup(-1071578541)
        val z2 = q.changed(k2) or q.changedBoolean(enabled)
        var o3 = q.rememberedValue()
        // The effect block is rebuilt when the state object or enabled changes, so launchEffect
        // receives a new block for the new enabled value.
        if (z2 || o3 === empty) {
            o3 = BackHandlerEffect(k2, enabled, null)
            q.updateRememberedValue(o3)
        }
        val e1 = o3 as (Any?, Any?) -> Any?
        q.endGroup(false)
        Effects.launchEffect(q, e1, b2)
        // Without an OnBackPressedDispatcherOwner in the composition, this throws
        // IllegalStateException.
        val dispatcherOwner = DispatcherOwnerLocal.current(q)
            ?: throw java.lang.IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        val onBackPressedDispatcher = dispatcherOwner.onBackPressedDispatcher
        val lifecycleOwner = q.consume(LocalLifecycleOwner) as LifecycleOwner
        q.startReplaceGroup(-1071578150)
        val z3 = q.changed(onBackPressedDispatcher) or q.changed(lifecycleOwner) or q.changed(k2)
        var o4 = q.rememberedValue()
        // The registration block is rebuilt when the dispatcher, the lifecycle owner or the state
        // changes. disposableEffect is keyed on the lifecycle owner and the dispatcher.
        if (z3 || o4 === empty) {
            o4 = BackCallbackRegistration(onBackPressedDispatcher, lifecycleOwner, k2, 18)
            q.updateRememberedValue(o4)
        }
        val c1 = o4 as (Any?) -> Any?
        q.endGroup(false)
        Effects.disposableEffect(lifecycleOwner, onBackPressedDispatcher, c1, q)
    }
    val scope = q.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BackPressedHandlerUpdater(enabled, content, changedFlags)
    }
}

/**
 * Builds a drag observer and an offset source for a selection handle, then draws the handle with a
 * pointer-input modifier. The modifier runs HandleGestureBlock on that observer. Parameter slots
 * are enabled in 6, color in 48 and shape in 384. If all three are unchanged, the masked value 147
 * gives 146.
 */
fun InteractiveSurface(enabled: Boolean, color: HandleDirection?, shape: SelectionController, composer: ComposeContext?, changedFlags: Int) {
    val q = composer as ComposeContextImpl
    q.startRestartGroup(-1344558920)
    var i1 = if ((changedFlags and 6) == 0) (if (q.changedBoolean(enabled)) 4 else 2) or changedFlags else changedFlags
    if ((changedFlags and 48) == 0) {
        i1 = i1 or (if (q.changed(color)) 32 else 16)
    }
    if ((changedFlags and 384) == 0) {
        i1 = i1 or (if (q.changedInstance(shape)) 256 else 128)
    }
    if ((i1 and 147) == 146 && q.isSkipping()) {
        q.skipToGroupEnd()
    } else {
        // i2 == 4 means enabled was reported changed. This is one of the triggers for rebuilding
        // the observer and the offset source.
        val i2 = i1 and 14
        val z2 = (i2 == 4) or q.changed(shape)
        var o1 = q.rememberedValue()
        val empty = Sentinels.EMPTY
        if (z2 || o1 === empty) {
            o1 = HandleDragObserver(shape, enabled)
            q.updateRememberedValue(o1)
        }
        val p0 = o1 as DragObserver
        val z3 = q.changedInstance(shape) or (i2 == 4)
        var o2 = q.rememberedValue()
        if (z3 || o2 === empty) {
            o2 = HandleOffsetSource(shape, enabled)
            q.updateRememberedValue(o2)
        }
        val k = o2 as OffsetSource
        // Tells drawHandle whether the current selection runs backwards.
        val f1 = RangeMath.isReversed(shape.fieldValue().selection)
        val root = EmptyModifier.INSTANCE
        val h = q.changedInstance(p0)
        var o3 = q.rememberedValue()
        if (h || o3 === empty) {
            o3 = HandleGestureBlock(p0, null)
            q.updateRememberedValue(o3)
        }
        HandleDrawer.drawHandle(
            k,
            enabled,
            color,
            f1,
            0L,
            PointerInputs.pointerInput(root, p0, o3 as (Any?, Any?) -> Any?),
            q,
            (i1 shl 3) and 1008
        )
    }
    val scope = q.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = InteractiveSurfaceUpdater(enabled, color, shape, changedFlags)
    }
}

/**
 * Runs updateData with a MigrationRunner that is handed the empty cleanups list, then runs
 * whatever cleanups the list holds afterwards, in order. Every cleanup runs even if an earlier one
 * throws. The first throwable is rethrown after the loop, and later ones are attached to it with
 * addSuppressed. If updateData itself throws, no cleanup runs.
 */
suspend fun invokeAllCollectingErrors(
    list: List<*>,
    updater: StoreUpdater,
) {
    val cleanups = ArrayList<suspend () -> Any?>()
    updater.updateData(MigrationRunner(list, cleanups, null))
    var failure: Throwable? = null
    for (cleanup in cleanups) {
        try {
            cleanup()
        } catch (th: Throwable) {
            val existing = failure
            if (existing == null) {
                failure = th
            } else {
                existing.addSuppressed(th)
            }
        }
    }
    val error = failure
    if (error != null) {
        throw error
    }
}

/**
 * Returns a delta limited by current and max, with separate rules for each direction. Forward with
 * current < max: if current <= delta it returns delta - current (delta 10, current 4, max 20 gives
 * 6); else if max - current > delta it returns delta (3, 4, 20 gives 3); otherwise 0. Reverse
 * checks in the opposite order (3, 4, 20 gives 3; 20, 4, 20 gives 16) and falls back to max -
 * current (3, 4, 6 gives 2). When current >= max, reverse gives 0 and forward gives max - current,
 * which can be negative.
 */
fun computeClampedDelta(delta: Int, current: Int, max: Int, reverse: Boolean): Int {
    if (current < max) {
        if (if (reverse) max - current > delta else current <= delta) {
            return if (reverse) delta else delta - current
        }
        if (if (reverse) current <= delta else max - current > delta) {
            return if (reverse) delta - current else delta
        }
        if (!reverse) {
            return 0
        }
    } else if (reverse) {
        return 0
    }
    return max - current
}

/**
 * Wraps the stream so that reads take buffers from the shared PooledChunk pool.
 */
fun asInput(stream: InputStream): StreamInput {
    val pool = PooledChunk.Pool
    return StreamInput(stream, pool)
}

// True when the summed movement between consecutive samples is more horizontal than vertical.
fun isHorizontalDrag(list: ArrayList<*>): Boolean {
    // With no sample or only one sample there is no movement to measure, so the answer defaults to
    // horizontal.
    if (list.size < 2) {
        return true
    }
    val deltas: List<*>
    if (list.size != 0 && list.size != 1) {
        val collected = ArrayList<PackedOffset>()
        deltas = collected
        var previous = list[0]
        val lastIndex = list.lastIndex
        var i = 0
        while (i < lastIndex) {
            i++
            val next = list[i]
            val sample = next as TouchSample
            val previousSample = previous as TouchSample
            // Each entry is derived from the absolute x and y differences of two neighbouring
            // samples. Because only magnitudes are used, back-and-forth motion adds up instead of
            // cancelling out.
            val delta = io.sentry.config.a_2.b(
                Math.abs(PackedOffset.xOf(previousSample.location().packed()) - PackedOffset.xOf(sample.location().packed())),
                Math.abs(PackedOffset.yOf(previousSample.location().packed()) - PackedOffset.yOf(sample.location().packed()))
            )
            collected.add(PackedOffset(delta))
            previous = next
        }
    } else {
        deltas = emptyList<Any?>()
    }
    val total: Long
    if (deltas.size == 1) {
        total = (deltas.first() as PackedOffset).packed
    } else {
        if (deltas.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        var accumulated = deltas.first()
        val lastIndex = deltas.lastIndex
        if (1 <= lastIndex) {
            var i = 1
            while (true) {
                val next = (deltas[i] as PackedOffset).packed
                accumulated = PackedOffset(PackedOffset.plus((accumulated as PackedOffset).packed, next))
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        total = (accumulated as PackedOffset).packed
    }
    val x = PackedOffset.xOf(total)
    // The comparison is strict, so equal total x and y movement counts as not horizontal. A total
    // with x = 5 and y = 3 returns true.
    return PackedOffset.yOf(total) < x
}

/**
 * A CancellationException cause is passed on as it is. Any other cause, including null, is wrapped
 * in a new cancellation with the consumed-channel message.
 */
fun cancelConsumed(channel: ReceiveSide, cause: Throwable?) {
    val cancellation = cause as? CancellationException
    channel.cancel(cancellation ?: Cancellations.create("Channel was consumed, consumer had failed", cause))
}

/**
 * With no pending cause, an exception from close propagates to the caller. With a pending cause,
 * it is added to that cause as suppressed so the original failure is kept. A null closeable does
 * nothing.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (th: Throwable) {
                cause.addSuppressed(th)
            }
        }
    }
}

/**
 * For channels of type B_2, commits count bytes out of the bytes locked in the channel's
 * WriteSession; any other channel goes to writeChunk. count has to lie within 0..locked. Example:
 * with locked 8 and count 5, locked drops to 3 and the buffer is passed on with 5. The leftover 3
 * is then handed to capacity.a and locked is reset to 0.
 */
suspend fun completeWrite(channel: io.ktor.utils.io.u_2, buffer: BufferView, count: Int) {
    if (channel is io.ktor.utils.io.B_2) {
        val session = (channel as io.ktor.utils.io.m_2).g
        if (count >= 0) {
            val locked = session.locked
            if (count <= locked) {
                session.locked = locked - count
                val target = session.channel as io.ktor.utils.io.m_2
                val sessionBuffer = session.buffer as ByteBuffer
                val capacity = session.capacity as io.ktor.utils.io.internal.n_2
                target.g(sessionBuffer, capacity, count)
                val remaining = session.locked
                if (remaining > 0) {
                    (session.capacity as io.ktor.utils.io.internal.n_2).a(remaining)
                    session.locked = 0
                }
                (session.channel as io.ktor.utils.io.m_2).B()
                (session.channel as io.ktor.utils.io.m_2).H()
                return
            }
        }
        // Reached only when count is negative or greater than locked. Negative values raise
        // IllegalArgumentException, and values above locked raise IllegalStateException with both
        // numbers in the message.
        if (count < 0) {
            throw IllegalArgumentException(MessageBuilder.withValue(count, "Written bytes count shouldn't be negative: "))
        }
        throw IllegalStateException(
            StringJoin.between(
                MessageBuilder.around(count, "Unable to mark ", " bytes as written: only "),
                session.locked,
                " were pre-locked."
            )
        )
    }
    writeChunk(channel, buffer)
}

/**
 * Only accepts PooledChunk buffers and always releases the chunk to the pool at the end, so the
 * caller must not use it afterwards.
 */
suspend fun writeChunk(channel: io.ktor.utils.io.u_2, buffer: BufferView) {
    if (buffer !is PooledChunk) {
        throw UnsupportedOperationException("Only ChunkBuffer instance is supported.")
    }
    val target = channel as io.ktor.utils.io.m_2
    target.L(buffer)
    // O is called only when unread bytes remain between readPosition and writePosition.
    if (buffer.writePosition > buffer.readPosition) {
        target.O(buffer)
    }
    buffer.release(PooledChunk.Pool)
}

/**
 * Ids that fit in the low 24 bits (at most 16777215), including negative ids, are returned as
 * plain numbers without a lookup. Larger ids are looked up, and an unknown one also falls back to
 * its number.
 */
fun resourceNameOf(id: Int, context: Context): String {
    val name: String
    if (id <= 16777215) {
        name = id.toString()
    } else {
        name = try {
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            id.toString()
        }
    }
    return name
}

/**
 * Starts at the given destination and repeatedly applies NavLambdas.PARENT. generateSequence stops
 * at the first null, so the sequence is the chain from this node up to the root.
 */
fun asFlow(destination: NavNode): Sequence<NavNode> {
    return generateSequence(destination, NavLambdas.PARENT)
}

/**
 * 4294967296L is 1 shl 32, which puts unit type 1 in the bits that isUnitUnspecified tests.
 */
fun spFromDouble(value: Double): Long {
    return packUnit(4294967296L, value.toFloat())
}

/**
 * Example: 16 becomes (1L shl 32) or 0x41800000, the float bits of 16f, giving 0x141800000.
 */
fun spFromInt(value: Int): Long {
    return packUnit(4294967296L, value.toFloat())
}

/**
 * Keeps one WrappedDatabase per holder and reuses it while the same database is passed in. A
 * different database replaces the stored wrapper.
 */
fun wrapDatabase(refHolder: DatabaseRefHolder, sqLiteDatabase: SQLiteDatabase): WrappedDatabase {
    var wrapped = refHolder.wrapped
    if (wrapped == null || wrapped.database != sqLiteDatabase) {
        wrapped = WrappedDatabase(sqLiteDatabase)
        refHolder.wrapped = wrapped
    }
    return wrapped
}

fun isMediaUri(uri: Uri?): Boolean {
    // Null, non-content schemes and any other authority all return false.
    return uri != null && "content" == uri.scheme && "media" == uri.authority
}

/**
 * True only when layout coordinates exist and the handle position lies within the visible bounds,
 * edges included. Without layoutState or coordinates the result is false.
 */
fun isHandleVisible(controller: SelectionController, isStartHandle: Boolean): Boolean {
    val layoutState = controller.layoutState
    var visible = false
    if (layoutState != null) {
        val coordinates = layoutState.coordinates()
        if (coordinates != null) {
            val bounds = LayoutBounds.visibleBounds(coordinates)
            val position = controller.handlePosition(isStartHandle)
            val x = PackedOffset.xOf(position)
            if (bounds.left <= x && x <= bounds.right) {
                val y = PackedOffset.yOf(position)
                if (bounds.top <= y && y <= bounds.bottom) {
                    visible = true
                }
            }
        }
    }
    return visible
}

// The upper bits of the packed value hold the unit type; zero means unspecified.
fun isUnitUnspecified(packed: Long): Boolean {
    UnitTypes.TYPES
    // Only bits 32 to 39 are tested, so the float value in the low 32 bits does not affect the
    // result.
    return (packed and 0xff00000000L) == 0L
}

/**
 * The save function goes through SaveFunctionAdapter, and restore is passed to StateSaver
 * unchanged.
 */
fun saverOf(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): StateSaver {
    val adapter = SaveFunctionAdapter(save)
    Savers.AUTO
    return StateSaver(adapter, restore)
}

// Packs the unit type into the upper bits and the float's bits into the lower 32 bits.
fun packUnit(unitType: Long, value: Float): Long {
    // value.toBits() is an Int, and toLong sign-extends it. The 0xffffffffL mask stops a negative
    // float's sign bits from overwriting the unit type.
    val packed = unitType or (value.toBits().toLong() and 0xffffffffL)
    UnitTypes.TYPES
    return packed
}

/**
 * Bit 1 of defaultsMask means initial was not supplied, so 0 is used instead. The factory is
 * replaced when initialValue is reported changed, either by its flag slot or by the composer, or
 * when nothing has been remembered yet. changedInt is only called when the flag slot leaves the
 * answer open.
 */
fun rememberScrollPosition(initial: Int, composer: ComposeContext?, changedFlags: Int, defaultsMask: Int): ScrollPosition {
    var initialValue = initial
    if ((defaultsMask and 1) != 0) {
        initialValue = 0
    }
    val keys = arrayOfNulls<Any>(0)
    val saver = ScrollPosition.Saver
    val invalid = if ((((changedFlags and 14) xor 6) <= 4 || !(composer as ComposeContextImpl).changedInt(initialValue)) &&
        (changedFlags and 6) != 4
    ) 0 else 1
    val q = composer as ComposeContextImpl
    var factory = q.rememberedValue()
    if (invalid != 0 || factory === Sentinels.EMPTY) {
        factory = InitialScrollFactory(initialValue)
        q.updateRememberedValue(factory)
    }
    // The factory is passed to rememberSaved together with ScrollPosition.Saver and an empty key
    // array.
    return SharedUtils.rememberSaved(keys, saver, null, factory as () -> Any?, q, 0, 4) as ScrollPosition
}

/**
 * Reports the whole text rather than a partial change: partialStartOffset -1 marks full content,
 * and startOffset 0 with partialEndOffset at the text length covers it. Flag value 1 is
 * ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
 */
fun toExtractedText(value: TextValue): ExtractedText {
    val text = ExtractedText()
    val content = value.annotatedString.text
    text.text = content
    text.startOffset = 0
    text.partialEndOffset = content.length
    text.partialStartOffset = -1
    val selection = value.selection
    text.selectionStart = RangeMath.startOf(selection)
    text.selectionEnd = RangeMath.endOf(selection)
    text.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
    return text
}

/**
 * Copies the entity into an Order and maps receipts, products and barcode cards. Each of these
 * stays null when the entity's list is null. The positional arguments must keep the order of the
 * Order constructor's parameters. The shared preferences behind b_2.b must be set before this
 * runs, otherwise UninitializedPropertyAccessException is thrown.
 */
fun toOrder(entity: OrderEntity): Order {
    val orderID = entity.OrderID
    val externalOrderID = entity.ExternalOrderID
    val paymentCompleted = entity.PaymentCompleted
    val productCount = entity.ProductCount
    val orderStatus = entity.OrderStatus
    val estimatedDeliveryDate = entity.EstimatedDeliveryDate
    val estimatedDistance = entity.EstimatedDistance
    val currency = entity.Currency
    val storeName = entity.StoreName
    val storeAddress = entity.StoreAddress
    val storeImage = entity.StoreImage
    val storeLatitude = entity.StoreLatitude
    val storeLongitude = entity.StoreLongitude
    val showBarcode = entity.ShowBarcode
    val includeBag = entity.IncludeBag
    val substitionPreference = entity.SubstitionPreference
    val deliveryInstruction = entity.DeliveryInstruction
    val deliveryDate = entity.DeliveryDate
    val orderInstruction = entity.OrderInstruction
    val deliveryType = entity.DeliveryType
    val orderNewPrice = entity.OrderNewPrice
    val receipts = entity.Receipts?.map { ImageReceipts(it.url, it.id) }
    val orderProducts = entity.OrderProducts?.map { app.mappers.OrderProductMapper.toDomain(it) }
    val adjustment = entity.Adjustment
    val specialRequest = entity.SpecialRequest
    val specialRequestIsSeen = entity.SpecialRequestIsSeen
    val pickingTimePerProduct = entity.PickingTimePerProduct
    val branchID = entity.BranchID
    val consumerName = entity.ConsumerName
    val phone = entity.Phone
    val deliveryAddress = entity.DeliveryAddress
    val consumerLatitude = entity.ConsumerLatitude
    val consumerLongitude = entity.ConsumerLongitude
    val isBetta = entity.IsBetta
    val substitutionPreference = entity.SubstitutionPreference
    val deliveryPreference = entity.DeliveryPreference
    val allowCall = entity.AllowCall
    val estimatedDeliveryDuration = entity.EstimatedDeliveryDuration
    val firstName = entity.FirstName
    val lastName = entity.LastName
    val orderName = entity.OrderName
    val estimatedDelivery = entity.EstimatedDelivery
    // For example, a first name of Ana gives "Ana's order". A null first name gives an empty
    // title.
    val orderTitle = if (entity.FirstName != null) Concat.join(entity.FirstName, "'s order") else ""
    val numberKey = StringJoin.withId(entity.OrderID, "order_alpha_number_")
    val preferences = android.support.v4.media.session.b_2.b
        ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
    // The stored number is read under a key built from the prefix and the order id, with "" when
    // the key is absent. N_2.l then combines it with ". " and the first name.
    val numberedName = N_2.l(preferences.getString(numberKey, "").toString(), ". ", entity.FirstName)
    val receiptBarcodeUploaded = entity.ReceiptBarcodeUploaded
    val sequence = entity.sequence
    val overallProductCount = entity.OverallProductCount
    val latitude = entity.OrderLocation?.Latitude
    val longitude = entity.OrderLocation?.Longitude
    val orderProcessType = entity.OrderProcessType
    val bagCount = entity.BagCount
    val containsAlcohol = entity.ContainsAlcohol
    val showBarcodeCards = entity.ShowBarcodeCards
    val barcodeCards = entity.BarcodeCards?.map {
        BarcodeCard(it.OrderCouponID, it.Barcode, it.ScanStatus, it.Type)
    }
    return Order(
        orderID, externalOrderID, paymentCompleted, productCount, orderStatus, estimatedDeliveryDate,
        estimatedDistance, currency, storeName, storeAddress, storeImage, storeLatitude, storeLongitude,
        showBarcode, includeBag, substitionPreference, deliveryInstruction, deliveryDate, orderInstruction,
        deliveryType, orderNewPrice, receipts, orderProducts, adjustment, specialRequest, specialRequestIsSeen,
        pickingTimePerProduct, branchID, consumerName, phone, deliveryAddress, consumerLatitude,
        consumerLongitude, isBetta, substitutionPreference, deliveryPreference, allowCall,
        estimatedDeliveryDuration, firstName, lastName, orderName, estimatedDelivery, orderTitle, numberedName,
        receiptBarcodeUploaded, sequence,
        overallProductCount = overallProductCount,
        orderLatitude = latitude,
        orderLongitude = longitude,
        orderProcessType = orderProcessType,
        bagCount = bagCount,
        containsAlcohol = containsAlcohol,
        showBarcodeCards = showBarcodeCards,
        barcodeCards = barcodeCards,
    )
}

// Compose's own vertical scroll; androidx/compose/foundation/e_2.kt is a copy of its body and stays out of the build.
fun scrollModifier(modifier: ModifierChain, state: ScrollPosition, enabled: Boolean, defaultsMask: Int): ModifierChain {
    // Bit 2 of defaultsMask means enabled was not supplied, and scrolling is then enabled.
    val isEnabled = if ((defaultsMask and 2) != 0) true else enabled
    return modifier.verticalScroll(state, isEnabled)
}

/**
 * If fewer than size bytes are locked, the leftover locked count goes to capacity.a and is reset
 * to 0 before the channel's J(size) runs. Example: with locked 2 and size 8, 2 is handed back
 * first. It then asks the session for a chunk of size bytes and, if that returns null, for a chunk
 * of at least 1 byte.
 */
suspend fun awaitChunk(session: WriteSession, size: Int): PooledChunk? {
    val locked = session.locked
    if (locked < size) {
        if (locked > 0) {
            (session.capacity as io.ktor.utils.io.internal.n_2).a(locked)
            session.locked = 0
        }
        (session.channel as io.ktor.utils.io.m_2).J(size)
    }
    val chunk = session.request(size)
    return chunk ?: session.request(1)
}
