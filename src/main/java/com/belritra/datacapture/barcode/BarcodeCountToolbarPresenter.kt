/*
 * Keeps the barcode count toolbar's state in sync across SharedPreferences, the toolbar view
 * holder and its container view. Toggle values live only in SharedPreferences, under fixed string
 * keys. applyFeedback, createViewHolder and loadToolbarState read those keys back, and
 * setToggleEnabled writes them and then posts a PreferenceListener to the main thread. The
 * companion createViewHolder builds the holder from the stored toggles and keeps it in the
 * presenter; the view-facing methods skip their view work while no holder exists. Visibility is a
 * stored flag that reaches the view only when showToolbarIfNeeded runs.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.count.capture.BarcodeCount
import com.belritra.datacapture.barcode.count.feedback.BarcodeCountFeedback
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountToolbarSettings
import com.belritra.datacapture.barcode.internal.module.count.ui.toolbar.BarcodeCountToolbarHandler
import com.belritra.datacapture.barcode.internal.module.count.ui.toolbar.BarcodeCountToolbarViewHolder
import com.belritra.datacapture.barcode.internal.sdk.count.ui.BarcodeCountViewDefaults

class BarcodeCountToolbarPresenter(private val preferences: SharedPreferences) :
    BarcodeCountToolbarHandler {

    private var presenter: ButtonStateListener? = null
    private var viewHolder: BarcodeCountToolbarViewHolder? = null
    private val viewController = WeakViewParent()
    /**
     * Starts from the view defaults and changes only through setToggleShown's counterpart
     * setToolbarShown.
     */
    private var shouldShowToolbar = BarcodeCountViewDefaults.shouldShowToolbar
    /**
     * Replaced by updateSettings; refreshButtonTexts reads the texts from here.
     */
    private var settings: BarcodeCountToolbarSettings = BarcodeCountToolbarSettings()

    /**
     * Copies all twelve texts and content descriptions into the holder, and does nothing when
     * there is no holder. createViewHolder does not call this, so a new holder gets the texts only
     * when this runs again, through updateSettings or the companion refreshButtonTexts.
     */
    private fun refreshButtonTexts() {
        viewHolder?.apply {
            audioOnButtonText = settings.audioOnButtonText
            audioOffButtonText = settings.audioOffButtonText
            audioButtonContentDescription = settings.audioButtonContentDescription
            vibrationOnButtonText = settings.vibrationOnButtonText
            vibrationOffButtonText = settings.vibrationOffButtonText
            vibrationButtonContentDescription = settings.vibrationButtonContentDescription
            strapModeOnButtonText = settings.strapModeOnButtonText
            strapModeOffButtonText = settings.strapModeOffButtonText
            strapModeButtonContentDescription = settings.strapModeButtonContentDescription
            colorSchemeOnButtonText = settings.colorSchemeOnButtonText
            colorSchemeOffButtonText = settings.colorSchemeOffButtonText
            colorSchemeButtonContentDescription = settings.colorSchemeButtonContentDescription
        }
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        viewHolder?.setButtonsEnabled(enabled)
    }

    /**
     * Reports the stored flag, not whether the view is visible right now.
     */
    override fun isToolbarShown() = shouldShowToolbar

    fun getButtonStateListener(): ButtonStateListener? = presenter

    fun getToolbarViewHolder(): BarcodeCountToolbarViewHolder? = viewHolder

    override fun currentViewHolder(): BarcodeCountToolbarViewHolder? = viewHolder

    override fun setButtonStateListener(presenter: ButtonStateListener?) {
        this.presenter = presenter
    }

    /**
     * If no holder has been created yet, attachView receives null as the view. The toolbar is
     * hidden after attaching and stays hidden until showToolbarIfNeeded runs.
     */
    override fun attach(container: FrameLayout) {
        viewController.setParentView(container)

        viewController.attachView(ViewControllerListener(this), viewHolder?.rootView())
        viewHolder?.setVisible(false)
    }

    /**
     * Only stores the flag; the view changes on the next showToolbarIfNeeded.
     */
    override fun setToolbarShown(shouldShowToolbar: Boolean) {
        this.shouldShowToolbar = shouldShowToolbar
    }

    override fun showToolbarIfNeeded() {
        viewHolder?.setVisible(shouldShowToolbar)

        // A hidden toolbar is not refreshed; it is refreshed only when it is shown.
        if (shouldShowToolbar) {
            viewHolder?.refresh()
        }
    }

    override fun applyFeedback(barcodeCount: BarcodeCount) {
        // Absent keys read as false, so audio and haptic feedback stay off until setToggleEnabled
        // stores true under these keys.
        val audioEnabled: Boolean = preferences.getBoolean("barcode_count_toolbar_audio_feedback_key", false)
        val hapticEnabled: Boolean = preferences.getBoolean("barcode_count_toolbar_haptic_feedback_key", false)
        barcodeCount.feedback = BarcodeCountFeedback.defaultFeedback(audioEnabled, hapticEnabled)
    }

    /**
     * Keys that were never written return false.
     */
    override fun isToggleEnabled(key: String): Boolean = preferences.getBoolean(key, false)

    override fun updateSettings(settings: BarcodeCountToolbarSettings) {
        this.settings = settings.clone()
        refreshButtonTexts()
    }

    override fun setToggleEnabled(key: String, value: Boolean) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read made right after this already returns the new value.
        preferences.edit().putBoolean(key, value).apply()
        // The listener runs through viewController on the main thread, not on the caller's thread.
        viewController.runOnMainThread(PreferenceListener(this))
    }

    companion object {

        @JvmStatic
        fun createViewHolder(
            presenter: BarcodeCountToolbarPresenter,
            context: Context
        ): BarcodeCountToolbarViewHolder {
            // The state arguments are, in order, audio, haptic, strap mode and color scheme, the
            // same as in loadToolbarState. The keys must match the ones passed to
            // setToggleEnabled, or toggles read as false.
            val barcodeCountToolbarViewHolder = BarcodeCountToolbarViewHolder(
                context,
                presenter.viewController.parentView,
                BarcodeCountToolbarState(
                    presenter.preferences.getBoolean("barcode_count_toolbar_audio_feedback_key", false),
                    presenter.preferences.getBoolean("barcode_count_toolbar_haptic_feedback_key", false),
                    presenter.preferences.getBoolean("barcode_count_toolbar_strap_mode_key", false),
                    presenter.preferences.getBoolean("barcode_count_toolbar_color_scheme_key", false)
                )
            )

            val view = barcodeCountToolbarViewHolder.rootView()
            // Full width and content height; Gravity.TOP pins the toolbar to the top of the
            // FrameLayout parent.
            val layoutParams: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.TOP

            barcodeCountToolbarViewHolder.setListener(ToolbarListener(presenter))
            view.layoutParams = layoutParams
            // Replaces any earlier holder, so every later presenter call acts on this one.
            presenter.viewHolder = barcodeCountToolbarViewHolder

            return barcodeCountToolbarViewHolder
        }

        @JvmStatic
        fun getViewController(presenter: BarcodeCountToolbarPresenter) = presenter.viewController

        @JvmStatic
        fun getPreferences(presenter: BarcodeCountToolbarPresenter) = presenter.preferences

        @JvmStatic
        fun refreshButtonTexts(presenter: BarcodeCountToolbarPresenter) {
            presenter.refreshButtonTexts()
        }

        /**
         * Builds a fresh snapshot from preferences on each call, with missing keys read as false.
         */
        @JvmStatic
        fun loadToolbarState(presenter: BarcodeCountToolbarPresenter): BarcodeCountToolbarState =
            BarcodeCountToolbarState(
                presenter.preferences.getBoolean("barcode_count_toolbar_audio_feedback_key", false),
                presenter.preferences.getBoolean("barcode_count_toolbar_haptic_feedback_key", false),
                presenter.preferences.getBoolean("barcode_count_toolbar_strap_mode_key", false),
                presenter.preferences.getBoolean("barcode_count_toolbar_color_scheme_key", false)
            )

    }
}
