package app.bridge

import app.shimmer.ShimmerBuilder
import app.shimmer.HeadersSnapshot

import adapters.Bridge

import android.app.PendingIntent
import android.media.MediaCodec
import android.os.Bundle
import android.os.SystemClock

import androidx.appcompat.widget.L0_2
import androidx.fragment.app.f_2

import async.Awaiter

import calls.CallFuture
import calls.HttpCall
import calls.HttpCallback
import calls.HttpResponse

import captions.CueTimeline

import client.ParcelHelper
import client.ServiceClient
import client.ServiceInterface

import codec.InputQueue

import collect.FrozenList

import com.google.android.gms.internal.measurement.E_2
import com.google.gson.JsonIOException

import common.BaseClient
import common.Checks

import compat.CompatDelegate
import compat.PanelState

import crypto.EngineProvider
import crypto.EngineSource

import drm.CryptoData

import enums.IntEnums

import factory.InstanceFactory

import flows.FlowBuilder
import flows.StateStream

import gif.HeaderParser

import app.data.dao.AmplitudeOrderDetailsDao

import http.ContentKind
import http.ContentTypeMatcher
import http.PathRelativeVertical
import http.UrlCodec
import http.ValuesBuilder

import io.sentry.E0_2
import io.sentry.W0_2
import io.sentry.android.core.B_2
import io.sentry.k1_2
import io.sentry.o0_2
import io.sentry.t0_2

import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumSet

import javax.crypto.NoSuchPaddingException

import loading.Loadable

import logging.LogChannel

import analytics.CacheStore
import measurement.LogLevelSwitchMap
import measurement.ResponseListener
import measurement.UploadController

import media.FormatBuilder
import media.MediaFormat
import media.MimeTypeUtils

import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuItemModel
import menu.MenuModel
import menu.PopupInfo

import paging.HintHolder
import paging.LoadKind

import physics.FlingCalculation

import pipeline.FlowOperator

import remote.RemoteOperation

import runners.DeferredRunnable

import scroll.DecelerationRate
import scroll.ScrollFriction

import state.SimpleStore

import storage.StoreHandle

import support.CharTable

import tasks.TaskCompletion

import text.Encodings

import ts.StreamInfo

import unit.ScreenDensity

import util.Asserts
import util.ByteReader

import validation.Requirements

import widgets.BottomSheetCallback

import work.WorkCancellation

/**
 * Each method casts delegate to the one type it works with and forwards to it, so an instance can
 * only be used through the methods that match the object it was built with. Any other call fails
 * the cast, and so does any call made while delegate is still null.
 */
