// The merged cases include the image loader's, the menu presenter's and the call adapter's own code,
// which reach those libraries' internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.delegate2

import android.view.View
import app.imageheader.EndOfFileException
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.session.KeyboardUtils
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import app.click.OnTagChangeListener
import app.common.AnimatorHost
import app.core.Preconditions
import app.dialogs.ConfirmDialogListener
import app.forgotpassword.editText
import app.image.HardwareBitmaps
import app.image.RequestUtils
import app.net.FutureCallback
import app.permission.AmplitudeEvents
import app.permission.AnalyticsAction
import app.permission.AnalyticsEvent
import app.picker.orders2.OrderDetailsViewModel
import app.picker.orders2.ViewModelEventForwarder
import cydalix.CydaLixViewModel
import analytics.MeasurementService
import analytics.ScanZeroAction
import coil.EventListener
import coil.RealImageLoader
import coil.compose.AsyncImagePainter
import coil.decode.DataSource
import coil.intercept.RealInterceptorChain
import coil.key.Keyer
import coil.memory.MemoryCache
import coil.memory.RealMemoryCache
import coil.memory.RealWeakMemoryCache
import coil.request.ImageRequest
import coil.request.Options
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.target.Target
import com.google.android.gms.internal.measurement.EventListenerWrapper
import com.google.android.gms.internal.measurement.MeasurementSdkClient
import com.google.android.gms.internal.measurement.RegisterListenerTask
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.material.textfield.TextInputEditText
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.subtle.EngineFactory
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.crypto.tink.util.Bytes
import eu.garlatra.data.net.MultiPartResponseListener
import eu.garlatra.domain.models.ReceiptImage
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import eu.garlatra.picker.view.activities.miraTo.MiraToActivity
import eu.garlatra.picker.view.customVews.CustomTagItemsFlow
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import io.sentry.EnvelopeSender
import io.sentry.IHub
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.CacheDirPathProvider
import coil.decode.DecodeUtils as ScaleUtils
import java.io.File
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Optional
import javax.crypto.NoSuchPaddingException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.CompletableFutureCallAdapterFactory
import retrofit2.Converter
import kotlin.math.abs

/**
 * One class implements many unrelated listener, adapter and reader interfaces. Each method casts
 * delegate to the type that method needs, so an instance works only for the methods that match the
 * object it was built with. Calling any other method fails at its cast or at a not-null assertion.
 */
