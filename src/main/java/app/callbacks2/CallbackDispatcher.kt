/*
 * Routes callbacks from several unrelated interfaces through one class: the integer kind picks a
 * branch and target holds the object that branch casts and acts on. The constructors only store
 * kind and target, and the Function2 constructor always uses kind 16. Where an interface method
 * has several cases it switches on kind, and its else branch takes every kind not listed, so kind
 * and target must be paired to match. A mismatched pair fails with a ClassCastException at the
 * cast. accept, apply, unregister and requestToken ignore kind altogether.
 */
package app.callbacks2

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.media3.exoplayer.ExoPlaybackException
import app.click.ClickHandler
import app.core.MultiHandler
import app.permission.CallManager
import app.permission.PermissionManager
import app.scan.BarcodeScanFragment
import collections.CollectionHelpers
import com.google.firebase.messaging.B_2
import com.google.firebase.messaging.z_2
import eu.garlatra.domain.models.Invoice
import eu.garlatra.picker.view.activities.invoice.invoiceDetails.InvoiceDetailsActivity
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity
import eu.garlatra.picker.view.activities.voiceCall.VoiceActivity
import functional.Function1
import g6.AmplitudeOrderDetailsContinuation
import functional.Function2
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService
import io.sentry.C0_2
import io.sentry.D0_2
import io.sentry.android.core.K_2
import io.sentry.protocol.a_2
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.n_2
import listeners.EventListener
import listeners.ValueAcceptor
import player.AudioEntry
import player.EventEntry
import player.PlayerHost
import player.StateSnapshot
import render.Counter
import render.SurfaceListener
import result.ActivityResult
import result.ActivityResultCallback
import sessions.SessionEvent
import sessions.SessionEvents
import sink.Sink
import snapshot.Registry
import state.Holder
import stats.Gate
import stats.Renderer
import tasks.RequestContext
import tasks.Unregisterable
import tasks.ValueMapper
import tracks.TrackSelection
import transport.TokenRequester

class CallbackDispatcher : ValueAcceptor, ValueMapper, Unregisterable, ActivityResultCallback, D0_2, TokenRequester, EventListener {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind at 16 and casts the target to n_2, so a non-null Function2 that is not an n_2
     * fails here.
     */
    constructor(target: Function2?) {
        this.kind = 16
        this.target = target as n_2?
    }

