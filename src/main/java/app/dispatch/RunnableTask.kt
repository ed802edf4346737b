/*
 * Wraps an integer kind and an untyped payload in a Runnable, so many unrelated deferred jobs can
 * share one class. run() switches on kind, casts payload to the type that branch expects and does
 * one short job on it. If the payload type does not match the kind, the cast throws
 * ClassCastException. Any kind outside 0 to 28 falls through to the ProcessLifecycleOwner branch.
 * Branches share no state with each other; each touches only fields reachable from its own
 * payload, and kind 25 hands off to loadEmojiMetadata for the longer font-loading path.
 */
package app.dispatch

import actions.DeferredAction
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.BaseActivity
import bindings.OrderProductDetailsBinding
import buffers.BufferMapper
import carousel.CarouselAlignment
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import fontloading.EmojiMetadataRepo
import compat.KeyboardController
import coroutines.ChangeBarcodeStatusContinuation
import counters.CounterGuard
import app.dashboard.PerformanceDashboardFragment
import dates.DateController
import app.orderdetails2.OrderProductDetailsFragment
import eu.garlatra.domain.models.dashboard.DashboardDate
import eu.garlatra.picker.view.activities.aDevActvity.ADevActivity
import app.chat.FilterItem
import fontloading.FontLoaderState
import forms.FormController
import input.InputAction
import input.InputController
import keyvalues.ValueMap
import keyvalues.ValueSink
import messages.MessageListState
import metadata.MetadataReader
import app.order.ui.OrderFragment
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.imaginativeworld.whynotimagecarousel.utils.CarouselLinearLayoutManager
import app.callbacks.HoverHandler
import app.callbacks.LayoutPass
import surface.SurfaceListener
import app.profile.ProfileFragment
import app.profile.ViewModelAction
import app.profile.update
import queues.ActionQueue
import references.ReferenceSwapper
import refs.ChatViewRef
import app.delivery.ScanFragment
import app.permission.AmplitudeEvents
import app.permission.BarcodeCaptureHolder
import app.permission.ChatManager
import sheets.SheetHandler
import state.StateHolder
import streams.StreamHelper
import app.gesture.ClearableInputView
import app.gesture.PopupState
import tooltips.TooltipAnchor
import tooltips.TooltipManager
import typefaces.TypefaceCreator
import video.SurfaceOwner
import java.io.ByteArrayInputStream
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.system.exitProcess

/**
 * Nothing checks kind against payload at construction, so whoever creates a task must pair them
 * correctly or run() fails at the cast.
 */
class RunnableTask(@JvmField val kind: Int, @JvmField val payload: Any?) : Runnable {

