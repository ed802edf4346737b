/*
 * Runs one of thirty deferred actions, chosen by the integer mType, on the objects held in mTarget
 * and mArg. The actions include provider wiring, thread setup, future completion, surface and
 * video updates, work notifications, barcode scan handling for three screens, error text building,
 * messaging tasks, a scan result Intent and analytics client setup. Each branch casts mTarget and
 * mArg to its own expected types, so whoever builds the object must pair each type code with
 * matching values. Type 12 goes to initialize(), and any type outside 0 to 28 falls into the
 * BarcodeScanViewModel branch. The branches share no state beyond the three fields, which are
 * fixed when the object is built.
 */
package app.task

import android.view.View
import adapter.LambdaAdapter
import amplitude.AmplitudeClient
import amplitude.ClientConfiguration
import amplitude.SessionListener
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import callback.SurfaceCallback
import collector.EventCollector
import com.amplitude.api.CursorWindowAllocationException
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.x_2
import com.google.firebase.messaging.FirebaseMessaging
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.P2_2
import com.belritra.datacapture.core.T2_2
import com.belritra.datacapture.core.U2_2
import com.belritra.datacapture.core.X5_2
import com.belritra.datacapture.core.Y2_2
import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.`DataCaptureView$contextStatusView$1`
import com.belritra.datacapture.core.y6_2
import com.twilio.conversations.internal.MediaUploadListenerForwarder
import com.twilio.util.ErrorInfo
import constraints.ConstraintListener
import decode.ResultMetadataKey
import app.delivery.ScanViewModel
import app.delivery.resultLayout
import app.delivery.statusText
import app.delivery.submitButton
import device.Identifiers
import dispatch.TypedTask
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import event.IndexedEvent
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import app.permission.BarcodeCaptureHolder
import executor.CustomThreadFactory
import executor.DelegatingFuture
import future.FutureHolder
import holder.ComponentHolder
import http.ConfigurationBuilder
import inject.Provider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import navigation.BackHandlingActivity
import navigation.BackPressedDispatcher
import app.orderdetails2.OrderProductDetailsViewModel
import app.orderdetails2.showBarcodeMismatch
import app.orderdetails2.trackScan
import platform.PlatformInfo
import priority.Priority
import reports.ReportSender
import scan.BarcodeScanViewModel
import scanner.CaptureHandler
import scanner.ScanResult
import session.SessionLifecycleClient
import source.MediaPeriodKey
import surface.SurfaceCounters
import surface.SurfaceListener
import surface.SurfaceMessage
import tasks.CompletionSource
import tracker.ConstraintTracker
import transport.TransportEngine
import transport.TransportTarget
import video.SurfaceTextureHolder
import work.ExecutionListener
import work.WorkProcessor
import work.WorkToken
import workmodel.WorkId
import workscheduler.WorkLauncherHolder

/**
 * 分发Runnable任务
 */
