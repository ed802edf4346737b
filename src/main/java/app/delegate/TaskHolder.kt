/*
 * Bundles many unrelated callbacks into one class whose behavior is picked by the fixed kind
 * number, with state holding the object that kind works on. Constructors fill state either from
 * their argument or, for a few kinds, with a fresh set, buffer, decoder, writer or queue. Most
 * methods cast state to the type they need, so they may only be called on an instance whose kind
 * put that type there; otherwise a ClassCastException is thrown. The cache helpers work as a group
 * through getCacheDirectory and buildCacheFileName, and the product and order calls launch
 * coroutines on the IO dispatcher with this instance as their first argument.
 */
package app.delegate

import app.remote.DestinationRequests
import app.remote.OrderProductRepository
import app.video.VideoFrameListener
import app.video.VideoRenderer
import app.support.CrashController
import app.support.DeferredInstance
import app.support.RenderedFrameTask
import app.support.StreamUtils
import app.remote2.MarkPayScaleSeenJob
import app.remote2.ProductDeleteCoroutine
import app.remote2.ProductEditCoroutine
import app.remote2.OrderProductsLoader
import app.barcode.EanWriter
import app.codec.BlockDecoder
import app.permission.AlertListener
import app.permission.AmplitudeEvents
import app.permission.AnalyticsScreen
import app.permission.ChatManager
import app.permission.TokenUpdateListener
import app.core.ValueHolder
import app.di.factory.SingletonComponentImpl
import app.main.listeners.PickerCallbacks
import app.loader.EmptyLoaderFactory
import app.loader.FetcherFactory
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.ResourceLoader
import app.loader.UriLoader
import app.metadata.TagMetadata
import app.media.ByteReader
import app.media.Checks
import app.concurrent.CoroutineLauncher
import app.concurrent.IoDispatchers
import app.tasks.PendingResult
import app.tasks.PendingResults
import app.tasks.TaskContinuation
import app.encoding.CodeFormat
import app.encoding.CodeWriter
import app.bits.BitGrid
import app.dialogs.ConfirmListener
import app.dialogs.DismissListener
import app.inject.ValueProvider
import app.gf.FieldTables
import app.crash.FileStore
import app.payscale.PayScaleCallback
import app.payscale.PayScaleScreen
import app.holders.ControllerRef
import app.order.OrderFragment
import app.picking.PickingFragment
import app.list.ListScreen
import app.settings.AppSettings
import app.callbacks.ResultCallback
import app.deferred.PendingAction
import app.lottie.NetworkCacheProvider
import app.extractor.PeekableInput
import app.id3.FramePredicate
import app.decoder.Id3Decoder
import android.app.Application
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.internal.measurement.K1_2
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import eu.garlatra.domain.requestBodies.PayScaleSeenRequestBody
import eu.garlatra.domain.requestBodies.ProductDeleteRequestBody
import eu.garlatra.domain.requestBodies.ProductEditRequestBody
import eu.garlatra.picker.view.activities.auth.forgotPassword.ForgotPasswordActivity
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashSet
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class TaskHolder(@JvmField val kind: Int, @JvmField var state: Any?) : VideoFrameListener, TaskContinuation, AlertListener,
    CodeWriter, ConfirmListener, Callback, DismissListener, ValueProvider, LoaderFactory, FetcherFactory {

    /**
     * Only kinds 2, 4, 7, 11 and 16 get a fresh state object here; every other kind keeps null.
     * The 10-byte ByteReader of kind 4 matches the 10-byte ID3 header peeked by parseId3Tag, the
     * BlockDecoder of kind 7 serves decodeBlock, and the EanWriter of kind 11 serves encode.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            2 -> state = HashSet<Any>()
            4 -> state = ByteReader(10)
            7 -> state = BlockDecoder(3, FieldTables.defaultField)
            11 -> state = EanWriter(0)
            16 -> state = ConcurrentLinkedQueue<Any>()
            else -> {}
        }
    }

    constructor(repository: DestinationRequests) : this(8, repository)

    constructor(repository: OrderProductRepository) : this(9, repository)

    /**
     * The settings file sits inside the store's root directory and is the file readCachedSettings
     * opens later; rootDir must be a File or the cast fails.
     */
    constructor(store: FileStore) : this(15, File(store.rootDir as File, "com.crashlytics.settings.json"))

    constructor(uuid: UUID, docId: Int, pages: ByteArray) : this(24, uuid)

    /**
     * Every kind other than 12 needs a ValueHolder in state and returns its value.
     */
    override fun getValue(): Any? = when (kind) {
        // Kind 12 is the application's component supplier: it builds the singleton component.
        12 -> SingletonComponentImpl(PickerCallbacks(30, state as Application), S6.e_2())
        else -> (state as ValueHolder).value
    }

    override fun execute() {
        // Kind 14 marks a pay scale as seen, kinds 19 and 20 confirm on their fragment, and every
        // other kind presses back on the activity held in state.
        when (kind) {
            14 -> {
                val host = state as PayScaleScreen
                // With no payscaleId nothing happens, not even the loading indicator.
                host.payscaleId?.let { id ->
                    host.loadingHost().showLoading()
                    val vm = host.getViewModel()
                    val done = PayScaleCallback(vm, 10)
                    val repository = vm.repository
                    val body = PayScaleSeenRequestBody(id)
                    // The launched job is kept on the repository, so a later launch replaces the
                    // reference to the earlier one.
                    repository.job = CoroutineLauncher.launch(
                        CoroutineLauncher.scope(IoDispatchers.io), null, null,
                        MarkPayScaleSeenJob(repository, body, done, null), 3
                    )
                }
            }
            19 -> (state as OrderFragment).onConfirmed()
            20 -> (state as PickingFragment).onConfirmed()
            else -> (state as ForgotPasswordActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun reload() {
        val e = state as ListScreen
        e.refreshList()
        e.refreshViews()
    }

    /**
     * The surface must be non-null or checkNotNull throws. The frame event is posted only when the
     * dispatcher has a handler, yet renderedFirstFrame is set either way.
     */
    override fun notifyRendered() {
        val renderer = state as VideoRenderer
        Checks.checkNotNull(renderer.surface)
        val surface = renderer.surface
        val dispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            // The time is taken before posting, so it marks when the frame was reported, not when
            // the handler runs the task.
            val now = SystemClock.elapsedRealtime()
            handler.post(RenderedFrameTask(dispatcher, surface, now))
        }
        renderer.renderedFirstFrame = true
    }

    /**
     * i picks which bytes form the codeword: 0 takes all, 1 the even offsets and 2 the odd
     * offsets, each packed into data by dividing the offset by startPiece. For length 4,
     * decodeLength 2 and i 1, lengthUint is 6, data has 3 slots filled from offsets 0, 2 and 4,
     * decode gets 1 error-correction symbol, and only offsets 0 and 2, the part below length, are
     * written back.
     */
    @Throws(ChecksumException::class)
    fun decodeBlock(values: ByteArray, decodeStart: Int, length: Int, decodeLength: Int,
                    i: Int) {
        val lengthUint = length + decodeLength
        val startPiece = if (i == 0) 1 else 2
        val endPiece = lengthUint / startPiece
        val data = IntArray(endPiece)
        for (offset in 0 until lengthUint) {
            if (i == 0 || offset % 2 == i - 1) {
                // Masking with 255 turns negative byte values into unsigned symbols from 0 to 255.
                data[offset / startPiece] = values[offset + decodeStart].toInt() and 255
            }
        }
        try {
            (state as BlockDecoder).decode(data, decodeLength / startPiece)
        } catch (e: ReedSolomonException) {
            // The Reed-Solomon failure is rethrown as the checked ChecksumException the method
            // declares.
            throw ChecksumException.getChecksumInstance()
        }
        var offset2 = 0
        while (offset2 < length) {
            if (i == 0 || offset2 % 2 == i - 1) {
                values[offset2 + decodeStart] = data[offset2 / startPiece].toByte()
            }
            offset2++
        }
    }

    /**
     * Order id and details become null when the fragment has no order activity, and a JSON failure
     * is only printed, so the event is still sent with the fields added up to that point.
     */
    override fun cancelOrder() {
        AmplitudeEvents.analytics.start()
        val servicePlaneName = AnalyticsScreen.CUSTOMER_INFO
        val fragment = state as OrderFragment
        val orderId = fragment.orderActivity?.currentOrder()?.orderID
        val details = fragment.orderActivity?.amplitudeOrderDetails()
        val jd = JSONObject()
        try {
            jd.put("Action", "Cancel")
            jd.put("OrderID", orderId)
            jd.put("ClickedFrom", "Don\u2019t call alert")
            jd.put("NumberOfOrders", details?.mergedOrdersCount)
            AmplitudeEvents.addOrderDetails(jd, details)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AmplitudeEvents.sendEvent(jd, "Make Call")
    }

    /**
     * The launched job isn't kept; the callback is handed to the coroutine together with this
     * instance.
     */
    fun deleteProduct(productId: Long, orderId: Long, substitutedProductId: Long?, action: ResultCallback) {
        val requestData = ProductDeleteRequestBody(productId, orderId)
        CoroutineLauncher.launch(
            CoroutineLauncher.scope(IoDispatchers.io), null, null,
            ProductDeleteCoroutine(this, requestData, productId, substitutedProductId, action, null), 3
        )
    }

    /**
     * Both branches return an already completed result. With settings present, the controller is
     * prepared, reports are sent for the app id, and reportsReady is completed once sendReports
     * returns.
     */
    override fun handleSettings(settingsJson: Any?): PendingResult {
        val workspace: PendingResult
        if (settingsJson as AppSettings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null as? Throwable)
            workspace = PendingResults.completed(null as Void?)
        } else {
            val ref = state as ControllerRef
            CrashController.prepare(ref.controller as CrashController)
            val controller = ref.controller as CrashController
            controller.reportSender.sendReports(controller.appInfo.id, null)
            controller.reportsReady.complete(null)
            workspace = PendingResults.completed(null as Void?)
        }
        return workspace
    }

    fun editProduct(reasonId: Double?, quantity: Int, price: Long, comment: Double?, replacementId: Double?, itemId: Long, action: ResultCallback) {
        // The suggestion flag is true only when replacementId is positive and below reasonId, and
        // reasonId must then be non-null or !! throws. For replacementId 2.0 and reasonId 5.0 it
        // is true; for replacementId 0.0 it is false and reasonId isn't read.
        val repSuggestion = replacementId != null && replacementId > 0.0 && replacementId < reasonId!!
        val requestData = ProductEditRequestBody(quantity, price, itemId, reasonId, repSuggestion, comment)
        CoroutineLauncher.launch(
            CoroutineLauncher.scope(IoDispatchers.io), null, null,
            ProductEditCoroutine(this, requestData, price, reasonId, quantity, replacementId, action, null), 3
        )
    }

    override fun resetState() {
        (state as VideoRenderer).countDroppedBuffers(0, 1)
    }

    /**
     * state must be the ContentResolver used to open the Uri.
     */
    override fun openFetcher(resource: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.n_2(1, resource, state as ContentResolver)
    }

    /**
     * Looks under the JSON, then ZIP, then GZIP name and returns the first file that exists, or
     * null. The temp names written by writeCacheFile don't match here.
     */
    fun findCachedFile(cacheKey: String): File? {
        var file = File(
            getCacheDirectory(),
            buildCacheFileName(cacheKey, CacheType.JSON, false)
        )
        if (file.exists()) {
            return file
        }
        file =
            File(getCacheDirectory(), buildCacheFileName(cacheKey, CacheType.ZIP, false))
        if (file.exists()) {
            return file
        }
        file =
            File(getCacheDirectory(), buildCacheFileName(cacheKey, CacheType.GZIP, false))
        return if (file.exists()) {
            file
        } else {
            null
        }
    }

    /**
     * UPC-A is written as EAN-13 by putting a 0 in front of contents; any other format, null
     * included, throws.
     */
    override fun encode(contents: String, format: CodeFormat?, width: Int, height: Int): BitGrid {
        return when (format) {
            CodeFormat.UPC_A -> (state as EanWriter).encode("0".plus(contents), CodeFormat.EAN_13, width, height)
            else -> throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
    }

    fun fetchOrderDetails(orderId: Long, action: ResultCallback) {
        CoroutineLauncher.launch(
            CoroutineLauncher.scope(IoDispatchers.io), null, null,
            OrderProductsLoader(this, orderId, action, null), 3
        )
    }

    override fun onFailure(call: Call, e: IOException) {

    }

    /**
     * Unsuccessful or bodyless responses are closed and ignored. Quote characters are stripped
     * from the body text before it is passed on as the token, and no update happens while
     * ChatManager.client is null.
     */
    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        if (!response.isSuccessful || body == null) {
            response.close()
            return
        }
        val bodyData = body.string().replace("\"", "")
        state as ChatManager
        val client = ChatManager.client
        if (client != null) {
            client.updateToken(bodyData, TokenUpdateListener())
        }
    }

    /**
     * instance is set before the queued actions run; they run in insertion order, and the list and
     * pendingState are cleared afterwards so each queued action runs once.
     */
    fun flushListeners(instance: K1_2) {
        val registry = state as DeferredInstance
        registry.instance = instance
        for (handle in registry.pendingActions as LinkedList<*>) {
            (handle as PendingAction).run()
        }
        (registry.pendingActions as LinkedList<*>).clear()
        registry.pendingState = null
    }

    /**
     * A plain file at the cache path is deleted so the directory can be created there; the results
     * of delete and mkdirs are not checked. Every cache lookup and write calls this, so a removed
     * directory is created again.
     */
    fun getCacheDirectory(): File {
        val cacheDir = File(
            (state as NetworkCacheProvider).context.cacheDir,
            "lottie_network_cache"
        )
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Walks back-to-back ID3 tags from the peek position: only the first is decoded, later ones
     * are skipped, and the loop stops at end of input or at a header without the marker.
     */
    fun parseId3Tag(input: PeekableInput, predicate: FramePredicate?): TagMetadata? {
        val buffer = state as ByteReader
        var metadata: TagMetadata? = null
        var offset = 0
        while (true) {
            try {
                input.peekFully(buffer.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }

            buffer.setPosition(0)
            // 4801587 is 0x494433, the "ID3" tag marker
            if (buffer.readUnsignedInt24() != 4801587) {
                break
            }

            // In the ID3v2 header the 3 skipped bytes are the version and flags, and the next 4
            // bytes hold the tag size as a syncsafe integer of 7 bits per byte.
            buffer.skipBytes(3)
            val framelen = buffer.readSyncSafeInt()
            // The size excludes the 10-byte header. Two tags of sizes 100 and 50 give offset 110 +
            // 60 = 170.
            val tagLen = 10 + framelen
            if (metadata == null) {
                val id3Data = ByteArray(tagLen)
                // The header already in the buffer is copied to the front and the body is peeked
                // after it, so the decoder gets the whole tag.
                System.arraycopy(buffer.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framelen, false)
                metadata =
                    Id3Decoder(predicate).decode(tagLen, id3Data)
            } else {
                input.advancePeekPosition(framelen, false)
            }

            offset += tagLen
        }

        // The peek position is rewound and moved past every tag found; with no tag, offset 0
        // leaves it at the start.
        input.peekPosition = 0
        input.advancePeekPosition(offset, false)
        return metadata
    }

    /**
     * Returns null when the file is missing or on any exception, malformed JSON included. Levels 3
     * and 2 are Log.DEBUG and Log.VERBOSE.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null as? Throwable)
        }
        var fis: FileInputStream? = null
        return try {
            val cachedSettings = state as File
            if (cachedSettings.exists()) {
                fis = FileInputStream(cachedSettings)
                JSONObject(StreamUtils.readAll(fis))
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null as? Throwable)
                }
                null
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            // Runs on every path, including the missing-file and failure paths where fis may still
            // be null.
            StreamUtils.closeQuietly(fis, "Error while closing settings cache file.")
        }
    }

    @Throws(IOException::class)
    fun writeCacheFile(cacheKey: String, input: InputStream, cacheType: CacheType): File {
        // The data is written under the temp name, which findCachedFile doesn't look for.
        val fileName = buildCacheFileName(cacheKey, cacheType, true)
        val file = File(getCacheDirectory(), fileName)
        // Copying goes in 1024-byte chunks until read returns -1. Input is closed even when
        // opening or writing the output fails, and output is closed even when reading fails.
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                var read = input.read(buffer)
                while (read != -1) {
                    output.write(buffer, 0, read)
                    read = input.read(buffer)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            input.close()
        }
        return file
    }

    /**
     * Kind 27 loads from the Resources in state; any other kind returns a UriLoader given this
     * instance.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            27 -> ResourceLoader(state as Resources, EmptyLoaderFactory.INSTANCE)
            else -> UriLoader(this)
        }
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(cacheKey: String, cacheType: CacheType, temp: Boolean): String {
            var extension = cacheType.extension
            if (temp) {
                extension = ".temp".plus(extension)
            }
            var cacheKey = cacheKey.replace(Regex("\\W+"), "")
            val maxFileNameLength = 242 - extension.length
            if (cacheKey.length > maxFileNameLength) {
                val messageDigest: MessageDigest
                try {
                    messageDigest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    cacheKey = cacheKey.substring(0, maxFileNameLength)
                    return "lottie_cache_".plus(cacheKey).plus(extension)
                }
                val digest = messageDigest.digest(cacheKey.toByteArray())
                val sb = StringBuilder()
                val count = digest.size
                for (index in 0 until count) {
                    // %02x keeps a leading zero, so each of the 16 digest bytes gives exactly two
                    // characters.
                    sb.append(String.format("%02x", digest[index]))
                }
                cacheKey = sb.toString()
            }
            return "lottie_cache_".plus(cacheKey).plus(extension)
        }
    }
}
