package app.click

import android.content.Intent
import android.support.v4.media.session.b_2
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.google.android.material.datepicker.m_2
import com.google.android.material.switchmaterial.SwitchMaterial
import com.belritra.datacapture.barcode.spark.ui.SparkScanView
import com.belritra.datacapture.core.internal.module.ui.control.ToggleImageButton

import eu.garlatra.domain.requestBodies.AddDrariLixRequestBody
import eu.garlatra.domain.requestBodies.ConsumerRequestRequestBody
import eu.garlatra.domain.requestBodies.EditInvoiceRequestBody
import eu.garlatra.picker.view.activities.aDevActvity.ADevActivity
import eu.garlatra.picker.view.activities.invoice.invoiceAdjustment.InvoiceAdjustmentActivity
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import eu.garlatra.picker.view.activities.orders.chat.ChatActivity
import eu.garlatra.picker.view.activities.orders.consumerRequest.ConsumerRequestActivity
import eu.garlatra.picker.view.activities.orders.declineReason.DeclineReasonActivity
import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity
import eu.garlatra.picker.view.customVews.CustomInfoView
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

import app.chat.OrderAlphaDialog
import app.scan.BarcodeScanFragment
import app.permission.AmplitudeEvents
import consumer.ConsumerRequestViewModel
import coroutines.CoroutineBuilders
import coroutines.CoroutineDispatchers
import datedialog.DateController
import app.gesture.ClearableInputView
import app.gesture.PasswordField
import app.gesture.PopupState
import drarilix.DrariLixCallback
import app.drarilix.DrariLixFragment
import drarilix.DrariLixViewModel
import forgotpassword.ForgotPasswordFragment
import app.format.FormatKt
import hosts.UrlConfig
import app.ui.views.FocusUtils
import app.viewmodel.StatusViewModel
import keys.PreferenceKeys
import app.callbacks.DispatchLambda
import app.orders.manualreason.ManualReasonFragment
import modules.ModuleConnection
import navigation.BackPressedDispatcher
import app.order.ui.OrderFragment
import preferences.AppPreferencesEditor
import pricedetails.OrderProductDetailsFragment
import orderdetails.PriceEditViewModel
import productfilter.OptionViewHolder
import productfilter.ProductFilterFragment
import productfilter.ProductFilterHolder
import quantity.QuantitySheet
import app.remote2.AddDrariLixTask
import app.remote2.ConsumerRequestCoroutine
import app.remote2.EditInvoiceContinuation
import selection.SelectionParameters
import selection.SelectionParametersBuilder
import app.core.CodeInputBinding
import app.shimmer.ShimmerBuilder

/**
 * A single listener class serves many views: type picks the branch and target must be the class
 * that branch casts to, or the cast throws. Any type not listed falls through to the final branch,
 * which expects an OptionViewHolder.
 */