class DispatchRunnable(
    @JvmField val mTarget: Any?,
    @JvmField val mType: Int,
    @JvmField val mArg: Any?
) : Runnable {

    /**
     * Dispatches on mType. A mismatched target or argument fails with ClassCastException here, on
     * whatever thread runs this Runnable.
     */
    override fun run() {
        when (mType) {
            // Type 0 installs the real provider into an OptionalProvider exactly once and then
            // hands it to the handler that was waiting for it.
            0 -> {
                val provider = mTarget as OptionalProvider
                val newProvider = mArg as Provider
                // This is an identity check against the EMPTY_PROVIDER sentinel, so a second
                // provide finds a non-sentinel delegate and throws.
                if (provider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken out and the delegate is swapped in under the provider's
                // lock, so the pending handler is claimed once. It is then called outside the
                // lock, so its work does not hold the monitor.
                val handler = synchronized(provider) {
                    val pending = provider.handler
                    provider.handler = null
                    provider.delegate = newProvider
                    pending
                }
                handler!!.handle(newProvider)
            }
            // Type 1 adds a provider to a LazySet. Until actualSet exists the provider is queued
            // unresolved; after that it is resolved at once with get() and its value is added.
            1 -> {
                val lazySet = mTarget as LazySet
                val provider = mArg as Provider
                // The null check and the add run under one lock, so other code that also locks
                // lazySet cannot create actualSet between them.
                synchronized(lazySet) {
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider)
                    } else {
                        lazySet.actualSet!!.add(provider.get())
                    }
                }
            }
            // Type 2 is a thread body. It applies the factory's priority and optional StrictMode
            // policy to the current thread, then runs the wrapped Runnable, so the settings
            // already hold for the wrapped code.
            2 -> {
                val threadFactory = mTarget as CustomThreadFactory
                // setThreadPriority without a thread id changes the calling thread, which is why
                // this must run on the new thread itself.
                android.os.Process.setThreadPriority(threadFactory.threadPriority)
                val threadPolicy = threadFactory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (mArg as Runnable).run()
            }
            // Type 3 completes a DelegatingFuture with the callable's return value, or with the
            // Exception it threw. Throwables that are not Exceptions are not caught here.
            3 -> {
                val callable = mTarget as Callable<*>
                val future = (mArg as FutureHolder).future as DelegatingFuture
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            // Type 4 stores the new SurfaceCallback on the listener's connection, then broadcasts
            // it as event 25 wrapped in a SurfaceMessage.
            4 -> {
                val surfaceListener = mTarget as ComponentHolder
                val apiLevel = PlatformInfo.apiLevel
                val connection = (surfaceListener.listener as SurfaceListener).connection
                val surfaceCallback = mArg as SurfaceCallback
                // The callback is stored before the event is sent, so listeners that react to
                // event 25 can already read the new callback from the connection.
                connection.surfaceCallback = surfaceCallback
                val message = SurfaceMessage(surfaceCallback)
                connection.listeners.sendEvent(25, message)
            }
            // Type 5 reports the SurfaceCounters through the connection's EventCollector as event
            // 1020. The IndexedEvent carries the same event time and index 27.
            5 -> {
                val surfaceListener = mTarget as ComponentHolder
                val counters = mArg as SurfaceCounters
                synchronized(counters) {}
                val listener = surfaceListener.listener as SurfaceListener
                val apiLevel = PlatformInfo.apiLevel
                val collector: EventCollector = listener.connection.eventCollector
                // The event time is taken against the period the queue is currently reading, not
                // the playing one.
                val eventTime =
                    collector.createEventTime(collector.periodQueue.readingPeriod as MediaPeriodKey)
                collector.sendEvent(eventTime, 1020, IndexedEvent(eventTime, counters, 27))
            }
            // Type 6 replaces the SurfaceTexture. It wraps the new texture in a Surface, stores
            // both, points each listener's connection at the new surface, and only then releases
            // the previous pair.
            6 -> {
                val textureHolder = mTarget as SurfaceTextureHolder
                val oldTexture = textureHolder.surfaceTexture
                val oldSurface = textureHolder.surface
                val surfaceTexture = mArg as SurfaceTexture
                val surface = Surface(surfaceTexture)
                textureHolder.surfaceTexture = surfaceTexture
                textureHolder.surface = surface
                // Listeners are moved to the new surface before the old one is released, so no
                // connection is left rendering into a released surface. The copy-on-write list
                // lets listeners be added during this loop.
                for (listener in textureHolder.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                    listener.connection.setVideoSurface(surface)
                }
                // On the first swap there is no old texture or surface, and the ?. calls skip the
                // release.
                oldTexture?.release()
                oldSurface?.release()
            }
            7 -> {
                (mTarget as SessionLifecycleClient).initL(mArg as String?, false)
            }
            // Type 8 tells the job service that the job is done; false means the job is not asked
            // to be rescheduled.
            8 -> {
                (mTarget as JobInfoSchedulerService).jobFinished(mArg as JobParameters?, false)
            }
            // Type 9 handles a scan on the delivery screen. It records the barcode and restarts
            // the view model timer. If a fragment is attached, it stores the data, stops scanning
            // and the fragment timer, shows the result layout, hides the status text and sets the
            // submit button label.
            9 -> {
                val viewModel = mTarget as ScanViewModel
                val firstBarcode = mArg as Barcode
                viewModel.scannedBarcodes.add(firstBarcode)
                val timer = viewModel.timer
                // Cancel followed by start restarts the timer on every scan, rather than letting
                // an earlier run continue.
                timer.cancel()
                timer.start()
                val fragment = viewModel.fragment
                if (fragment != null) {
                    val data = firstBarcode.data!!
                    fragment.barcode = data
                    val fragmentViewModel = fragment.viewModel
                    // This capture object is shared and is also switched off by type 15 and the
                    // default branch. Disabling it stops further scans while the result is shown.
                    BarcodeCaptureHolder.barcodeCapture.isEnabled = false
                    fragmentViewModel.timer.cancel()
                    (fragment.binding!!.resultLayout as LinearLayout).visibility = View.VISIBLE
                    (fragment.binding!!.statusText as TextView).visibility = View.GONE
                    // A pendingId of -1 selects a different label for the action button.
                    if ((fragment.hostActivity() as DeliveryActivity).pendingId == -1L) {
                        val binding = fragment.binding!!
                        val string = fragment.hostActivity().getString(2131952361)
                        (binding.submitButton as Button).text = string
                    } else {
                        val binding = fragment.binding!!
                        val string = fragment.hostActivity().getString(2131952444)
                        (binding.submitButton as Button).text = string
                    }
                }
            }
            // Type 10 asks the transport engine's uploader to upload the sender's transport
            // target, re-tagged with Priority.HIGHEST. It then counts down the latch passed as
            // mArg.
            10 -> {
                val reportSender = mTarget as ReportSender
                try {
                    val transport = reportSender.transport
                    val priority = Priority.HIGHEST
                    val target = (transport.target as TransportTarget).withPriority(priority)
                    TransportEngine.instance().uploader.upload(target, 1)
                } catch (e: Exception) {
                    // upload failures are ignored; the latch is released either way
                }
                (mArg as CountDownLatch).countDown()
            }
            // Type 11 reports workId to each execution listener with false. It holds
            // processor.lock so that other holders of the lock cannot change the list during
            // iteration.
            11 -> {
                val processor = mTarget as WorkProcessor
                val workId = mArg as WorkId
                synchronized(processor.lock) {
                    for (listener in processor.executionListeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            12 -> initialize()
            13 -> {
                ((mTarget as WorkLauncherHolder).launcher as io.sentry.internal.debugmeta.c_2)
                    .t(mArg as WorkToken, 3)
            }
            // Type 14 pushes the tracker's state to each constraint listener. currentState is read
            // again for every listener in the list.
            14 -> {
                for (listener in mTarget as List<ConstraintListener>) {
                    listener.onConstraintChanged((mArg as ConstraintTracker).currentState)
                }
            }
            // Type 15 handles a scan on the order product details screen. It does the same timer
            // and capture steps as type 9, then matches the code against the product's barcodes
            // and either picks the product or shows a mismatch.
            15 -> {
                val viewModel = mTarget as OrderProductDetailsViewModel
                val firstBarcode = mArg as Barcode
                viewModel.scannedBarcodes.add(firstBarcode)
                val timer = viewModel.timer
                timer.cancel()
                timer.start()
                val fragment = viewModel.fragment
                if (fragment != null) {
                    val data = firstBarcode.data
                    val fragmentViewModel = fragment.viewModel
                    BarcodeCaptureHolder.barcodeCapture.isEnabled = false
                    fragmentViewModel.timer.cancel()
                    try {
                        // Matching uses code, the result of b_2.D on the raw data. The catchweight
                        // path stores the raw data as pickBarcode, while the exact-match path
                        // stores code. Both paths pass the raw data to trackScan.
                        val code = android.support.v4.media.session.b_2.D(data!!)
                        // Only an unpicked product is matched. For a picked product, nothing runs
                        // beyond disabling capture and stopping the timer.
                        if (false == fragment.orderProductDetailsActivity!!.product.isPicked) {
                            if (fragment.orderProductDetailsActivity!!.product.barcodes != null) {
                                // Catchweight products compare only a seven-character prefix. A
                                // code of six characters or fewer shows a mismatch and returns
                                // without calling trackScan.
                                if (fragment.orderProductDetailsActivity!!.product.isCatchweight) {
                                    if (code.length > 6) {
                                        // only the first seven characters of the codes are compared
                                        val codePrefix = code.substring(0, 7)
                                        val barcodes = fragment.orderProductDetailsActivity!!.product.barcodes!!
                                        val iterator = barcodes.iterator()
                                        // matched stays true when a prefix matches and the loop
                                        // breaks, and it turns false only when the iterator runs
                                        // out. Example: code 2001234005678 has prefix 2001234,
                                        // which matches a stored 2001234000000.
                                        var matched = true
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                matched = false
                                                break
                                            }
                                            val barcodePrefix = iterator.next().substring(0, 7)
                                            if (codePrefix == barcodePrefix) {
                                                break
                                            }
                                        }
                                        if (matched) {
                                            fragment.orderProductDetailsActivity!!.pickBarcode = data
                                            fragment.orderProductDetailsActivity!!.onPickClick()
                                        } else {
                                            fragment.showBarcodeMismatch()
                                        }
                                        // The catchweight result is tracked whether or not it
                                        // matched, and the method returns so the exact-match path
                                        // below is not also run.
                                        fragment.trackScan(data, matched)
                                        return
                                    }
                                    fragment.showBarcodeMismatch()
                                    return
                                }
                            }
                            // This is reached for products that are not catchweight, or whose
                            // barcodes are null. It needs the whole converted code to appear in
                            // the list.
                            if (fragment.orderProductDetailsActivity!!.product.barcodes != null) {
                                val barcodes = fragment.orderProductDetailsActivity!!.product.barcodes!!
                                if (barcodes.contains(code)) {
                                    fragment.orderProductDetailsActivity!!.pickBarcode = code
                                    fragment.orderProductDetailsActivity!!.onPickClick()
                                    fragment.trackScan(data, true)
                                    return
                                }
                            }
                            // This is reached when the list is null or has no exact match. Unlike
                            // the short catchweight case, this mismatch is tracked.
                            fragment.showBarcodeMismatch()
                            fragment.trackScan(data, false)
                        }
                    } catch (e: Exception) {
                        // Any Exception during conversion or matching is shown on the host
                        // activity as an error message prefixed with 171:.
                        fragment.hostActivity().showError("171:" + fragment.getString(2131951719))
                    }
                }
            }
            // Type 16 queues the runnable on executor.d and then calls a(). If offer returns
            // false, for example because a bounded queue is full, the branch throws and a() is not
            // called.
            16 -> {
                val executor = mTarget as androidx.lifecycle.g_2
                val runnable = mArg as Runnable
                if (!executor.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                executor.a()
            }
            // Type 17 sets a three-line error on the TextInputLayout. The lines are a fixed
            // message, a message containing the rejected input, and a message filled with the date
            // from x_2.d() formatted by errorFormatter.d.
            17 -> {
                val formatArgs = arrayOfNulls<Any>(1)
                val errorFormatter = mTarget as com.google.android.material.datepicker.u_2
                val textInputLayout = errorFormatter.b
                val context = textInputLayout.context
                val string = context.getString(2131952718)
                val invalidText = String.format(
                    context.getString(2131952720),
                    (mArg as String).replace(' ', '\u00a0')
                )
                val string1 = context.getString(2131952719)
                val timeInMillis = x_2.d().timeInMillis
                val date = Date(timeInMillis)
                formatArgs[0] = errorFormatter.d.format(date).replace(' ', '\u00a0')
                textInputLayout.error = string + "\n" + invalidText + "\n" + String.format(string1, *formatArgs)
                errorFormatter.k.error
                errorFormatter.j.a()
            }
            // Types 18 and 19 run messaging.a() and complete the CompletionSource with its value.
            // If it throws an Exception, the CompletionSource's task fails with that exception
            // instead.
            18 -> {
                val completionSource = mArg as CompletionSource
                val store = FirebaseMessaging.k
                val messaging = mTarget as FirebaseMessaging
                try {
                    completionSource.setResult(messaging.a())
                } catch (e: Exception) {
                    completionSource.task.setException(e)
                }
            }
            19 -> {
                val completionSource = mArg as CompletionSource
                val messaging = mTarget as com.google.firebase.messaging.m_2
                try {
                    completionSource.setResult(messaging.a())
                } catch (e: Exception) {
                    completionSource.task.setException(e)
                }
            }
            // Types 20 to 26 pass both fields to static helpers on the named classes. The casts
            // fix the order and types of arguments each helper expects.
            20 -> X5_2.a(mTarget as X5_2, mArg as y6_2)
            21 -> Y2_2.d(mTarget as P2_2, mArg as Y2_2)
            22 -> Y2_2.e(mTarget as Y2_2, mArg as T2_2)
            23 -> Y2_2.f(mTarget as Y2_2, mArg as U2_2)
            24 -> `DataCaptureView$contextStatusView$1`.b(mTarget as ContextStatus, mArg as DataCaptureView)
            25 -> MediaUploadListenerForwarder.d(mTarget as MediaUploadListenerForwarder, mArg as ErrorInfo)
            26 -> MediaUploadListenerForwarder.a(mTarget as MediaUploadListenerForwarder, mArg as String)
            // Type 27 registers the back-pressed dispatcher with the activity's back invoker.
            27 -> {
                val activity = mTarget as BackHandlingActivity
                val dispatcher = mArg as BackPressedDispatcher
                activity.addObserverForBackInvoker(dispatcher)
            }
            // Type 28 ends a capture screen with a result Intent that uses the SCAN action and
            // extras. When returnImagePath is set, it first saves the frame as a JPEG in the cache
            // directory and adds the file path.
            28 -> {
                var imagePath: String? = null
                var segmentIndex = 0
                val captureHandler = (mTarget as LambdaAdapter).target as CaptureHandler
                val returnImagePath = captureHandler.returnImagePath
                val scanResult = mArg as ScanResult
                val activity = captureHandler.activity
                if (returnImagePath) {
                    val frame = scanResult.frame
                    val rawFrame = frame.rawFrame
                    val width = rawFrame.width
                    val height = rawFrame.height
                    // The Rect spans the whole frame, so compressToJpeg encodes the full image at
                    // quality 90.
                    val rect = Rect(0, 0, width, height)
                    val imageWidth = rawFrame.width
                    val imageHeight = rawFrame.height
                    val frameData = rawFrame.data
                    val imageFormat = frame.imageFormat
                    val image = YuvImage(frameData, imageFormat, imageWidth, imageHeight, null)
                    val stream = ByteArrayOutputStream()
                    image.compressToJpeg(rect, 90, stream)
                    val bytes = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 halves each side on decode. For example, a 1920 by 1080 frame
                    // becomes a 960 by 540 bitmap, a quarter of the pixels.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    val rotation = frame.rotation
                    // A non-zero rotation, such as 90, is applied through a Matrix into a new
                    // bitmap. A rotation of 0 keeps the decoded bitmap as it is.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // createTempFile makes a unique file in cacheDir. If an IOException
                        // occurs, only a warning is logged, imagePath stays null and the image
                        // path extra is left out.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val outputStream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        Log.w("j", "Unable to create temporary file and store bitmap! " + e)
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                intent.putExtra("SCAN_RESULT", scanResult.result.text)
                val result = scanResult.result
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString())
                val rawBytes = result.rawBytes
                // The raw bytes extra is added only when the array is non-null and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = result.metadata
                if (metadata != null) {
                    // Each metadata key is optional, and an absent key adds no extra.
                    val extensionKey = ResultMetadataKey.UPC_EAN_EXTENSION
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey)!!.toString())
                    }
                    val orientation = metadata.get(ResultMetadataKey.ORIENTATION) as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val errorCorrectionLevel = metadata.get(ResultMetadataKey.ERROR_CORRECTION_LEVEL) as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }
                    val byteSegments = metadata.get(ResultMetadataKey.BYTE_SEGMENTS) as Iterable<*>?
                    if (byteSegments != null) {
                        // Segments are numbered from segmentIndex 0 in iteration order, giving
                        // SCAN_RESULT_BYTE_SEGMENTS_0, SCAN_RESULT_BYTE_SEGMENTS_1 and so on.
                        for (segment in byteSegments as Iterable<ByteArray>) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment)
                            segmentIndex++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // -1 is Activity.RESULT_OK. The result is set before finishCapture so that it is
                // in place when the screen finishes.
                activity.setResult(-1, intent)
                captureHandler.finishCapture()
            }
            else -> {
                // This default branch runs for any type outside 0 to 28 and handles a scan on the
                // add product screen. After the same timer and capture steps, it tracks the scan
                // and searches products by the converted code.
                val viewModel = mTarget as BarcodeScanViewModel
                val firstBarcode = mArg as Barcode
                viewModel.scannedBarcodes.add(firstBarcode)
                val timer = viewModel.timer
                timer.cancel()
                timer.start()
                val fragment = viewModel.fragment
                if (fragment != null) {
                    val data = firstBarcode.data!!
                    val fragmentViewModel = fragment.viewModel
                    BarcodeCaptureHolder.barcodeCapture.isEnabled = false
                    fragmentViewModel.timer.cancel()
                    val code = android.support.v4.media.session.b_2.D(data)
                    val defaultEvent = AnalyticsEvent.ADD_PRODUCT
                    val addProductActivity = fragment.hostActivity() as AddProductActivity
                    // The event is SUBSTITUTE when the activity is replacing an existing product,
                    // and ADD_PRODUCT otherwise.
                    val event = if (addProductActivity.hasOldProduct()) AnalyticsEvent.SUBSTITUTE else defaultEvent
                    val details = if (fragment.hostActivity() is AddProductActivity)
                        (fragment.hostActivity() as AddProductActivity).amplitudeOrderDetails else null
                    // The analytics wrapper is initialized before tracking. The scan is tracked as
                    // successful with the raw data, whatever the search later finds.
                    AmplitudeEvents.instance.ensureInitialized()
                    AmplitudeEvents.trackBarcodeScan(true, event, null, data, details)
                    (fragment.hostActivity() as AddProductActivity).searchProducts(code, true)
                }
            }
        }
    }

    /**
     * Performs one-time setup of the analytics client: mTarget receives the configuration and
     * persisted counters, and mArg receives the user id and the listener. The initialized flag is
     * set only as the last step, so a run that fails with CursorWindowAllocationException leaves
     * it false and a later call starts over. Other exceptions are not caught.
     */
    private fun initialize() {
        val amplitudeConfig = mTarget as AmplitudeClient
        val amplitudeClient = mArg as AmplitudeClient
        if (!amplitudeConfig.initialized) {
            try {
                val taskFactory = TypedTask(29)
                val builder = ConfigurationBuilder()
                builder.settings = ConfigurationBuilder.DEFAULT_SETTINGS
                builder.taskFactory = taskFactory
                amplitudeConfig.configuration = ClientConfiguration(builder)
                val context = amplitudeConfig.context
                val identifiers = Identifiers(2)
                identifiers.context = context
                identifiers.options = amplitudeConfig.trackingOptions
                amplitudeConfig.identifiers = identifiers
                amplitudeConfig.session = amplitudeConfig.loadSession()
                amplitudeConfig.identifiers.clear()
                val store = amplitudeConfig.store
                // Each read from the store is synchronized on the store object.
                val userId = synchronized(store) {
                    store.MBean("store", "user_id") as String?
                }
                amplitudeClient.mUserId = userId
                val longStore = amplitudeConfig.store
                val optOut = synchronized(longStore) {
                    longStore.MBean("long_store", "opt_out") as Long?
                }
                // The client counts as opted out only when the stored value is exactly 1. A null
                // value or any other number leaves optedOut false.
                amplitudeConfig.optedOut = optOut != null && optOut == 1L
                // The previous session id defaults to -1. Only a stored non-negative id replaces
                // sessionId, so with no stored id the current sessionId is kept.
                val previousSessionId = amplitudeConfig.readLong(-1L, "previous_session_id")
                amplitudeConfig.previousSessionId = previousSessionId
                if (previousSessionId >= 0L) {
                    amplitudeConfig.sessionId = previousSessionId
                }
                // When nothing is stored, the sequence number starts at 0 and the other ids and
                // the last event time default to -1.
                amplitudeConfig.sequenceNumber = amplitudeConfig.readLong(0L, "sequence_number")
                amplitudeConfig.lastEventId = amplitudeConfig.readLong(-1L, "last_event_id")
                amplitudeConfig.lastIdentifyId = amplitudeConfig.readLong(-1L, "last_identify_id")
                amplitudeConfig.lastEventTime = amplitudeConfig.readLong(-1L, "last_event_time")
                // The session listener is attached and the flag is set only after every stored
                // value has been loaded.
                amplitudeConfig.store.listener = SessionListener(amplitudeConfig, amplitudeClient)
                amplitudeConfig.initialized = true
            } catch (e: CursorWindowAllocationException) {
                val message = "Failed to initialize Amplitude SDK due to: " + e.message
                Log.e("Q4.j", message)
                amplitudeClient.initCallback = null
            }
        }
    }
}