    constructor(gate: Gate?, target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * While holding Registry.lock, replaces Registry.observers with the result of minus on the
     * target, so registrations that use the same lock cannot interleave with this update.
     */
    override fun unregister() {
        val observer = target as n_2?
        synchronized(Registry.lock) {
            Registry.observers = CollectionHelpers.minus(Registry.observers, observer)
        }
    }

    override fun accept(value: Any?) {
        val event = value as AmplitudeOrderDetailsContinuation
        val sink = target as Sink
        sink.send(event)
    }

    /**
     * Encodes the session event with the shared encoder, logs the text at debug level and returns
     * it as UTF-8 bytes; any other input type fails the cast.
     */
    override fun apply(value: Any?): Any? {
        val event = value as SessionEvent

        val encoded = SessionEvents.encoder.encode(event)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Kinds 6, 7, 8, 9, 15 and 18 have their own branches; every other kind falls to the
     * voice-call branch, so its target must be a VoiceActivity.
     */
    override fun handleResult(result: Any?) {
        when (kind) {
            6 -> {
                val activityResult = result as ActivityResult
                val activity = target as InvoiceDetailsActivity
                // Only result code 1001 is acted on: the returned invoice replaces the activity's
                // copy and bindInvoice redraws it.
                if (activityResult.resultCode == 1001) {
                    val data = activityResult.data?.getSerializableExtra("invoice") as Invoice
                    activity.invoice = data
                    activity.bindInvoice()
                }
            }
            7 -> {
                val activityResult = result as ActivityResult
                val fragment = target as BarcodeScanFragment
                // On RESULT_OK (-1) the scanner is set up and the action button gets a
                // ClickHandler of kind 19 bound to the fragment.
                if (activityResult.resultCode == -1) {
                    fragment.setupScanner()
                    (fragment.binding!!.actionButton as Button).setOnClickListener(
                        ClickHandler(19, fragment)
                    )
                } else {
                    // Otherwise the scanner is set up only when camera permission is not recorded
                    // as granted and requestCameraPermission returns true; a MultiHandler of kind
                    // 29 goes along as its callback.
                    val hasPermission = !PermissionManager.cameraGranted &&
                        PermissionManager.requestCameraPermission(
                            fragment.requireActivity() as app.base.BaseActivity,
                            fragment.permissionLauncher,
                            MultiHandler(29, fragment)
                        )
                    if (hasPermission) {
                        fragment.setupScanner()
                        (fragment.binding!!.actionButton as Button).setOnClickListener(
                            ClickHandler(19, fragment)
                        )
                    }
                }
            }
            8 -> {
                val holder = target as Holder
                (holder.value as Function1).invoke(result)
            }
            9 -> IntercomSheetActivity.h(target as IntercomSheetActivity, result as ActivityResult)
            15 -> {
                val activityResult = result as ActivityResult
                val activity = target as DeliveryActivity
                // For code 4071 the activity finishes with result 1015; the reply always carries
                // tag_need_to_refresh, and carries tag_last_order only if the incoming data had
                // that extra.
                if (activityResult.resultCode == 4071) {
                    val extras = activityResult.data
                    val hasLastOrder = extras?.hasExtra("tag_last_order") == true
                    val returnIntent = Intent()
                    returnIntent.putExtra("tag_need_to_refresh", true)
                    if (hasLastOrder) {
                        returnIntent.putExtra("tag_last_order", true)
                    }
                    activity.setResult(1015, returnIntent)
                    activity.finish()
                }
            }
            18 -> {
                val activityResult = result as ActivityResult
                val activity = target as DunnesBarcodeScanActivity
                // Code 981 is handed straight back to this activity's caller before it finishes;
                // other codes are ignored.
                if (activityResult.resultCode == 981) {
                    activity.setResult(981)
                    activity.finish()
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                val activity = target as VoiceActivity
                // On RESULT_OK the token fetch starts for the consumer phone and the call timer
                // starts; consumerPhone must be non-null here or the !! throws.
                if (activityResult.resultCode == -1) {
                    val consumerPhone = activity.consumerPhone!!
                    CallManager.fetchAccessToken(
                        activity.identityUseCase,
                        activity,
                        consumerPhone
                    )
                    activity.startCallTimer()
                } else if (!PermissionManager.locationPermissionGranted) {
                    activity.checkRecordPermission()
                }
            }
        }
    }

    override fun d(scope: C0_2) {
        // Kinds 11, 12 and 13 are handled explicitly; every other kind expects a gestures f_2
        // target.
        when (kind) {
            11 -> {
                val currentFrame = target as String?
                val userContext = scope.n
                // When the lookup returns null, a new a_2 is created and handed to userContext.b,
                // so the assignment below always has an object.
                var deviceInfo = userContext.g(a_2::class.java, "app") as a_2?
                if (deviceInfo == null) {
                    deviceInfo = a_2()
                    userContext.b(deviceInfo)
                }
                // A null frame sets j to null; otherwise j becomes a one-element list holding the
                // frame.
                deviceInfo.j = if (currentFrame == null) null else ArrayList<String>(1).apply {
                    add(currentFrame)
                }
                val observers = scope.i.scopeObservers
                // Each scope observer receives a c_2 of kind 18 built around itself and the
                // updated userContext.
                for (observer in observers) {
                    val scopeObserver = observer as io.sentry.cache.e_2
                    scopeObserver.b(io.intercom.android.sdk.helpcenter.articles.c_2(scopeObserver, 18, userContext))
                }
            }
            12 -> {
                val casted = target as K_2
                // Sets the value only while it is still 0: it takes the millisecond time of a
                // cloned scope.j.b and raises flag c, and later calls leave both untouched.
                if (casted.b.get() == 0L) {
                    val sessionInfo = scope.j
                    if (sessionInfo != null && (sessionInfo.b?.clone() as Date?) != null) {
                        casted.b.set((sessionInfo.b?.clone() as Date?)!!.time)
                        casted.c.set(true)
                    }
                }
            }
            13 -> {
                val casted = target as AtomicBoolean
                val sessionInfo = scope.j
                // Raises the flag once a session date is present and never lowers it.
                if ((sessionInfo?.b?.clone() as Date?) != null) {
                    casted.set(true)
                }
            }
            else -> {
                val casted = target as io.sentry.android.core.internal.gestures.f_2
                synchronized(scope.l) {
                    // Under the lock on scope.l, scope.a() runs only when scope.a is the very
                    // instance (===) held in the target's f.
                    if (scope.a === casted.f) {
                        scope.a()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun requestToken(context: RequestContext): Any {
        val bundle = context.get(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")

        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) return registrationId

        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) return unregistered

        val error = bundle.getString("error")
        if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
        if (error != null) throw IOException(error)

        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun onEvent(context: RequestContext) {
        // Kinds 2 to 4 act on the target alone; every other kind treats the target as the
        // Application and passes it, with the context, to the messenger service.
        when (kind) {
            2 -> z_2.b(target as Intent)
            3 -> (target as B_2).b.c(null)
            // cancel(false) lets a task that is already running finish rather than interrupting
            // it.
            4 -> (target as ScheduledFuture<*>).cancel(false)
            else -> {
                val application = target as Application
                IntercomFcmMessengerService.c(application, context)
            }
        }
    }

    override fun invoke(value: Any?) {
        // Kinds 19 to 24 pass the target to the matching PlayerHost callback, and kind 26 stores
        // it as the renderer's playback error. Every other kind adds the counter to the running
        // totals: totals of 5 dropped and 2 skipped plus a counter of 3 and 1 give 8 and 3.
        when (kind) {
            19 -> (value as PlayerHost).onEventEntry(target as EventEntry)
            20 -> (value as PlayerHost).onStateSnapshot(target as StateSnapshot)
            21 -> (value as PlayerHost).onTrackSelection(target as TrackSelection)
            22 -> {
                val casted = target as SurfaceListener
                (value as PlayerHost).onEventEntry(casted.owner.eventEntry)
            }
            23 -> (value as PlayerHost).onAudioEntry(target as AudioEntry)
            24 -> (value as PlayerHost).onListChanged(target as List<*>)
            26 -> (value as Renderer).playbackError = target as ExoPlaybackException
            else -> {
                val currentStats = value as Renderer
                val counter = target as Counter
                currentStats.totalDropped += counter.droppedCount
                currentStats.totalSkipped += counter.skippedCount
            }
        }
    }
}