    /**
     * Fetches the font, builds a typeface and a metadata repository from it, and reports either
     * the repository or the failure to the loader's callback. cleanUp runs on both paths.
     */
    private fun loadEmojiMetadata() {
        val loader = payload as FontLoaderState
        // Returns before any fetching when no callback is registered, so a loader that nobody
        // listens to does no work.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val font = loader.fetchFontInfo()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any nonzero code, including 2, becomes a RuntimeException and so reaches onFailed
            // through the catch below.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The two trace sections are nested and each is closed in its own finally, so they
            // stay balanced even when typeface creation, mapping or reading throws.
            val repo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceCreator.create(loader.context, arrayOf(font), 0)
                val buffer = BufferMapper.map(loader.context, font.uri)
                // A null from either the typeface creator or the buffer mapper turns into a
                // failure rather than a partly built repository.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadataRepo(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font loaded; the ?. call then skips delivery.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(repo)
            }
            loader.cleanUp()
        } catch (ex: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(ex)
            }
            loader.cleanUp()
        }
    }

    override fun run() {
        when (kind) {
            0 -> StreamHelper.process(payload as ByteArrayInputStream)
            // Delivers one produced value to resultListener while holding a semaphore permit,
            // which limits concurrent producers to the semaphore's permit count. The release sits
            // in finally, so a producer or listener that throws does not keep the permit.
            1 -> (payload as CallbackHolder).run {
                val sem = semaphore
                val cb = resultListener
                if (cb != null) {
                    try {
                        sem.acquire()
                        try {
                            cb.onResult(producer.produce())
                        } finally {
                            sem.release()
                        }
                    } catch (ex: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            2 -> (payload as ActionTarget).perform()
            // Only a count of exactly zero notifies the listener. For example, count 1 becomes 0
            // and fires; a second run makes it -1 and throws with that value.
            3 -> (payload as CounterGuard).run {
                count--
                if (count <= 0) {
                    if (count < 0) throw IllegalStateException(count.toString())
                    listener.onCountReachedZero()
                }
            }
            // Detaches the surface from every listener's connection before releasing it, then
            // releases the texture and the surface. Both are nulled, so running this again does
            // nothing.
            4 -> (payload as SurfaceOwner).run {
                val s = surface
                if (s != null) {
                    val callbacks = listeners as CopyOnWriteArrayList<*>
                    for (listener in callbacks) (listener as SurfaceListener).connection.setVideoSurface(null)
                }
                val st = surfaceTexture
                if (st != null) st.release()
                if (s != null) s.release()
                surfaceTexture = null
                surface = null
            }
            5 -> (payload as CarouselLayoutManager).requestLayout()
            // The picked date is applied only when its value differs from the fragment's current
            // one, followed by an analytics event and a reload. close() runs whether or not a
            // listener is set, but a null selection throws at !! before close is reached.
            6 -> (payload as DateController).run {
                val callback = listener
                if (callback != null) {
                    val b = selection!!.secondary as DashboardDate
                    val parentFragment = callback.delegate as PerformanceDashboardFragment
                    if (parentFragment.dashDate?.value != b.value) {
                        parentFragment.dashDate = b
                        AmplitudeEvents.analytics.prepare()
                        AmplitudeEvents.trackPerformanceDashboard(parentFragment.dashDate?.name)
                        parentFragment.loadDashboard()
                    }
                }
                close()
            }
            // The form is not handled here; it is wrapped as a DeferredAction with kind 10 and
            // queued.
            7 -> (payload as FormController).run {
                val task = DeferredAction(10, this)
                (queue as ActionQueue).enqueue(task)
            }
            // Clears the pending reference first. Then, under this object's lock, the data is
            // copied only if the marked reference carries its mark, and the mark is cleared, so
            // each marked change is written out once. The sink write happens outside the lock.
            8 -> (payload as ReferenceSwapper).run {
                (pendingRef as AtomicReference<Any?>).set(null)
                var entries: Map<*, *>? = null
                synchronized(this) {
                    val h = markedRef as AtomicMarkableReference<ValueMap>
                    if (h.isMarked) {
                        val map = h.reference
                        // The copy is taken under the map's own lock and wrapped as unmodifiable,
                        // so later edits to the map cannot change the snapshot given to the sink.
                        entries = synchronized(map) {
                            Collections.unmodifiableMap(HashMap(map.data))
                        }
                        h.set(h.reference, false)
                    }
                }
                val snapshot = entries
                if (snapshot != null) {
                    val binding = target as OrderProductDetailsBinding
                    val sink = binding.sink as ValueSink
                    sink.write(binding.name as String, snapshot, tag)
                }
            }
            // Ends a scan: turns scanning off, re-enables barcode capture, and cancels the timer.
            // The timer restarts only when timerEnabled is set.
            9 -> (payload as ScanFragment).run {
                val vm = viewModel
                vm.scanning = false
                BarcodeCaptureHolder.barcodeCapture.isEnabled = true
                val timer = vm.timer
                timer.cancel()
                if (vm.timerEnabled) timer.start()
            }
            // Resends the stored hover-exit event. The check throws if the stored event has any
            // other action, and !! throws if no event is stored.
            10 -> (payload as HoverHandler).run {
                hoverExitReceived = false
                val event = previousMotionEvent!!
                if (event.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                sendMotionEvent(event)
            }
            // Each step has its own trace section. semanticsCheckPending is cleared only after
            // both steps finish, so it stays set if either step throws.
            11 -> (payload as LayoutPass).run {
                Trace.beginSection("measureAndLayout")
                try {
                    owner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                semanticsCheckPending = false
            }
            // The tooltip is shown only when a manager exists.
            12 -> (payload as views.ActivityBinding).run {
                val manager = tooltipManager as TooltipManager?
                manager?.show((anchor as TooltipAnchor), (anchorView as View), true)
            }
            // A null payload does nothing; otherwise the continuation is cancelled with no cause.
            13 -> ((payload as ChangeBarcodeStatusContinuation?)?.cancel(null))
            // Loads the next page once the last visible item is among the final three. For
            // example, with 20 messages, lastVisibleItem 17 or higher increments page and loads.
            14 -> (payload as MessageListState).run {
                if (lastVisibleItem > messages.size - 4) {
                    page++
                    loadMessages(query)
                }
            }
            // The L != 0 guard avoids dividing by zero. The start position is Int.MAX_VALUE / 2
            // rounded down to a multiple of L; for example, with L = 5, 1073741823 minus 3 gives
            // 1073741820.
            15 -> (payload as ImageCarousel).run {
                if (L != 0) {
                    val initialPosition = (Int.MAX_VALUE / 2) - (Int.MAX_VALUE / 2) % L
                    val lm = recyclerView.getLayoutManager()
                    if (lm is CarouselLinearLayoutManager) {
                        val view = lm.q(0)
                        // When the first child view is missing, the branch logs and returns
                        // without scrolling and leaves M unset.
                        if (view == null) {
                            Log.e(
                                "ImageCarousel",
                                "The first view is not found! Maybe the app is in the background.",
                            )
                            return@run
                        }
                        // CENTER puts the first view's center on the RecyclerView's center; for
                        // example, width 1080 and view width 800 give 540 - 400 = 140. Any other
                        // alignment uses 0.
                        val dx =
                            if (L0 == CarouselAlignment.CENTER) {
                                recyclerView.getWidth() / 2 - view.getWidth() / 2
                            } else 0
                        lm.scrollToPositionWithOffset(initialPosition, dx)
                        M = true
                    }
                }
            }
            // Loads the latest messages only while totalCount is below 5 and increments it on each
            // load, which caps how many runs trigger a load.
            16 -> (payload as ChatManager).run {
                if (totalCount < 5) {
                    totalCount++
                    loadLatestMessages()
                }
            }
            // Sends onDemandNotifications to the view model's repository, with a ViewModelAction
            // of kind 0 as the handler.
            17 -> (payload as ProfileFragment).run {
                val vm = viewModel
                val notifications = onDemandNotifications
                val handler = ViewModelAction(vm, 0)
                vm.repository.update(handler, notifications)
            }
            // Clears settlingPosted so another settle can be posted. If the behavior's checker
            // reports more settling, it continues toward targetState. Otherwise, when behavior.i
            // equals 2, it calls behavior.x with targetState.
            18 -> (payload as SheetHandler).run {
                settlingPosted = false
                val behavior = sheetBehavior as SideSheetBehavior<*>
                val swipeChecker = behavior.j
                if (swipeChecker != null && swipeChecker.continueSettling()) {
                    settleTo(targetState)
                } else if (behavior.i == 2) {
                    behavior.x(targetState)
                }
            }
            19 -> ((payload as ClearableInputView).refresh(true))
            // Refreshes with the popup's current visibility, then stores that same value.
            20 -> (payload as PopupState).run {
                val ss = autoCompleteView
                val checked = ss.isPopupShowing()
                refresh(checked)
                popupShowing = checked
            }
            21 -> ((payload as TextInputLayout).e.requestLayout())
            // Finishes every activity in the task and then ends the process with status 0; nothing
            // after exitProcess runs.
            22 -> (payload as ADevActivity).run {
                finishAffinity()
                exitProcess(0)
            }
            // Finds the section that contains currentPosition by adding each item's count plus one
            // to a total that starts at -1. For example, with counts 3 and 4, the totals are 3 and
            // 8: offsets up to 3 select index 0, and offsets 4 to 8 select index 1. An offset
            // beyond every total leaves index at 0.
            23 -> (payload as OrderFragment).run {
                val offset = currentPosition
                val items = categoryItems
                var index = 0
                try {
                    var total = -1
                    var searching = true
                    // Pick the first section whose running item count reaches the scroll offset
                    for (i in 0 until items.size) {
                        if (searching) {
                            total += (items[i] as FilterItem).count + 1
                            if (total >= offset) {
                                searching = false
                                index = i
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed cast or lookup is only printed; index keeps whatever value it had
                    // reached.
                    e.printStackTrace()
                }
                // Selection changes only when the section differs from the last one and the list
                // is not empty. All items are unselected before one is marked, so exactly one
                // stays selected.
                if (previousPosition != index && items.isNotEmpty()) {
                    previousPosition = index
                    for (item in items) (item as FilterItem).selected = false
                    (items[index] as FilterItem).selected = true
                    categoryAdapter?.notifyDataSetChanged()
                    horizontalLayout?.scrollToPositionWithOffset(index, 10)
                }
            }
            24 -> StateHolder.update(payload as StateHolder)
            25 -> loadEmojiMetadata()
            26 -> (payload as OrderProductDetailsFragment).run {
                val vm = viewModel
                vm.reload()
            }
            // Collapses the queued input actions into two final flags and applies each flag at
            // most once. When several start or stop actions are queued, the last one wins; for
            // example, ordinals 1 then 0 end with both flags true.
            27 -> (payload as InputController).run {
                pendingCallback = null

                // null means no action touched that flag, and the matching step below is skipped.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null

                val count = pendingActions.size
                if (count > 0) {
                    val data = pendingActions.content
                    var i = 0
                    do {
                        val action = data[i] as InputAction
                        // 0 and 1 set both flags; 2 and 3 toggle the keyboard unless input was stopped
                        when (action.ordinal) {
                            0 -> {
                                showKeyboard = true
                                startInput = true
                            }
                            1 -> {
                                showKeyboard = false
                                startInput = false
                            }
                            2, 3 -> if (startInput != false) {
                                showKeyboard = action == InputAction.ShowKeyboard
                            }
                        }
                    } while (++i < count)
                }

                // The queue is cleared before the flags are applied, so the actions are consumed
                // even when nothing changes.
                pendingActions.clear()

                val ime = imeHelper
                // A start request restarts input before the keyboard changes, while a stop request
                // restarts it afterwards.
                if (startInput == true) {
                    (ime.inputMethodManager.value as InputMethodManager).restartInput(ime.view as View)
                }

                val show = showKeyboard
                if (show != null) {
                    if (show) {
                        ((ime.keyboardRef as ChatViewRef).controller as KeyboardController).show()
                    } else {
                        ((ime.keyboardRef as ChatViewRef).controller as KeyboardController).hide()
                    }
                }

                if (startInput == false) {
                    (ime.inputMethodManager.value as InputMethodManager).restartInput(ime.view as View)
                }
            }
            // The progress bar is dismissed only while the activity is neither destroyed nor
            // finishing.
            28 -> (payload as BaseActivity).run {
                if (!isDestroyed && !isFinishing) {
                    mProgressBar.dismiss()
                }
            }
            else -> {
                val self = payload as ProcessLifecycleOwner
                val registry = self.g
                // ON_PAUSE is sent and d is set only when c is 0. ON_STOP then also needs b to be
                // 0 and d to be set, so a stop follows a recorded pause, and e is set after it.
                if (self.c == 0) {
                    self.d = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (self.b == 0 && self.d) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    self.e = true
                }
            }
        }
    }
}
