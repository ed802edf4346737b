/*
 * Builds the bottom sheet's layout in code from public fields that callers set before the sheet is
 * shown, either directly, through create, or through the alias properties. onCreateView reads
 * those fields once to build a vertical LinearLayout. The text, icon, cancelable and style fields
 * survive recreation through the saved-state bundle, but the lambdas do not, so after recreation
 * they are null unless set again. closedByButton decides whether onDismiss runs onClose.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.BottomSheetStyle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with an optional icon, a title, a subtitle, a message and up to two buttons.
 * A button click runs its action and closes the sheet; closing the sheet any other way runs onClose.
 * With cancelable false the sheet can only be left through its buttons.
 */
open class BottomSheetMessageFragment : BottomSheetDialogFragment() {
    var title: String? = null
    var subtitle: String? = null
    var consumerName: String? = null
    var message: String? = null
    var buttonText: String? = null
    var secondaryButtonText: String? = null
    var iconRes: Int? = null
    var cancelable: Boolean = true
        /**
         * The JVM setter is renamed because the default name setCancelable would clash with
         * DialogFragment's own setCancelable(boolean).
         */
        @JvmName("setCancelableOption") set
    var onButtonClick: (() -> Unit)? = null
    var onSecondaryButtonClick: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var style: BottomSheetStyle = BottomSheetStyle.None

    // The names some callers set the same fields by.
    var primaryButtonText by this::buttonText
    var positiveText by this::buttonText
    var negativeText by this::secondaryButtonText
    var icon by this::iconRes
    var dismissible by this::cancelable
    var closable by this::cancelable
    var callback by this::onButtonClick
    var buttonListener by this::onButtonClick
    var positiveAction by this::onButtonClick
    var secondaryButtonListener by this::onSecondaryButtonClick
    var negativeAction by this::onSecondaryButtonClick
    var dismissCallback by this::onClose
    var dismissListener by this::onClose
    var messageType by this::style

    /**
     * A button click sets this before dismissing, so onDismiss skips onClose. It is never reset
     * and is not saved in the bundle.
     */
    private var closedByButton = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            title = it.getString("title")
            subtitle = it.getString("subtitle")
            consumerName = it.getString("consumerName")
            message = it.getString("message")
            buttonText = it.getString("buttonText")
            secondaryButtonText = it.getString("secondaryButtonText")
            // getInt returns 0 for a missing key, so the key is checked first; this keeps a sheet
            // without an icon at null rather than resource id 0.
            iconRes = if (it.containsKey("iconRes")) it.getInt("iconRes") else null
            cancelable = it.getBoolean("cancelable", cancelable)
            // The default covers only a missing or null entry. valueOf throws
            // IllegalArgumentException for a stored name that matches no BottomSheetStyle
            // constant.
            style = BottomSheetStyle.valueOf(it.getString("style", style.name))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("subtitle", subtitle)
        outState.putString("consumerName", consumerName)
        outState.putString("message", message)
        outState.putString("buttonText", buttonText)
        outState.putString("secondaryButtonText", secondaryButtonText)
        iconRes?.let { outState.putInt("iconRes", it) }
        outState.putBoolean("cancelable", cancelable)
        outState.putString("style", style.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Copied on each view creation, so changing cancelable after the view exists only takes
        // effect when the view is built again.
        isCancelable = cancelable
        val context = requireContext()
        // Converts 16dp to pixels: at density 2.0 this gives 32 px, and toInt truncates any
        // fraction.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(padding, padding, padding, padding)

        iconRes?.let {
            val icon = ImageView(context)
            icon.setImageResource(it)
            root.addView(icon)
        }
        addText(root, title, 20f)
        addText(root, subtitle, 16f)
        addText(root, consumerName, 16f)
        // In Bullet style, blank lines are dropped and each remaining line is trimmed and prefixed
        // with a bullet. For example, "a\n\n b " shows as "• a" and "• b". An all-blank message
        // becomes empty, and addText skips it.
        val shownMessage = if (style == BottomSheetStyle.Bullet) {
            message?.lines()?.filter { it.isNotBlank() }?.joinToString("\n") { "\u2022 " + it.trim() }
        } else {
            message
        }
        addText(root, shownMessage, 14f)
        // The primary button is always added and falls back to the platform OK text. Its action is
        // a lambda that reads onButtonClick at click time, so a callback assigned after the view
        // is built still runs.
        addButton(root, buttonText ?: getString(android.R.string.ok)) { onButtonClick }
        secondaryButtonText?.let { addButton(root, it) { onSecondaryButtonClick } }
        return root
    }

    private fun addText(root: LinearLayout, text: String?, size: Float) {
        // Null or empty text adds no view, so unset fields leave no gap.
        if (text.isNullOrEmpty()) return
        val view = TextView(root.context)
        view.text = text
        view.textSize = size
        view.gravity = Gravity.CENTER
        root.addView(view)
    }

    private fun addButton(root: LinearLayout, text: String, action: () -> (() -> Unit)?) {
        val button = Button(root.context)
        button.text = text
        button.setOnClickListener {
            // Set before dismiss(), so the flag is already true whenever onDismiss runs.
            closedByButton = true
            dismiss()
            action()?.invoke()
        }
        root.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        if (!closedByButton) {
            // Any dismissal not started by a button, such as back or an outside tap while
            // cancelable, runs onClose here.
            onClose?.invoke()
        }
    }

    companion object {
        /**
         * Sets only the fields it takes; subtitle and consumerName stay null unless set on the
         * returned fragment. Nothing goes into arguments, so these values survive recreation only
         * through onSaveInstanceState.
         */
        fun create(
            title: String?,
            message: String?,
            buttonText: String?,
            secondaryButtonText: String? = null,
            cancelable: Boolean = true,
            confirmAction: (() -> Unit)? = null,
            secondaryAction: (() -> Unit)? = null,
            closeAction: (() -> Unit)? = null,
            iconRes: Int? = null,
            style: BottomSheetStyle = BottomSheetStyle.None
        ): BottomSheetMessageFragment = BottomSheetMessageFragment().also {
            it.title = title
            it.message = message
            it.buttonText = buttonText
            it.secondaryButtonText = secondaryButtonText
            it.cancelable = cancelable
            it.onButtonClick = confirmAction
            it.onSecondaryButtonClick = secondaryAction
            it.onClose = closeAction
            it.iconRes = iconRes
            it.style = style
        }
    }
}