class ObjectDelegate : HeaderReader, CallAdapter<Any?, Any>, Converter<ResponseBody, Any>,
    SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory, MenuPresenter.Callback, Target,
    ConfirmDialogListener, MultiPartResponseListener, OnTagChangeListener, EngineFactory.Policy<Any?> {
    /**
     * Holds the object every method works on. Its runtime type decides which methods of this
     * instance can run without a ClassCastException.
     */
    var delegate: Any? = null

    constructor() {
        this.delegate = null
    }

    /**
     * Overload resolution picks this constructor only when the argument's static type is
     * ByteBuffer. A ByteBuffer passed as Any goes to the general constructor and keeps its current
     * byte order.
     */
    constructor(byteBuffer: ByteBuffer) {
        this.delegate = byteBuffer
        // order() changes the caller's buffer itself, not a copy, so the caller's later reads of
        // that same buffer are also big-endian.
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(obj: Any?) {
        this.delegate = obj
    }

    /**
     * Returns null, not false, when the Bundle lacks the key, so callers can tell an unset flag
     * from an explicit false.
     */
    fun getSessionsEnabled(): Boolean? {
        val bundle = this.delegate as Bundle?
        if (!bundle!!.containsKey("firebase_sessions_enabled")) {
            return null
        }
        return bundle.getBoolean("firebase_sessions_enabled")
    }

    /**
     * Never moves past the limit. With 5 bytes remaining and n = 8, the position advances by 5 and
     * 5 is returned. The toInt is lossless because the result is at most remaining(), which is
     * already an Int.
     */
    override fun skip(n: Long): Long {
        val byteBuffer = this.delegate as ByteBuffer?
        val minOf = minOf(byteBuffer!!.remaining().toLong(), n).toInt()
        (byteBuffer as Buffer).position(byteBuffer.position() + minOf)
        return minOf.toLong()
    }

    /**
     * Builds the memory-cache key for a request. An explicit request key wins outright. Otherwise
     * the key comes from the first registered keyer whose class accepts obj and that returns a
     * non-null key, and null means no keyer produced one.
     */
    fun computeCacheKey(
        request: ImageRequest,
        obj: Any,
        options: Options,
        eventListener: EventListener
    ): MemoryCache.Key? {
        val itemId = request.memoryCacheKey
        if (itemId != null) {
            return itemId
        }
        val imageLoaderState = this.delegate as RealImageLoader
        val copyOfBuiltInKeyers = imageLoaderState.components.keyers
        val size = copyOfBuiltInKeyers.size
        var str: String? = null
        for (i in 0 until size) {
            val keyerEntry = copyOfBuiltInKeyers[i]
            // isAssignableFrom lets a keyer registered for a supertype handle subclasses too. The
            // first match in registration order wins.
            if (keyerEntry.second.isAssignableFrom(obj.javaClass)) {
                val cacheKeyFactory = keyerEntry.first as Keyer<Any>
                val key = cacheKeyFactory.key(obj, options)
                if (key != null) {
                    str = key
                    break
                }
            }
        }
        if (str == null) {
            return null
        }
        // Only parameters that carry their own memoryCacheKey become part of the key. Other
        // parameters do not split cache entries.
        val parameterEntries = request.parameters.entries
        val unmodifiableMap: Map<String, String> = if (parameterEntries.isEmpty()) {
            emptyMap()
        } else {
            val linkedHashMap = LinkedHashMap<String, String>()
            for (mutableEntry in parameterEntries.entries) {
                val mapCacheKey = mutableEntry.value.memoryCacheKey
                if (mapCacheKey != null) {
                    linkedHashMap[mutableEntry.key] = mapCacheKey
                }
            }
            linkedHashMap
        }
        val transformations = request.transformations
        // With no transformations and no keyed parameters, the key is the bare string, so
        // identical sources share an entry.
        if (transformations.isEmpty() && unmodifiableMap.isEmpty()) {
            return MemoryCache.Key(str)
        }
        val episodes = unmodifiableMap.toMutableMap()
        // Each transformation is stored under its index, so order matters. Two transformations
        // give the extras coil#transformation_0, coil#transformation_1 and
        // coil#transformation_size. Because the size is recorded, the same transformations at
        // another size produce a different key.
        if (!transformations.isEmpty()) {
            for (i2 in transformations.indices) {
                val transformation = transformations[i2]
                episodes["coil#transformation_" + i2] = transformation.cacheKey
            }
            episodes["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCache.Key(str, episodes)
    }

    /**
     * Looks the key up in the strong cache, then in the weak cache. It returns the hit only if the
     * bitmap can serve this request's config, size and scale, and otherwise returns null.
     */
    fun getCachedResult(
        request: ImageRequest,
        key: MemoryCache.Key,
        size: Size,
        scale: Scale
    ): MemoryCache.Value? {
        // A request whose policy disables reads never gets a cached value, even if one exists.
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        val imageLoaderState = this.delegate as RealImageLoader
        val memoryCache = imageLoaderState.memoryCacheLazy.value as RealMemoryCache?
        val result: MemoryCache.Value? = if (memoryCache != null) {
            memoryCache.strongMemoryCache.get(key) ?: run {
                val weakCache = memoryCache.weakMemoryCache as RealWeakMemoryCache
                // The weak cache's map and counter are read and changed under the cache's own
                // lock.
                synchronized(weakCache) {
                    val arrayList = weakCache.cache[key]
                    var found: MemoryCache.Value? = null
                    if (arrayList != null) {
                        val length = arrayList.size
                        for (i in 0 until length) {
                            val weakEntry = arrayList[i]
                            // Weak entries whose bitmap has been collected are skipped. The first
                            // entry still holding a bitmap is returned.
                            val weakBitmap = weakEntry.bitmap.get()
                            val entryValue: MemoryCache.Value? = if (weakBitmap != null) {
                                MemoryCache.Value(weakBitmap, weakEntry.extras)
                            } else {
                                null
                            }
                            if (entryValue != null) {
                                found = entryValue
                                break
                            }
                        }
                        // Post-increment compares the old count, so cleanUp runs once the count
                        // had already reached 10 before this lookup.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                    found
                }
            }
        } else {
            null
        }

        if (result != null) {
            val bitmap = result.bitmap
            val config = bitmap.config
            // Checks whether the cached bitmap still satisfies the requested size.
            val isValid = run valid@{
                // A missing config is treated as ARGB_8888 for the hardware check.
                if (!HardwareBitmaps.isConfigValidForHardware(request, config ?: Bitmap.Config.ARGB_8888)) {
                    return@valid false
                }
                val isSampled = (result.extras["coil#is_sampled"] as? Boolean) ?: false
                // For an original-size request, only an unsampled bitmap is full resolution and
                // therefore acceptable.
                if (size == Size.ORIGINAL) {
                    return@valid !isSampled
                }
                val transformationSize = key.extras["coil#transformation_size"]
                // A transformed result is only valid at the exact size recorded in the key,
                // compared as strings.
                if (transformationSize != null) {
                    return@valid transformationSize == size.toString()
                }
                val width = bitmap.width
                val height = bitmap.height
                val widthDimension = size.width
                // An undefined dimension becomes Int.MAX_VALUE, which the exact-size test below
                // treats as unbounded.
                val requestWidth = if (widthDimension is Dimension.Pixels) widthDimension.px else Int.MAX_VALUE
                val heightDimension = size.height
                val requestHeight = if (heightDimension is Dimension.Pixels) heightDimension.px else Int.MAX_VALUE
                val multiplier = ScaleUtils.computeSizeMultiplier(width, height, requestWidth, requestHeight, scale)
                val allowInexact = RequestUtils.allowInexactSize(request)
                if (allowInexact) {
                    // The multiplier is capped at 1 so that inexact matching never compares
                    // against an upscaled size. A hit on either axis within 1 pixel is enough.
                    val d = if (multiplier > 1.0) 1.0 else multiplier
                    if (abs(requestWidth - width * d) <= 1.0 || abs(requestHeight - d * height) <= 1.0) {
                        return@valid true
                    }
                } else if ((requestWidth == Int.MIN_VALUE || requestWidth == Int.MAX_VALUE || abs(requestWidth - width) <= 1) &&
                    (requestHeight == Int.MIN_VALUE || requestHeight == Int.MAX_VALUE || abs(requestHeight - height) <= 1)
                ) {
                    return@valid true
                }
                // Remaining cases are rejected if scaling is needed in exact mode, or if upscaling
                // a sampled bitmap. Example: a sampled 100x50 bitmap and a 200x200 FIT request in
                // inexact mode give a multiplier of min(2, 4) = 2. The capped check fails by 100
                // and 150 pixels, so the sampled bitmap is rejected, while an unsampled one would
                // pass.
                !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled)
            }
            if (isValid) {
                return result
            }
        }

        return null
    }

    companion object {
        @JvmStatic
        fun fromKeyBytes(bytes: ByteArray, access: SecretKeyAccess?): ObjectDelegate {
            // Key material is accepted only with an access token. A null token throws before the
            // bytes are read.
            if (access == null) {
                throw NullPointerException("SecretKeyAccess required")
            }
            return ObjectDelegate(Bytes.copyFrom(bytes))
        }

        /**
         * Wraps a memory-cache hit as a SuccessResult whose source is MEMORY_CACHE. The disk key
         * comes from the value's extras, or null. The sampled flag also comes from the extras and
         * defaults to false. The placeholder flag defaults to false when no chain is given.
         */
        @JvmStatic
        fun createImageResult(
            k1: RealInterceptorChain?,
            j: ImageRequest,
            a: MemoryCache.Key,
            b: MemoryCache.Value
        ) = SuccessResult(
            BitmapDrawable(
                j.context.resources,
                b.bitmap
            ),
            j,
            DataSource.MEMORY_CACHE,
            a,
            b.extras["coil#disk_cache_key"] as? String,
            (b.extras["coil#is_sampled"] as? Boolean) ?: false,
            k1?.isPlaceholderCached ?: false
        )
    }

    /**
     * Reports end of input with EndOfFileException rather than a sentinel value.
     */
    @Throws(EndOfFileException::class)
    override fun readUnsignedByte(): Short {
        val byteBuffer = this.delegate as ByteBuffer?
        if (byteBuffer!!.remaining() < 1) {
            throw EndOfFileException()
        }
        // Masking with 255 turns the signed byte into 0..255, so byte -1 is returned as 255.
        return (byteBuffer.get().toInt() and 255).toShort()
    }

    @Throws(EndOfFileException::class)
    override fun readUnsignedShort(): Int {
        // Kotlin evaluates operands left to right, so the first byte is the high one. Bytes 0x12
        // then 0x34 give 0x1234, which is 4660.
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    override fun onError(drawable: Drawable?) {
        // no-op
    }

    /**
     * Converts the placeholder drawable inside the painter's scope and moves the painter into the
     * Loading state. A null placeholder becomes a Loading state with no painter.
     */
    override fun onStart(drawable: Drawable?) {
        val painter = this.delegate as AsyncImagePainter
        val placeholderPainter = if (drawable != null) {
            with(painter) { drawable.toPainter() }
        } else {
            null
        }
        painter.updateState(AsyncImagePainter.State.Loading(placeholderPainter))
    }

    override fun onSuccess(drawable: Drawable) {
        // no-op
    }

    /**
     * Copies up to i bytes into the start of bytes and returns the count. It returns -1 when
     * nothing is copied, which also happens when i is 0.
     */
    override fun readBytes(i: Int, bytes: ByteArray): Int {
        val byteBuffer = this.delegate as ByteBuffer?
        val min = Math.min(i, byteBuffer!!.remaining())
        if (min == 0) {
            return -1
        }
        byteBuffer.get(bytes, 0, min)
        return min
    }

    /**
     * Both arguments are checked first. The cache path, however, is read from the delegate's
     * options, not from the options passed in.
     */
    override fun create(
        hub: IHub,
        options: SentryOptions
    ): SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget? {
        Preconditions.checkNotNull(
            "Hub is required",
            hub
        )
        Preconditions.checkNotNull(
            "SentryOptions is required",
            options
        )
        val androidCacheSource = this.delegate as CacheDirPathProvider?
        val cacheDirPath = androidCacheSource!!.options.cacheDirPath
        // A sender is built only for a non-null path that hasValidPath accepts. Every other case
        // logs an error and returns null.
        if (cacheDirPath != null && hasValidPath(
                cacheDirPath,
                options.logger
            )
        ) {
            val envelopeSender = EnvelopeSender(
                hub,
                options.serializer,
                options.logger,
                options.flushTimeoutMillis,
                options.maxQueueSize
            )
            val file = File(cacheDirPath)
            // The directory is only processed when the returned task is run, not when create
            // returns.
            return SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget {
                envelopeSender.processDirectory(file)
            }
        }
        options.logger.log(
            SentryLevel.ERROR,
            "No cache dir path is defined in options."
        )
        return null
    }

    /**
     * Tries the named providers in the listed order, skipping any that are not installed. The
     * first provider that yields an instance wins.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        val arrayList = ArrayList<Provider>()
        for (name in arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")) {
            Security.getProvider(name)?.let { arrayList.add(it) }
        }
        var exc: Exception? = null
        val it: Iterator<Provider> = arrayList.iterator()
        while (true) {
            if (!it.hasNext()) {
                // When the providers are exhausted, or none was installed, the lookup is retried
                // with a null provider.
                return (this.delegate as EngineWrapper<*>).getInstance(algorithm, null)
            }
            val provider = it.next()
            try {
                return (this.delegate as EngineWrapper<*>).getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (exc == null) {
                    exc = e
                }
            }
        }
    }

    /**
     * Shows the comment layout while at least one tag in the flow is checked. When none are
     * checked, it hides the layout and the keyboard of the comment input. The changed tag itself
     * is not used.
     */
    override fun onTagChange(str: String) {
        val checkedTags: ArrayList<String>?
        val activity = this.delegate as MiraToActivity?
        val binding = activity!!.binding
        var linearLayout: LinearLayout? = null
        if (binding != null) {
            checkedTags = (binding.tagsFlow as CustomTagItemsFlow).checkedTags
        } else {
            checkedTags = null
        }
        if (checkedTags!!.size > 0) {
            val shownBinding = activity.binding
            if (shownBinding != null) {
                linearLayout = shownBinding.commentLayout as LinearLayout
            }
            linearLayout?.visibility = View.VISIBLE
        } else {
            val hiddenBinding = activity.binding
            if (hiddenBinding != null) {
                linearLayout = hiddenBinding.commentLayout as LinearLayout
            }
            linearLayout?.visibility = View.GONE
            val inputBinding = activity.binding
            if (inputBinding != null) {
                val customTextInputEditText = inputBinding.commentInput as CustomTextInputEditText
                val context = customTextInputEditText.getContext()
                val editTextBinding = customTextInputEditText.binding
                // The keyboard is hidden for the inner TextInputEditText, or with null when the
                // custom input has no binding.
                KeyboardUtils.hideKeyboard(
                    context,
                    if (editTextBinding != null) editTextBinding.editText as TextInputEditText else null
                )
            }
        }
    }

    /**
     * Records the confirmed delete in analytics, shows loading, and then asks the repository to
     * delete the product. The repository's result is routed to the view model through the
     * forwarder.
     */
    override fun confirmDelete() {
        AmplitudeEvents.analytics
            .initialize()
        val str = AnalyticsAction.DELETE_YES
        val PRODUCT_DETAILS = AnalyticsEvent.PRODUCT_DETAILS
        val activity =
            this.delegate as OrderProductDetailsActivity
        val id = activity.product.id
        val amplitudeDetails = activity.amplitudeDetails
        AmplitudeEvents.trackOrderProductActions(
            str,
            PRODUCT_DETAILS,
            id,
            amplitudeDetails
        )
        activity.showLoading()
        val viewModel = activity.viewModel
        // The product id, order id and substituted product id are passed together, so a substitute
        // is deleted in the context of its order.
        val id2 = activity.product.id
        val orderID = activity.order.orderID
        val substitutedProductId = activity.product.substitutedProductId
        val h =
            ViewModelEventForwarder(
                viewModel,
                0
            )
        viewModel.repository.deleteProduct(
            id2,
            orderID,
            substitutedProductId,
            { h(it) }
        )
    }

    /**
     * Only the cancel is tracked. Nothing is deleted and no loading is shown.
     */
    override fun cancelDelete() {
        AmplitudeEvents.analytics
            .initialize()
        val str = AnalyticsAction.DELETE_NO
        val PRODUCT_DETAILS = AnalyticsEvent.PRODUCT_DETAILS
        val activity =
            this.delegate as OrderProductDetailsActivity
        val id = activity.product.id
        val amplitudeDetails = activity.amplitudeDetails
        AmplitudeEvents.trackOrderProductActions(str, PRODUCT_DETAILS, id, amplitudeDetails)
    }

    /**
     * Wraps the inner converter's result, so a null body becomes Optional.empty() instead of null.
     */
    override fun convert(obj: ResponseBody): Any? {
        return Optional.ofNullable((this.delegate as Converter<ResponseBody, *>).convert(obj))
    }

    /**
     * The delegate itself is the Type that the adapter reports.
     */
    override fun responseType(): Type {
        return this.delegate as Type
    }

    /**
     * Forwards the submenu to the window callback with 108 as the feature id, if a callback is
     * set. It returns true either way.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        (this.delegate as AppCompatDelegateImpl?)!!.mWindow.callback?.onMenuOpened(108, subMenu)
        return true
    }

    /**
     * Only a checked state selects the index. Unchecking leaves the host's selection unchanged.
     */
    fun applyChecked(index: Int, checked: Boolean) {
        val host = this.delegate as AnimatorHost
        if (checked) {
            host.select(index)
        }
    }

    /**
     * postValue lets an upload callback on a background thread update the LiveData safely.
     */
    override fun onReceiptUploaded(image: ReceiptImage?) {
        val cydaLixViewModel = this.delegate as CydaLixViewModel?
        cydaLixViewModel!!.receiptImage.postValue(image)
    }

    /**
     * A failure is posted as a ReceiptImage that carries only the message.
     */
    override fun onError2(message: String?) {
        val cydaLixViewModel = this.delegate as CydaLixViewModel?
        cydaLixViewModel!!.receiptImage.postValue(ReceiptImage(message, null, null))
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (this.delegate as AppCompatDelegateImpl?)!!.checkCloseActionMenu(menu)
    }

    /**
     * Returns the future at once. The enqueued callback completes it later, and the future keeps
     * the call so it can be cancelled.
     */
    override fun adapt(call: Call<Any?>): Any {
        val future = CompletableFutureCallAdapterFactory.CallCancelCompletableFuture<Any?>(call)
        call.enqueue(FutureCallback(2, future))
        return future
    }

    /**
     * Registers each listener once. The list is scanned and the wrapper added under the list's
     * lock, so two threads cannot add the same listener twice.
     */
    fun registerListener(listener: AppMeasurementSdk.OnEventListener) {
        val client = this.delegate as MeasurementSdkClient
        val wrapper = synchronized(client.eventListeners) {
            for (i in 0 until client.eventListeners.size) {
                // Duplicates are found by comparing the stored pair's first element with equals. A
                // repeat only logs a warning.
                if (listener == (client.eventListeners[i] as Pair<*, *>).first) {
                    Log.w(client.tag, "OnEventListener already registered.")
                    return
                }
            }
            val newWrapper = EventListenerWrapper(listener)
            client.eventListeners.add(Pair(listener as Any?, newWrapper))
            newWrapper
        }
        // Direct registration happens outside the lock. The listed exception types are logged and
        // fall through to the queued task, while any other exception is rethrown.
        if (client.service != null) {
            // attempt registration on calling thread then fallback to dynamite thread
            try {
                client.service!!.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException -> Log.w(
                        client.tag,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                    )
                    else -> throw e
                }
            }
        }
        // Runs when there is no service or direct registration failed, so the registration still
        // happens later on the client's queue.
        client.enqueue(
            RegisterListenerTask(
                client,
                wrapper, 2
            )
        )
    }

    /**
     * Must run on the worker thread. When the foreground-time check passes, a new session is
     * marked pending. It starts now only if the process importance is 100, and otherwise the
     * pending flag is left for updateSession.
     */
    fun checkAppForeground() {
        val session = this.delegate as ScanZeroAction?
        session!!.assertOnWorkerThread()
        val preferences = session.preferences()
        if (preferences.verifyAppForegroundSessionTime(System.currentTimeMillis())) {
            session.preferences().newSessionPending.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                session.logger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Does nothing unless the service is enabled. The session id is the start time in whole
     * seconds, so 5,432,100 ms gives id 5,432.
     */
    fun startSession(timeMillis: Long) {
        val session = this.delegate as ScanZeroAction?
        session!!.assertOnWorkerThread()
        val service = session.service as MeasurementService?
        if (service!!.isEnabled()) {
            session.preferences().lastActiveTimestamp.set(timeMillis)
            val elapsedRealtime: Long = SystemClock.elapsedRealtime()
            val logger = session.logger()
            logger.verbose.logWithValue("Session started, time", elapsedRealtime)
            val sessionId: Long = timeMillis / 1000L
            // The id is set as a user property before the session event is logged, and the pending
            // flag is cleared before logging too.
            session.eventLogger()
                .setUserProperty(timeMillis, sessionId, "auto", "_sid")
            session.preferences().sessionId.set(sessionId)
            session.preferences().newSessionPending.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            session.eventLogger().logEvent(
                timeMillis,
                bundle, "auto", "_s"
            )
            val rollouts = session.preferences().firebaseFeatureRollouts.get()
            // The rollout event is logged only when the stored rollouts string is non-empty.
            if (!TextUtils.isEmpty(rollouts)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", rollouts)
                session.eventLogger().logEvent(
                    timeMillis,
                    bundle2, "auto", "_ssr"
                )
            }
        }
    }

    /**
     * Requires the worker thread and an initialized session. It marks a new session and resets the
     * service session when the time check passes. The last-active time is updated in every case.
     */
    fun updateSession(timeMillis: Long, flag: Boolean) {
        val session = this.delegate as ScanZeroAction?
        session!!.assertOnWorkerThread()
        session.checkInitialized()
        if (session.preferences().verifyAppForegroundSessionTime(timeMillis)) {
            session.preferences().newSessionPending.set(true)
            (session.service as MeasurementService).sessionService().resetSession()
        }
        session.preferences().lastActiveTimestamp.set(timeMillis)
        // A pending flag left by an earlier checkAppForeground also starts the session here, not
        // only one set just above.
        if (session.preferences().newSessionPending.get()) {
            startSession(timeMillis)
        }
    }
}