class ClickHandler(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        val amplitude = AmplitudeEvents
        when (type) {
            0 -> ((target as CodeInputBinding).editText as EditText).apply {
                // The keyboard is only requested when focus was actually taken.
                if (requestFocus()) {
                    FocusUtils.controllerFor(this)?.also {
                        val imm = it.controller
                        imm.showKeyboard()
                    }
                }
            }
            1 -> (target as BackPressedDispatcher).onBackPressed()
            2 -> {
                val sheet = target as OrderAlphaDialog
                sheet.dismiss()
            }
            3 -> (target as DateController).dismissDialog()
            4 -> (target as ForgotPasswordFragment).let {
                // The reset email is only sent when the email input validates.
                if ((it.binding!!.emailInput as CustomTextInputEditText).validate()) {
                    it.forgotPasswordActivity?.sendResetEmail((it.binding!!.emailInput as CustomTextInputEditText).getInputText())
                }
            }
            // Toggles the view and tracks an event named for the new state: "DetailsClosed" when
            // hiding, "DetailsOpened" when showing.
            5 -> (target as View).let {
                if (it.visibility == View.VISIBLE) {
                    amplitude.getInstance()
                    amplitude.getInstance()
                    AmplitudeEvents.trackPerformanceDashboard("DetailsClosed")
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    amplitude.getInstance()
                    amplitude.getInstance()
                    AmplitudeEvents.trackPerformanceDashboard("DetailsOpened")
                }
            }
            6 -> (target as DrariLixFragment).apply {
                // Each field is validated into its own value before they are combined, so every
                // field is checked even when an earlier one fails.
                val isFour = (binding!!.updateFlagStatement as CustomTextInputEditText).validate()
                val isValidDate = (binding!!.markPickedStatement as CustomTextInputEditText).validate()
                val isCVCValid = (binding!!.converter as CustomTextInputEditText).validate()
                if (isFour && isValidDate && isCVCValid) {
                    hostActivity().showLoading()
                    val s1 = (binding!!.markPickedStatement as CustomTextInputEditText).getInputText().substring(0, 3)
                    val s2 = (binding!!.markPickedStatement as CustomTextInputEditText).getInputText().substring(3, 5)
                    // The expiry text is split around the separator and the century is inserted,
                    // so "12/27" gives "12/" and "27", then "12/2027". It relies on validation
                    // having passed, since shorter text makes substring throw.
                    val ExpirationDate = "$s1" + 20 + s2
                    val viewModel = viewModelLazy.value as DrariLixViewModel
                    val cardNumber = (binding!!.updateFlagStatement as CustomTextInputEditText).getInputText()
                    // Only the last four characters of the card number go into the request body,
                    // e.g. 16 digits keep digits 13 to 16.
                    val lastFour = cardNumber.substring((binding!!.updateFlagStatement as CustomTextInputEditText).getInputText().length - 4)
                    val cvv = (binding!!.converter as CustomTextInputEditText).getInputText()
                    val callback = DrariLixCallback(viewModel, 0)
                    val repository = viewModel.repository
                    val body = AddDrariLixRequestBody(lastFour, cvv, ExpirationDate)
                    // Sends the card on a background scope and reports back through the callback
                    CoroutineBuilders.launch(
                        CoroutineBuilders.scopeOf(CoroutineDispatchers.background),
                        null,
                        null,
                        AddDrariLixTask(repository, body, callback, null),
                        3
                    )
                }
            }
            // Clears the text and then the view's own input state, only when an input view exists.
            7 -> (target as ClearableInputView).apply {
                input?.let {
                    it.text?.clear()
                    clearInput()
                }
            }
            8 -> (target as PopupState).dismissPopup()
            9 -> {
                val field = target as PasswordField
                val textView = field.textView
                if (textView != null) {
                    // Changing the transformation method can move the cursor, so the selection end
                    // is saved and restored. It is -1 when there is no selection, which the check
                    // below skips.
                    val currentSelection = textView.selectionEnd
                    val current = field.textView
                    // Toggles between masked and plain text: a masked field is shown plainly,
                    // anything else is masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        field.textView!!.transformationMethod = null
                    } else {
                        field.textView!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (currentSelection >= 0) {
                        field.textView!!.setSelection(currentSelection)
                    }
                    field.refreshState()
                }
            }
            10 -> (target as ADevActivity).apply {
                // Both inputs must be non-empty, or only the toast is shown and nothing is saved.
                if ((binding?.converter as CustomTextInputEditText?)?.getInputText().isNullOrEmpty() ||
                    (binding?.markPickedStatement as CustomTextInputEditText?)?.getInputText().isNullOrEmpty()
                )
                    Toast.makeText(
                        this@apply,
                        getString(2131951719),
                        Toast.LENGTH_SHORT
                    ).show()
                else {
                    b_2.z(this@apply, binding?.converter as CustomTextInputEditText?)
                    // The prefix joins the two inputs and ends with a slash, e.g. "a" and "b" give
                    // "ab/".
                    val prefix = "${(binding?.converter as CustomTextInputEditText?)?.getInputText()}" +
                        "${(binding?.updateFlagStatement as CustomTextInputEditText?)?.getInputText()}/"
                    UrlConfig.setUrl(prefix, "${(binding?.markPickedStatement as CustomTextInputEditText?)?.getInputText()}/")
                    // The switch state is stored as the string "true" or "false"; an absent switch
                    // counts as false.
                    val isChecked = ((binding?.clearStatement as SwitchMaterial?)?.isChecked == true).toString()
                    val editor = b_2.b.edit() as AppPreferencesEditor
                    editor.putString("pref_dev_host_PREFIX", isChecked)
                    editor.apply()
                    showSplashThenHide()
                }
            }
            11 -> {
                val fragment = target as OrderFragment
                // With two or more merged orders the picker sheet is shown first; with fewer, the
                // add-item screen opens directly for the current order.
                if (fragment.mActivity.mergedOrderIds.size >= 2) {
                    val dialog = fragment.selectionState
                    if (dialog != null) {
                        val orderIds = fragment.mActivity.mergedOrderIds
                        val orderNames = fragment.mActivity.mergedOrderNames
                        // Both lists are cleared before refilling, so reopening the sheet never
                        // duplicates entries, and ids and names stay index-aligned.
                        dialog.labels.clear()
                        dialog.values.clear()
                        dialog.values.addAll(orderNames)
                        dialog.labels.addAll(orderIds)
                    }
                    fragment.selectionState?.show(fragment.childFragmentManager, "BottomAddItemFragment")
                } else {
                    val orderActivity = fragment.mActivity
                    orderActivity.openAddProduct(-1L, -1L, fragment.mActivity.orderId!!, "")
                }
            }
            12 -> (target as OrderProductDetailsFragment).apply {
                var isLoose = false
                detailsActivity?.let {
                    val product = it.currentProduct()
                    isLoose = product.isLoose == true
                }
                if (isLoose) {
                    // Loose products are checked on the weight input and other products on the
                    // price input; both an empty value and a parsed 0.0 stop here.
                    if ((binding!!.weightInput as CustomTextInputEditText).getInputText().trim().toString().isEmpty()) {
                        hostActivity().showError("Price must be higher then 0")
                        // This return leaves onClick entirely, so no request is sent after an
                        // error.
                        return
                    }
                    if (FormatKt.parseAmount((binding!!.weightInput as CustomTextInputEditText).getInputText()) == 0.0) {
                        hostActivity().showError("Price must be higher then 0")
                        return
                    }
                } else {
                    if ((binding!!.priceInput as CustomTextInputEditText).getInputText().trim().toString().isEmpty()) {
                        hostActivity().showError("Price must be higher then 0")
                        return
                    }
                    if (FormatKt.parseAmount((binding!!.priceInput as CustomTextInputEditText).getInputText()) == 0.0) {
                        hostActivity().showError("Price must be higher then 0")
                        return
                    }
                }
                // Quantity must be non-empty and parse to a non-zero integer, otherwise the
                // quantity error below is shown.
                if ((binding!!.quantityInput as CustomTextInputEditText).getInputText().trim().toString().isNotEmpty() &&
                    Integer.parseInt((binding!!.quantityInput as CustomTextInputEditText).getInputText()) != 0
                ) {
                    quantity = Integer.parseInt((binding!!.quantityInput as CustomTextInputEditText).getInputText())
                    amount = FormatKt.parseAmount((binding!!.priceInput as CustomTextInputEditText).getInputText())
                    // The total is only replaced when weight text exists; otherwise it keeps its
                    // previous value.
                    if ((binding!!.weightInput as CustomTextInputEditText).getInputText().length > 0) {
                        total = FormatKt.parseAmount((binding!!.weightInput as CustomTextInputEditText).getInputText())
                    }
                    hostActivity().showLoading()
                    val viewModel = viewModelLazy.value as PriceEditViewModel
                    val productId = detailsActivity?.currentProduct()?.id!!
                    val specialPrice = detailsActivity?.currentProduct()?.specialPrice
                    val orderId = detailsActivity?.currentOrder()?.orderID!!
                    viewModel.repository.editProduct(
                        amount,
                        quantity,
                        productId,
                        total,
                        specialPrice,
                        orderId,
                        { DispatchLambda(19, viewModel)(it) }
                    )
                    // Returns so that the quantity error below is only reached when the quantity
                    // check fails.
                    return
                }
                hostActivity().showError("Quantity must be higher then 0")
            }
            13 -> (target as ManualReasonFragment).apply {
                // reasonId is -1 when no reason has the selected name, which shows the no-reason
                // info instead of picking.
                val reasonId = reasons.firstOrNull { it.name == selectedReasonName }?.id ?: -1
                when {
                    reasonId == -1 -> {
                        (binding!!.noReasonInfo as CustomInfoView).visibility = View.VISIBLE
                    }
                    // Reasons that need free text pick only after the text validates; a failed
                    // validation is still tracked, with a different state.
                    selectedReason.inputReason -> {
                        if ((binding!!.reasonInput as CustomTextInputEditText).validate())
                        {
                            detailsActivity?.reasonText = (binding!!.reasonInput as CustomTextInputEditText).getInputText()
                            detailsActivity?.reasonId = reasonId
                            detailsActivity?.onPickClick()
                            amplitude.getInstance()
                            val orderProductId = detailsActivity?.currentProduct()?.orderProductID
                            amplitude.getInstance()
                            AmplitudeEvents.trackBarcodeDoesNotScan(detailsActivity?.amplitudeOrderDetails, orderProductId, "Success")
                        }
                        else
                        {
                            amplitude.getInstance()
                            val orderProductId = detailsActivity?.currentProduct()?.orderProductID
                            val state = getString(2131952386)
                            AmplitudeEvents.trackBarcodeDoesNotScan(detailsActivity?.amplitudeOrderDetails, orderProductId, state)
                        }
                    }
                    else -> {
                        detailsActivity?.reasonId = reasonId
                        detailsActivity?.onPickClick()
                        amplitude.getInstance()
                        val orderProductId = detailsActivity?.currentProduct()?.orderProductID
                        amplitude.getInstance()
                        AmplitudeEvents.trackBarcodeDoesNotScan(detailsActivity?.amplitudeOrderDetails, orderProductId, "Success")
                    }
                }
                // Runs on every path, including when no reason matched or the text failed
                // validation.
                b_2.y(hostActivity())
            }
            14 -> (target as QuantitySheet).submitQuantity()
            15 -> (target as InvoiceAdjustmentActivity).apply {
                val isUpdateFlag = binding?.let { (it.firstInput as CustomTextInputEditText).validate() }
                val isMarkPicked = binding?.let { (it.secondInput as CustomTextInputEditText).validate() }
                // Comparing with true treats a null binding as failed validation, so nothing is
                // sent.
                if (isUpdateFlag == true && isMarkPicked == true) {
                    showLoading()
                    val viewModel = viewModelLazy.value as StatusViewModel
                    val first = binding?.let { (it.firstInput as CustomTextInputEditText).getInputText() }.toString()
                    val second = binding?.let { (it.secondInput as CustomTextInputEditText).getInputText() }.toString()
                    val id = invoice.id
                    val callback = DispatchLambda(26, viewModel)
                    val repository = viewModel.repository
                    // The arguments go in the order id, second input, first input.
                    val body = EditInvoiceRequestBody(id, second, first)
                    CoroutineBuilders.launch(
                        CoroutineBuilders.scopeOf(CoroutineDispatchers.background),
                        null,
                        null,
                        EditInvoiceContinuation(repository, body, callback, null),
                        3
                    )
                }
            }
            16 -> (target as m_2).apply {
                o0.isEnabled = q().b != null
                Z.toggle()
                F = if (F == 1) 0 else 1
                w(Z)
                u()
            }
            17 -> SparkScanView.c(target as SparkScanView, v)
            18 -> ToggleImageButton.b(target as ToggleImageButton, v)
            19 -> ((target as BarcodeScanFragment).hostActivity() as AddProductActivity).showOrderProductsFragment()
            20 -> (target as ChatActivity).finish()
            21 -> (target as ConsumerRequestActivity).apply {
                showLoading()
                val viewModel = viewModelLazy.value as ConsumerRequestViewModel
                val requestOrderId = orderId
                val callback = DispatchLambda(29, viewModel)
                val repository = viewModel.repository
                // The request is always sent with true for this order.
                val body = ConsumerRequestRequestBody(requestOrderId, true)
                CoroutineBuilders.launch(
                    CoroutineBuilders.scopeOf(CoroutineDispatchers.background),
                    null,
                    null,
                    ConsumerRequestCoroutine(repository, body, callback, null),
                    3
                )
            }
            22 -> IntercomCarouselActivity.h(target as IntercomCarouselActivity, v)
            23 -> IntercomArticleSearchActivity.i(target as IntercomArticleSearchActivity, v)
            24 -> IntercomArticleSearchActivity.j(target as IntercomActivityArticleSearchBinding, v)
            25 -> (target as DeclineReasonActivity)
                .apply {
                    binding?.apply {
                        val input = reasonInput as CustomTextInputEditText?
                        if (input != null && input.validate()) {
                            // The result code and the "tag_decline_reason" extra are only set when
                            // the input validates; otherwise the screen stays open.
                            setResult(
                                4075,
                                Intent().apply {
                                    putExtra(
                                        "tag_decline_reason",
                                        input.getInputText()
                                    )
                                }
                            )
                            finish()
                        }
                    }
                }
            26 -> (target as DunnesBarcodeScanActivity).apply {
                // Once the page has been opened as many times as there are orders, the flag is
                // stored and the activity ends with result 981 instead of opening another page.
                if (barcodePageOpenedCount == orderIds.size) {
                    // Both branches store the same flag for this order before leaving or moving
                    // on.
                    val key = PreferenceKeys.keyFor(orderId, "order_dunnes_barcode_empty_presses")
                    val editor = b_2.b.edit() as AppPreferencesEditor
                    editor.putString(key, true.toString())
                    editor.apply()
                    setResult(981)
                    finish()
                } else {
                    val key = PreferenceKeys.keyFor(orderId, "order_dunnes_barcode_empty_presses")
                    val editor = b_2.b.edit() as AppPreferencesEditor
                    editor.putString(key, true.toString())
                    editor.apply()
                    // If orderId is missing from orderIds, indexOf gives -1 and the next order
                    // becomes the first one in the list.
                    val index = orderIds.indexOf(orderId)
                    // After the last order the scan starts again from the first one
                    val nextOrderId = if (index == orderIds.size - 1) {
                        (orderIds[0] as Number).toLong()
                    } else {
                        (orderIds[index + 1] as Number).toLong()
                    }
                    // An order id of -1 opens no further page.
                    if (nextOrderId != -1L) {
                        val intent = Intent(
                            this,
                            DunnesBarcodeScanActivity::class.java
                        ).apply {
                            putExtra("tag_order_id", nextOrderId)
                            // The count travels with each new page, so after orderIds.size pages
                            // the branch above ends the loop.
                            putExtra("tag_barcode_page_opened_count", barcodePageOpenedCount + 1)
                            putExtra("tag_order_ids", orderIds)
                        }
                        scanLauncher?.launch(intent)
                    }
                }
            }
            27 -> ProductFilterFragment.onMenuButtonClick(target as ProductFilterFragment)
            28 -> {
                val fragment = (target as ProductFilterHolder).fragment
                val handle = fragment.moduleHandle
                // The selection parameters are only changed when the module handle supports 29;
                // otherwise the dialog stays open.
                if (handle != null && (handle as ShimmerBuilder).isCommandAvailable(29)) {
                    val current = (fragment.moduleHandle as ModuleConnection).getSelectionParameters()
                    val connection = fragment.moduleHandle
                    val builder = SelectionParametersBuilder(current)
                    // The type is cleared before being enabled, so the updated parameters start
                    // from a known state for type 1.
                    builder.clearType(1)
                    builder.enableType(1)
                    val updated = SelectionParameters(builder)
                    (connection as ModuleConnection).setSelectionParameters(updated)
                    val string = fragment.resources.getString(2131951764)
                    // Records the filter label for position 1 of the section adapter.
                    fragment.mSectionAdapter.trackFiltered[1] = string
                    fragment.mBottomDialog1.dismiss()
                }
            }
            else -> (target as OptionViewHolder).apply {
                // Position 0 selects sort, 1 selects filter, and any other row only dismisses the
                // dialog.
                when (bindingAdapterPosition) {
                    0 -> fragment.selectOption(fragment.sortOption, fragment.anchorView)
                    1 -> fragment.selectOption(fragment.filterOption, fragment.anchorView)
                    else -> fragment.mBottomDialog1.dismiss()
                }
            }
        }
    }
}
