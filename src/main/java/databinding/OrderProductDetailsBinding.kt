package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.view.customVews.CustomOrderProductDetailsInfoPart
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

/**
 * Binding of the product details screen's steps, in two shapes chosen by the constructor: kind 5
 * the actions step (remove, substitute, flag, substitute from list, pick and the product card),
 * kind 7 the price edit step (confirm button, product card, quantity, price and total inputs).
 * The slots of the other shape are never set, so reading one throws.
 */
class OrderProductDetailsBinding : ViewBinding {
    val rootView: LinearLayout
    val kind: Int

    lateinit var removeButton: View
    lateinit var substituteButton: View
    lateinit var flagButton: View
    lateinit var substituteListButton: View
    lateinit var pickButton: View
    lateinit var infoPart: View

    lateinit var button: Button
    lateinit var part: CustomOrderProductDetailsInfoPart
    lateinit var quantityInput: CustomTextInputEditText
    lateinit var priceInput: CustomTextInputEditText
    lateinit var totalInput: CustomTextInputEditText

    constructor(
        rootView: LinearLayout, removeButton: View, substituteButton: View, flagButton: View,
        substituteListButton: View, pickButton: View, infoPart: View, kind: Int,
    ) {
        this.rootView = rootView
        this.kind = kind
        this.removeButton = removeButton
        this.substituteButton = substituteButton
        this.flagButton = flagButton
        this.substituteListButton = substituteListButton
        this.pickButton = pickButton
        this.infoPart = infoPart
    }

    constructor(
        rootView: LinearLayout, button: Button, part: CustomOrderProductDetailsInfoPart,
        quantityInput: CustomTextInputEditText, priceInput: CustomTextInputEditText,
        totalInput: CustomTextInputEditText, kind: Int,
    ) {
        this.rootView = rootView
        this.kind = kind
        this.button = button
        this.part = part
        this.quantityInput = quantityInput
        this.priceInput = priceInput
        this.totalInput = totalInput
    }

    override fun getRoot(): View = rootView
}
