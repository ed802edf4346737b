/*
 * Runs one of many small deferred actions chosen by kind, casting target to the type that kind
 * expects. A mismatched pairing throws ClassCastException only when run executes. Some kinds do
 * their work inline: refocusing an input, writing a string queue to shared preferences, deleting
 * old files or detaching frame metrics listeners. The others call a method on the target's own
 * class. Callers pick the kind when posting; for example, the quantity fragment posts kind 0 after
 * a delay.
 */
package app.dispatch3

import app.common.LazyViewModel

import app.files.FileDeleter

import app.permission.BarcodeCaptureHolder

import app.callbacks.ActionCallback
import app.components.ComponentFactory
import app.delegate.DelegateAdapter
import app.events.TaskTrigger
import app.metrics.FrameMetricsListener
import app.scan.BarcodeScanFragment
import app.scanner.BarcodeViewHandler
import app.ui.views.RequestFocusRunnable

import android.app.Activity
import android.content.SharedPreferences
import android.os.SystemClock
import android.util.Log
import android.widget.EditText

import androidx.core.app.FrameMetricsAggregator

import com.google.firebase.messaging.B_2
import com.journeyapps.barcodescanner.BarcodeView
import com.belritra.datacapture.barcode.find.ui.BarcodeFindView
import com.belritra.datacapture.barcode.internal.module.count.ui.toolbar.BarcodeCountToolbarViewHolder
import com.belritra.datacapture.barcode.pick.ui.BarcodePickView
import com.belritra.datacapture.core.D1_2
import com.belritra.datacapture.core.N_2
import com.belritra.datacapture.core.Y2_2
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.sdk.ui.hint.HintHolderV2Impl
import com.belritra.datacapture.core.internal.sdk.ui.overlay.TrackedObjectAdvancedOverlay
import com.twilio.conversations.internal.MediaUploadListenerForwarder
import com.twilio.util.CoroutineContextAndroidKt

import app.tasks.PickingEndContinuation
import app.tasks.PathRelativeMove

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.NexusWrapper
import io.intercom.android.sdk.blocks.views.VideoPreviewView
import io.sentry.G0_2

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.TimeUnit

// Runs the action selected by [kind] against [target].
class TaskRunnable(val kind: Int, val target: Any) : Runnable {

