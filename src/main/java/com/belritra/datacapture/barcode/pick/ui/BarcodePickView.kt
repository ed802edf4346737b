/*
 * Assembles the pick screen and runs its lifecycle. Public start, stop, freeze and release each
 * hand a callback object to runOnMainThread, and the Internal methods do the work. Two flags
 * control scanning: started, set by start and cleared by stop, and scanningEnabled, flipped by the
 * shutter. Scanning runs only when both are set. The drawer is shared by the scanner controller,
 * the highlight updater and release.
 */
package com.belritra.datacapture.barcode.pick.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.GuidanceHandler
import com.belritra.datacapture.barcode.internal.module.pick.capture.CameraManager
import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.BarcodePickDataCaptureViewWrapper
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.barcode.internal.module.ui.shutterbutton.ShutterButtonWrapper
import com.belritra.datacapture.barcode.pick.capture.BarcodePick
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.sdk.extensions.runOnMainThread

/**
 * The pick screen: the camera preview with the highlights over it, a shutter button that starts
 * and pauses scanning, an exit button and a guidance text. It adds itself to [parentView].
 */
class BarcodePickView internal constructor(
    context: Context,
    parentView: ViewGroup,
    private val dataCaptureContext: DataCaptureContext,
    private val pickHandler: BarcodePick,
    private val viewSettings: BarcodePickViewSettings,
    private val cameraManager: CameraManager,
    private val elementsCache: BarcodePickElementsCache?,
    private val drawer: BarcodePickDrawer,
    private val pickViewDataCaptureViewWrapper: BarcodePickDataCaptureViewWrapper?,
    private val shutterButtonWrapper: ShutterButtonWrapper,
    private val exitButtonWrapper: ShutterButtonWrapper,
    private val guidanceHandler: GuidanceHandler,
    private val basicOverlay: BarcodePickBasicOverlay
) : FrameLayout(context) {

    var listener: BarcodePickViewListener? = null

    /**
     * The controller and the updater are built on the same drawer that release clears later.
     */
    internal val scannerController = ScannerController(drawer)
    internal val highlightUpdater = HighlightUpdater(drawer)
    /**
     * Zoom scales basicOverlay, the layer that holds the highlights.
     */
    internal val zoomUpdater = ZoomUpdater(basicOverlay)

    /**
     * Starts false, so after start the shutter must be tapped before scanning runs. Stop does not
     * reset it, so a later start keeps the shutter's last choice.
     */
    private var scanningEnabled = false
    private var started = false

    init {
        // The overlay is added first so that it sits under the guidance and the buttons, because a
        // FrameLayout draws later children on top.
        shutterButtonWrapper.onTap = ShutterButtonClickHandler(this)
        exitButtonWrapper.onTap = ExitButtonClickHandler(this)
        addView(basicOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(guidanceHandler.view)
        addView(shutterButtonWrapper.view)
        addView(exitButtonWrapper.view)
        parentView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The initial guideline text is shown as soon as the view is built.
        guidanceHandler.showGuidance(viewSettings.initialGuidelineText, false)
    }

    /** Scanning runs only while the view is started and the shutter has turned it on. */
    fun isScanningEnabled(): Boolean = started && scanningEnabled

    /**
     * Returns right away. The work is done by runOnMainThread with a callback bound to this view.
     */
    fun start() = runOnMainThread(StartInternalCallback(this))

    fun stop() = runOnMainThread(StopInternalCallback(this))

    fun freeze() = runOnMainThread(FreezeInternalCallback(this))

    fun release() = runOnMainThread(ReleaseInternalCallback(this))

    internal fun startInternal() {
        // The camera is attached to the context before the view is marked started and scanning
        // begins.
        cameraManager.attachToContext(dataCaptureContext)
        started = true
        _startScanning()
    }

    internal fun stopInternal() {
        _stopScanning()
        started = false
        // NotifyStoppedListener is passed as the onDone callback, so it is not called here but is
        // handed to switchTorchOff when the torch is turned off.
        cameraManager.switchTorchOff(NotifyStoppedListener(this))
    }

    internal fun freezeInternal() {
        _freezeScanning()
    }

    internal fun releaseInternal() {
        _release()
    }

    internal fun _startScanning() {
        ApplyTargetStateA(this).invoke()
        NotifyStartedListener(this).invoke()
    }

    internal fun _stopScanning() {
        ResetScannerState(this).invoke()
    }

    internal fun _freezeScanning() {
        FreezeScanningAction(this).invoke()
        NotifyFreezedListener(this).invoke()
    }

    internal fun _release() {
        // Clears the drawers, then removes the view from its parent only if that parent is a
        // ViewGroup.
        ResetScannerState(this).invoke()
        drawer.clearDrawers()
        (parent as? ViewGroup)?.removeView(this)
    }

    /** The shutter turns scanning on, or pauses it when it was on. */
    internal fun onShutterButtonClick() {
        // Flips the flag. For example, going from on to off sends a pause notification, while
        // going from off to on sends none.
        scanningEnabled = !scanningEnabled
        ApplyTargetStateB(this).invoke()
        if (!scanningEnabled) NotifyPausedListener(this).invoke()
    }

    internal fun onExitButtonClick() {
        // The exit button uses the same posted path as the public stop.
        stop()
    }

    internal fun onDrawerDataUpdated(successful: Boolean) {
        // The overlay is redrawn only after a successful update. A failed one leaves the last
        // drawing in place.
        if (successful) basicOverlay.invalidate()
    }

    /**
     * Status events from the mode are posted to the main thread and go to the same notifier
     * callbacks that the direct paths use.
     */
    internal fun onStatusListenerStarted() = runOnMainThread(NotifyStartedListener(this))

    internal fun onStatusListenerStopped() = runOnMainThread(NotifyStoppedListener(this))

    internal fun onStatusListenerFreezed() = runOnMainThread(NotifyFreezedListener(this))

    internal fun onStatusListenerPaused() = runOnMainThread(NotifyPausedListener(this))

    companion object {
        /** The posted start: attaches the camera and starts scanning on the main thread. */
        @JvmStatic
        fun b(view: BarcodePickView) {
            view.startInternal()
        }
    }
}