class DelegatingAdapter(
    @JvmField var delegate: Any?
) : Loadable, RemoteOperation, HttpCallback,
    E0_2, MenuCallback, CueTimeline, L0_2,
    InstanceFactory, ResponseListener, Bridge, ContentTypeMatcher, EngineSource, InputQueue,
    PathRelativeVertical {

    /**
     * Starts with a null delegate and replaces it with a fling calculation scaled by screen
     * density. The coefficient is density times fixed factors; for example, density 2 gives 2 *
     * 386.0878 * 160 * 0.84 ≈ 103780.4.
     */
    constructor(screenDensity: ScreenDensity) : this(null) {
        val friction = ScrollFriction.value
        val calculation = FlingCalculation(0)
        calculation.friction = friction
        val density = screenDensity.density()
        val decelerationRate = DecelerationRate.value
        calculation.physicalCoefficient =
            density * 386.0878f * 160f * 0.84f
        delegate = calculation
    }

    /**
     * Picks the delegate by kind. Only 5, 13, 16 and 17 have their own case; every other value
     * gets an empty ArrayDeque, which is the pool that recycleItem offers parsers to.
     */
    constructor(kind: Int) : this(null) {
        when (kind) {
            5 -> delegate = B_2(o0_2.b)

            // This is the only constructor path that gives getHintsForLoad the delegate type it
            // casts to.
            13 -> delegate = AmplitudeOrderDetailsDao(this)

            16 -> delegate = SimpleStore()

            17 -> delegate = BottomSheetCallback(0.toByte(), 23)

            else -> {
                val chars = CharTable.chars
                delegate = ArrayDeque<Any>(0)
            }
        }
    }

    /**
     * Chooses a logger channel from the branch that LogLevelSwitchMap maps the level to. Branches
     * 2 and 3 then check the flags in order: fromService wins, a false fromClient gives the
     * internal channel, and anything else gives the plain one. For example, branch 2 with
     * fromService false and fromClient false goes to internalError.
     */
    fun logMessage(level: Int, message: String, args: List<Any?>, fromService: Boolean, fromClient: Boolean) {
        val branch = LogLevelSwitchMap.levels[IntEnums.ordinal(level)]
        val service: ShimmerBuilder = delegate as CacheStore
        val channel: LogChannel = when (branch) {
            1 -> service.logger().debug
            2 -> if (fromService) {
                service.logger().serviceError
            } else if (!fromClient) {
                service.logger().internalError
            } else {
                service.logger().error
            }
            3 -> if (fromService) {
                service.logger().serviceWarning
            } else if (!fromClient) {
                service.logger().internalWarning
            } else {
                service.logger().warning
            }
            4 -> service.logger().verbose
            else -> service.logger().info
        }

        // With one to three args, the matching variant is used; the two- and three-argument
        // variants take the first arg before the message. With zero args, or more than three, only
        // the message is logged and the args are dropped.
        when (args.size) {
            1 -> channel.logWithArg(message, args[0])
            2 -> channel.logWithTwoArgs(args[0], message, args[1])
            3 -> channel.logWithThreeArgs(args[0], message, args[1], args[2])
            else -> channel.log(message)
        }
    }

    /**
     * Names are encoded with false and values with true before appending. getValues and setHeader
     * encode names the same way, so lookups find what was stored here.
     */
    override fun addEncodedValues(name: String, values: Iterable<String>) {
        val mapValue = UrlCodec.encode(name, false)
        val mapValues = values.map { UrlCodec.encode(it, true) }
        (delegate as ValuesBuilder).appendAll(mapValue, mapValues)
    }

    /**
     * The delegate is the reference kind, and the argument's own matches method decides the
     * result.
     */
    override fun matchesContentType(contentType: ContentKind): Boolean =
        contentType.matches(this.delegate as ContentKind)

    override fun setCodecParameters(parameters: Bundle) {
        (delegate as MediaCodec).setParameters(parameters)
    }

    /**
     * Builds a snapshot from the values builder through WorkCancellation and returns that
     * snapshot's entries, not the live builder's.
     */
    override fun getKeys(): Set<*> =
        (WorkCancellation.build(this.delegate as ValuesBuilder) as HeadersSnapshot).entries()

    /**
     * The buffer offset is always 0. Note that the interface puts flags before the timestamp,
     * while queueInputBuffer takes flags last.
     */
    override fun queueInput(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * A submenu is swapped for its root, because panels are matched against root menus by
     * identity. The first matching panel wins, and a null panel list counts as zero panels. If no
     * panel matches, nothing happens.
     */
    override fun selectMenuItem(menu: MenuModel, allClosing: Boolean) {
        var menu = menu
        val rootMenu = menu.rootMenu()
        val isSubMenu = menu !== rootMenu
        if (isSubMenu) {
            menu = rootMenu
        }
        val compatDelegate = delegate as CompatDelegate
        val panels = compatDelegate.panels
        val panelCount = panels?.size ?: 0
        var found: PanelState? = null

        for (index in 0 until panelCount) {
            val panel = panels?.get(index)
            if (panel != null && panel.menu === menu) {
                found = panel
                break
            }
        }

        if (found != null) {
            // For a submenu, the panel-closed callback gets the root menu and the panel is closed
            // with true, so the caller's allClosing is ignored on this path.
            if (isSubMenu) {
                compatDelegate.callOnPanelClosed(found.featureId, found, rootMenu)
                compatDelegate.closePanel(found, true)
            } else {
                compatDelegate.closePanel(found, allClosing)
            }
        }
    }

    /**
     * As in queueInput, the offset is fixed at 0; the framework crypto info carried by cryptoInfo
     * is passed straight through.
     */
    override fun queueSecureInput(
        index: Int,
        cryptoInfo: CryptoData,
        presentationTimeUs: Long,
        flags: Int
    ) {
        (delegate as MediaCodec).queueSecureInputBuffer(
            index,
            0,
            cryptoInfo.frameworkInfo,
            presentationTimeUs,
            flags
        )
    }

    override fun flush() {}

    /**
     * Together with getPositionUs and getEntries, this gives a timeline with a single event at
     * time 0. A negative position returns index 0; any position at or after zero returns -1.
     */
    override fun getSeekIndex(positionUs: Long): Int = if (positionUs < 0) 0 else -1

    override fun onLoadError(
        name: String,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        (delegate as UploadController).handleResponse(name, status, error, body, headers)
    }

    override fun getPositionUs(index: Int): Long {
        // Only index 0 exists; any other index fails the argument check.
        Asserts.checkArgument(index == 0)
        return 0L
    }

    /**
     * Returns null when the encoded name has no entry. Otherwise each stored value is decoded
     * before it is returned.
     */
    override fun getValues(name: String): List<String>? {
        val key = UrlCodec.encode(name, false)
        val values = (delegate as ValuesBuilder).getAll(key)
        return values?.map { UrlCodec.decode(it, 0, 0, true, 11) }
    }

    /**
     * Wraps the store's state flow in a FlowOperator and hands it to FlowBuilder.first with the
     * given awaiter, which yields that call's result.
     */
    override fun loadSuspend(awaiter: Awaiter): Any? {
        val stateFlow = (delegate as StoreHandle).stateFlow
        return FlowBuilder.first(FlowOperator(1, stateFlow), awaiter)
    }

    /**
     * The whole delegate list is returned for any time at or after 0, so every entry is active
     * from time 0 onward. Negative times get an empty list.
     */
    override fun getEntries(timeUs: Long): List<*> {
        val nonNegative = (timeUs >= 0)
        return if (nonNegative) {
            this.delegate as List<*>
        } else {
            emptyList<Any?>()
        }
    }

    /**
     * Removes only the hover callbacks posted with this menu as the token, so runnables queued for
     * other menus stay pending.
     */
    override fun m(menu: MenuModel, item: MenuItemModel) {
        val popup = this.delegate as CascadingPopup
        popup.subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears every pending hover callback, then finds the hovered menu among the showing popups by
     * identity. If the menu is not showing, nothing is posted.
     */
    override fun n(
        menu: MenuModel,
        item: MenuItemModel
    ) {
        val popup = delegate as CascadingPopup
        val hoverHandler = popup.subMenuHoverHandler
        hoverHandler.removeCallbacksAndMessages(null)
        val infos = popup.showingMenus
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as PopupInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The popup after the hovered one is passed on, or null when the hovered menu is the last
        // one showing.
        index++
        val nextInfo = if (index < infos.size) infos[index] as PopupInfo else null
        val action = DeferredRunnable(this, nextInfo, item, menu, 1)
        // Runs 200 ms from now, tagged with the hovered menu so it can be cancelled.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.subMenuHoverHandler.postAtTime(action, menu, uptime)
    }

    /**
     * Decodes every stored key into a set. Two encoded keys that decode to the same name therefore
     * count once.
     */
    override fun names(): Set<*> {
        val keys = ((delegate as ValuesBuilder).values as Map<*, *>).keys
        return keys.map { UrlCodec.decode(it as String, 0, 0, false, 15) }.toSet()
    }

    override fun getVersion(): Int = 1

    /**
     * Failure completes the future exceptionally with the original throwable, while onResponse
     * completes it normally; either one settles the same future.
     */
    override fun onFailure(call: HttpCall, t: Throwable) {
        (delegate as CallFuture).completeExceptionally(t)
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (delegate as CallFuture).complete(response)
    }

    override fun reset() {}

    override fun q(
        hub: io.sentry.y_2,
        options: k1_2
    ): f_2? {
        // Both arguments are checked before anything else so that a missing one fails with its own
        // message.
        Requirements.requireNonNull("Hub is required", hub)
        Requirements.requireNonNull("SentryOptions is required", options)
        val outboxPath = (delegate as io.sentry.android.core.k).b.getOutboxPath()
        // A sender and observer are built only when an outbox path exists and E0_2.t accepts it.
        // Otherwise the error is logged and null is returned.
        return if (outboxPath != null && E0_2.t(outboxPath, options.getLogger())) {
            val envelopeSender = t0_2(
                hub, options.getEnvelopeReader(), options.getSerializer(), options.getLogger(),
                options.getFlushTimeoutMillis(), options.getMaxQueueSize()
            )
            f_2(options.getLogger(), outboxPath, envelopeSender, File(outboxPath))
        } else {
            options.getLogger()
                .n(W0_2.ERROR, "No outbox dir path is defined in options.")
            null
        }
    }

    /**
     * Forwards the algorithm with null as the second argument; the declared exceptions come from
     * the provider.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(algorithm: String): Any? =
        (delegate as EngineProvider).create(algorithm, null)

    /**
     * Unlike addEncodedValues, this calls set with one encoded value rather than appending a list.
     */
    fun setHeader(name: String, value: String) {
        val k = UrlCodec.encode(name, false)
        val v = UrlCodec.encode(value, true)
        (delegate as ValuesBuilder).set(k, v)
    }

    override fun shutdown() {}

    override fun start() {}

    /**
     * Only a root menu can reach the window callback, and only when there is an action bar, a
     * non-null callback and the delegate is not destroyed. The method returns true in every case.
     */
    override fun notifyMenuOpened(subMenu: MenuModel): Boolean {
        if (subMenu === subMenu.rootMenu()) {
            val compatDelegate = this.delegate as CompatDelegate
            if (compatDelegate.hasActionBar) {
                val callback = compatDelegate.window.getCallback()
                if (callback != null && !compatDelegate.destroyed) {
                    callback.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    /**
     * Reads tag/length descriptors. If no descriptor has tag 134, the delegate FrozenList is
     * returned unchanged; each tag-134 descriptor replaces the result, so the last one wins.
     */
    fun parseCaptionTracks(streamInfo: StreamInfo): List<*> {
        val reader = ByteReader(streamInfo.descriptorBytes as ByteArray)
        var formats: List<*> = delegate as FrozenList
        while (reader.bytesLeft() > 0) {
            val tag = reader.readUnsignedByte()
            val length = reader.readUnsignedByte()
            val nextPosition = reader.position + length
            if (tag == 134) {
                val captionFormats = ArrayList<Any?>()
                formats = captionFormats
                // Only the low five bits hold the count, so a descriptor lists at most 31
                // services, each read as six bytes.
                val count = reader.readUnsignedByte() and 31
                for (n in 0 until count) {
                    val language = reader.readString(3, Encodings.standard)
                    val flags = reader.readUnsignedByte()
                    val isDigital = (flags and 128) != 0
                    val channel: Int
                    val mimeType: String
                    // A set high bit selects 708 and takes the channel from the low six bits; for
                    // example, flags 0x85 gives channel 5. Otherwise the format is 608 on channel
                    // 1.
                    if (isDigital) {
                        channel = flags and 63
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val extraFlags = reader.readUnsignedByte().toByte()
                    reader.skipBytes(1)
                    // Digital services get a one-byte initialization array that is 1 when bit 64
                    // of extraFlags is set and 0 otherwise. Analog services get none.
                    val initializationData = if (isDigital) {
                        Collections.singletonList(
                            if ((extraFlags.toInt() and 64) != 0) byteArrayOf(
                                1.toByte()
                            ) else byteArrayOf(
                                0.toByte()
                            )
                        )
                    } else {
                        null
                    }
                    val builder = FormatBuilder()
                    builder.sampleMimeType = MimeTypeUtils.normalize(mimeType)
                    builder.language = language
                    builder.accessibilityChannel = channel
                    builder.initializationData = initializationData
                    captionFormats.add(MediaFormat(builder))
                }
            }
            // Jumping to the position computed from length skips any bytes the loop did not read,
            // so the next tag is read where this descriptor ends.
            reader.setPosition(nextPosition)
        }
        return formats
    }

    @Suppress("UNCHECKED_CAST")
    override fun createEnumSet(): Any {
        // The delegate must be a parameterized type whose first argument is a Class. For example,
        // EnumSet<Color> yields an empty set of Color, while a raw type or a wildcard argument
        // throws.
        val type = delegate as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        return if (elementType is Class<*>) {
            EnumSet.noneOf(elementType as Class<Nothing>)
        } else {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
    }

    override fun sendPendingIntent(
        client: Any?,
        completion: Any?
    ) {
        val taskCompletion = completion as TaskCompletion
        val serviceClient: BaseClient = client as ServiceClient
        val pendingIntent = delegate as PendingIntent
        Checks.checkNotNull(pendingIntent)
        // The pending intent is written into a parcel from the remote proxy and sent with code 6.
        // The task gets its null result only after J returns, so if J throws, the task is never
        // completed.
        val proxy: E_2 = serviceClient.getRemoteService() as ServiceInterface
        val parcel = proxy.G()
        ParcelHelper.writeParcelable(parcel, pendingIntent)
        proxy.J(parcel, 6)
        taskCompletion.setResult(null)
    }

    fun getHintsForLoad(loadKind: LoadKind): StateStream {
        val hints = delegate as AmplitudeOrderDetailsDao
        // Only ordinals 1 and 2 have hints; every other load kind throws.
        return when (loadKind.ordinal) {
            1 -> (hints.prependHints as HintHolder).flow
            2 -> (hints.appendHints as HintHolder).flow
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun recycleItem(parser: HeaderParser) {
        parser.data = null
        parser.header = null
        (delegate as ArrayDeque<HeaderParser>).offer(parser)
    }

    /**
     * Leaves delegate null, so a delegate must be assigned before any forwarding method is called.
     */
    constructor() : this(null)
}
