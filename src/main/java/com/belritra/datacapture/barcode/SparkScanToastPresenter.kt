/*
 * Shows SparkScan toasts in a mini-preview, taking colors and text from the view settings with
 * each toast's own values as fallback. showToast resolves the content and drops requests when
 * toasts are disabled or the text is empty. Otherwise it records the toast as current and shows
 * it, and except for paused and persistent toasts it hands hideAction and the configured duration
 * to the TrackingMarker. Timed toasts end through clearCurrentToast, the other two only through
 * hidePersistentToast.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.SparkScanViewMiniPreview
import com.belritra.datacapture.barcode.internal.module.spark.ui.toast.SparkScanViewToastPresenter
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewSettings

/**
 * toastSettings is read on each showToast call, so the values used are those in effect at call
 * time.
 */
class SparkScanToastPresenter(
    toastHolder: SparkScanViewMiniPreview,
    private val settings: SparkScanViewSettings,
    private val handler: TrackingMarker
) : SparkScanViewToastPresenter {

    /**
     * Supplies a new TrackingMarkerImpl as the marker for the primary constructor.
     */
    constructor(view: SparkScanViewMiniPreview, settings: SparkScanViewSettings) :
        this(view, settings, TrackingMarkerImpl())


    /**
     * Last toast shown and not yet cleared, or null; hidePersistentToast decides what to do by its
     * type.
     */
    private var currentToast: SparkScanToastColors? = null

    /**
     * The holder seen as a MiniPreviewContract; all show and hide calls go through it.
     */
    private val toastView: MiniPreviewContract = toastHolder

    /**
     * One callback reused for every timed toast; when it runs it clears whatever toast is then
     * current.
     */
    private var hideAction: () -> Unit = { clearCurrentToast() }

    override fun showToast(toast: SparkScanToastColors) {
        // Shadows the settings property; lines needing the whole settings object use
        // this.settings.
        val settings = settings.toastSettings
        // Destructured by position, so the three names follow ToastContent's component order. A
        // non-null settings override wins, else the toast's own value is used: a TorchEnabled
        // toast with torchEnabledMessage null keeps toast.text. Plain takes only the color
        // overrides, and Persistent ignores settings entirely.
        val (backgroundColor, textColor, message) = when (toast) {
            is TargetModeEnabled -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.targetModeEnabledMessage
                    ?: toast.text
            )

            is TargetModeDisabled -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.targetModeDisabledMessage
                    ?: toast.text
            )

            is ContinuousModeEnabled -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.continuousModeEnabledMessage
                    ?: toast.text
            )

            is ContinuousModeDisabled -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.continuousModeDisabledMessage
                    ?: toast.text
            )

            is ScanPaused -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.scanPausedMessage
                    ?: toast.text
            )

            is TorchEnabled -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.torchEnabledMessage
                    ?: toast.text
            )

            is TorchDisabled -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.torchDisabledMessage
                    ?: toast.text
            )

            is ZoomedIn -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.zoomedInMessage
                    ?: toast.text
            )

            is ZoomedOut -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.zoomedOutMessage
                    ?: toast.text
            )

            is UserFacingCameraEnabled -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.userFacingCameraEnabledMessage
                    ?: toast.text
            )

            is WorldFacingCameraEnabled -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = settings.worldFacingCameraEnabledMessage
                    ?: toast.text
            )

            is Plain -> ToastContent(
                backgroundColor = settings.toastBackgroundColor
                    ?: toast.toastBackgroundColor,
                textColor = settings.toastTextColor
                    ?: toast.toastTextColor,
                text = toast.text
            )

            is Persistent -> ToastContent(
                backgroundColor = toast.toastBackgroundColor,
                textColor = toast.toastTextColor,
                text = toast.text
            )
        }

        // Returning here changes no state, so any toast already shown stays current. A non-null
        // empty override is not replaced by ?:, so it suppresses that toast type.
        if (!this.settings.toastSettings.toastEnabled || message.isEmpty()) {
            return
        }

        // Reached for every toast that is shown, including paused and persistent ones, which get
        // no start call afterwards.
        handler.reset()

        // Set before the type check below and before any later hidePersistentToast call can see
        // it.
        currentToast = toast
        toastView.show(backgroundColor, textColor, message)

        // Paused and persistent toasts stay until they are dismissed explicitly.
        if (currentToast !is ScanPaused && currentToast !is Persistent) {
            handler.start(hideAction, this.settings.toastSettings.toastDuration)
        }
    }

    /**
     * Acts only for paused or persistent toasts; a timed toast is left to its hideAction.
     */
    override fun hidePersistentToast() {
        when (currentToast) {
            is ScanPaused -> {
                currentToast = null
                toastView.hide()
            }
            is Persistent -> {
                currentToast = null
                toastView.hide()
            }
            else -> {
                // nothing to do
            }
        }
    }

    /**
     * Resets the marker only; the view and currentToast are left unchanged.
     */
    override fun release() {
        handler.reset()
    }

    /**
     * Target of hideAction; clears state before hiding, the same order hidePersistentToast uses.
     */
    private fun clearCurrentToast() {
        currentToast = null
        toastView.hide()
    }
}
