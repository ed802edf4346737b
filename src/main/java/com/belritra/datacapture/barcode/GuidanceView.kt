/*
 * Vertical guidance panel that stacks an icon, a distance indicator and a message, and shows one
 * mix of them for each UserGuidanceState. The three children are built and added once in init, in
 * that order from top to bottom. After that, showState only toggles visibility, swaps drawables
 * and sets the text. Hidden collapses the whole panel and leaves each child's own visibility as it
 * was.
 */
package com.belritra.datacapture.barcode

import eu.garlatra.picker.R

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal class GuidanceView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val messageView: TextView
    /**
     * Visible only in the move-closer and move-away states, which each give it their own set of
     * three drawables.
     */
    private val distanceIndicator: ViewBinder

    constructor(context: Context) : this(context, null, 0)

    init {
        orientation = VERTICAL

        iconView = createIconView(context).apply {
            addView(this)
        }

        distanceIndicator = createDistanceIndicator(context).apply {
            addView(this)
        }

        messageView = createMessageView(context).apply {
            addView(this)
        }
    }

    /**
     * Every branch, Hidden included, goes on to the text and refresh steps below, so the message
     * is stored even while the panel is gone. TextOnly hides both the icon and the indicator and
     * leaves only the message.
     */
    fun showState(state: UserGuidanceState, message: String) {
        when (state) {
            UserGuidanceState.Hidden -> visibility = View.GONE
            UserGuidanceState.TapAnywhere -> {
                visibility = View.VISIBLE
                iconView.visibility = View.VISIBLE
                distanceIndicator.visibility = View.GONE
                iconView.setImageResource(R.drawable.sc_ic_tap_anywhere)
            }

            UserGuidanceState.TextOnly -> {
                visibility = View.VISIBLE
                iconView.visibility = View.GONE
                distanceIndicator.visibility = View.GONE
            }

            UserGuidanceState.MoveCloser -> {
                visibility = View.VISIBLE
                iconView.visibility = View.GONE
                distanceIndicator.visibility = View.VISIBLE
                distanceIndicator.setIcons(
                    R.drawable.sc_ic_move_closer_top,
                    R.drawable.sc_ic_move_closer_mid,
                    R.drawable.sc_ic_move_closer_bot
                )
            }

            UserGuidanceState.MoveAway -> {
                visibility = View.VISIBLE
                iconView.visibility = View.GONE
                distanceIndicator.visibility = View.VISIBLE
                distanceIndicator.setIcons(
                    R.drawable.sc_ic_move_away_top,
                    R.drawable.sc_ic_move_away_mid,
                    R.drawable.sc_ic_move_away_bot
                )
            }
        }

        messageView.text = message
        // Runs after any setIcons call above, so the indicator is refreshed with the icons of the
        // current state.
        distanceIndicator.refresh()
    }

    /**
     * Passes an empty message, because Hidden still writes the text and would otherwise keep the
     * old message.
     */
    fun hide() {
        showState(UserGuidanceState.Hidden, "")
    }

    private fun createIconView(context: Context): ImageView {
        val iconView = ImageView(context)
        val iconParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        iconParams.bottomMargin = 10.pxFromDp()
        iconView.layoutParams = iconParams
        // Sets the gravity of this LinearLayout, not of the icon, which centers every child. It is
        // applied here as a side step of building the icon view.
        gravity = Gravity.CENTER
        iconView.adjustViewBounds = true
        return iconView
    }

    private companion object {

        /**
         * Computed by LabelWidthProvider on first use and then shared by every GuidanceView, since
         * it lives in the companion.
         */
        private val labelWidth: Int by lazy(LabelWidthProvider)

        /**
         * Uses the same 10 dp bottom margin and centering as the icon, so the icon and the
         * indicator line up in one column.
         */
        private fun createDistanceIndicator(context: Context): ViewBinder {
            val distanceIndicator = ViewBinder(context)
            val indicatorParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            indicatorParams.bottomMargin = 10.pxFromDp()
            distanceIndicator.layoutParams = indicatorParams
            distanceIndicator.gravity = Gravity.CENTER
            return distanceIndicator
        }

        private fun createMessageView(context: Context): TextView {
            val messageView = TextView(context)
            // A fixed width from labelWidth makes long text wrap to two lines and then end in an
            // ellipsis, instead of widening the panel.
            val messageParams = LinearLayout.LayoutParams(labelWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These margins are given in raw pixels, without pxFromDp, unlike the dp-converted
            // margins of the other children.
            messageParams.marginStart = 48
            messageParams.marginEnd = 48
            messageView.maxLines = 2
            messageView.ellipsize = TextUtils.TruncateAt.END
            messageView.layoutParams = messageParams
            messageView.gravity = Gravity.CENTER
            messageView.style()
            return messageView
        }
    }
}