    /**
     * Fixes kind 25, so run stamps the monitor's time and clears its flag.
     */
    constructor(monitor: io.sentry.android.core.a_2, factory: ComponentFactory) : this(25, monitor)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as OrderProductDetailsFragment
                val fragmentBinding = fragment.binding!!
                val input = fragmentBinding.fourth as EditText
                // Binding is read when run executes, not when posted. The focus runnable goes onto
                // the input's message queue behind work already queued there.
                input.post(RequestFocusRunnable(input, 2))
            }
            1 -> {
                val editText = target as EditText
                // Focus is requested immediately, then again from a runnable posted behind the
                // current queue.
                editText.requestFocus()
                editText.post(RequestFocusRunnable(editText, 1))
            }
            2 -> {
                val queueHolder = target as LazyViewModel
                // Holding the deque's lock keeps code that locks the same deque from changing it
                // during iteration.
                synchronized(queueHolder.fourth as ArrayDeque<*>) {
                    val editor = (queueHolder.second as SharedPreferences).edit()
                    val key = queueHolder.first as String
                    val builder = StringBuilder()
                    for (s in queueHolder.fourth as ArrayDeque<String>) {
                        builder.append(s)
                        // The separator in third follows every element, including the last: items
                        // a and b with separator , give a,b,.
                        builder.append(queueHolder.third as String)
                    }
                    // commit writes synchronously and blocks until the value is stored.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            3 -> {
                val request = target as B_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " finishing.")
                request.b.c(null)
            }
            4 -> {
                // Kinds 4 to 14 only forward to a method on the target's own class.
                BarcodeFindView.b(target as BarcodeFindView)
            }
            5 -> {
                BarcodeCountToolbarViewHolder.g(target as BarcodeCountToolbarViewHolder)
            }
            6 -> {
                BarcodePickView.b(target as BarcodePickView)
            }
            7 -> {
                D1_2.c(target as D1_2)
            }
            8 -> {
                N_2.n(target as N_2)
            }
            9 -> {
                Y2_2.c(target as Y2_2)
            }
            10 -> {
                DataCaptureContext.b(target as DataCaptureContext)
            }
            11 -> {
                HintHolderV2Impl.b(target as HintHolderV2Impl)
            }
            12 -> {
                TrackedObjectAdvancedOverlay.b(target as TrackedObjectAdvancedOverlay)
            }
            13 -> {
                MediaUploadListenerForwarder.b(target as MediaUploadListenerForwarder)
            }
            14 -> {
                CoroutineContextAndroidKt.b(target as Runnable)
            }
            15 -> {
                val continuation = target as PickingEndContinuation
                val runnable = continuation.pendingRunnable
                if (runnable != null) {
                    runnable.run()
                    // The field is cleared after running, so a second run does nothing. If run
                    // throws, the field stays set.
                    continuation.pendingRunnable = null
                }
            }
            16 -> {
                PathRelativeMove.execute(target as PathRelativeMove)
            }
            17 -> {
                BarcodeViewHandler.handle((target as DelegateAdapter).delegate as BarcodeView)
            }
            18 -> {
                val fragment = target as BarcodeScanFragment
                val scanViewModel = fragment.viewModel
                scanViewModel.isScanning = false
                BarcodeCaptureHolder.barcodeCapture.isEnabled = true
                val timer = scanViewModel.timer
                // The timer is cancelled in every case and started again only when timerEnabled is
                // set.
                timer.cancel()
                if (scanViewModel.timerEnabled) {
                    timer.start()
                }
            }
            19 -> {
                val task = (target as TaskTrigger).task
                // scheduled is cleared before process, so the task already reads as unscheduled
                // while it processes.
                task.scheduled = false
                task.process()
            }
            20 -> {
                Intercom.a(target as Intercom)
            }
            21 -> {
                NexusWrapper.b(target as NexusWrapper)
            }
            22 -> {
                (target as IntercomStatusCallback).onSuccess()
            }
            23 -> {
                VideoPreviewView.a(target as VideoPreviewView)
            }
            24 -> {
                val files = (target as File).listFiles()
                // listFiles returns null when the path is not a readable directory, and then
                // nothing happens.
                if (files != null) {
                    for (file in files) {
                        val lastModified = file.lastModified()
                        val toMillis = TimeUnit.MINUTES.toMillis(5L)
                        // The cutoff is 5 minutes before G0_2.e. With e = 1,000,000 ms the cutoff
                        // is 700,000 ms, so a file modified at 650,000 is deleted and one at
                        // 750,000 is kept. Only direct children are checked.
                        if (lastModified < G0_2.e - toMillis) {
                            FileDeleter.delete(file)
                        }
                    }
                }
            }
            25 -> {
                val monitor = target as io.sentry.android.core.a_2
                // Uptime, which does not count deep sleep, is stored in i before flag j is
                // cleared.
                monitor.i = SystemClock.uptimeMillis()
                monitor.j.set(false)
            }
            26 -> {
                val metrics = ((target as LazyViewModel).second as FrameMetricsAggregator).a
                val activities = metrics.activities as ArrayList<WeakReference<Activity>>
                // Walking backwards lets removeAt(i) run without shifting entries not yet visited.
                for (i in activities.size - 1 downTo 0) {
                    val reference = activities[i]
                    val activity = reference.get()
                    // Only references whose activity is still alive have the listener removed and
                    // are dropped; cleared references stay in the list.
                    if (reference.get() != null) {
                        activity!!.window.removeOnFrameMetricsAvailableListener(metrics.listener as FrameMetricsListener)
                        activities.removeAt(i)
                    }
                }
            }
            27 -> {
                (target as io.sentry.android.core.p_2).a(null, true)
            }
            else -> {
                (target as ActionCallback).invoke()
            }
        }
    }
}
