package app.click

import app.core.CodeInputBinding
import app.core.MultiHandler
import app.data.dao.OrderProductDaoImpl
import app.drarilix.DrariLixFragment
import app.orders.manualreason.ManualReasonFragment
import app.viewmodel.StatusViewModel
import bindings.InvoiceAdjustmentBinding
import databinding.OrDeliveryLayoutBinding
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity

/*
 * The views and values that ClickHandler reads under other names than their classes give them.
 */

/** Kind 0: the code field of a code input. */
val CodeInputBinding.editText: Any? get() = codeField

/** Kind 6: the card form's CVV field. */
val OrderProductDaoImpl.converter: Any? get() = converters

/** Kind 6: the payment card page's view model, made on first use. */
val DrariLixFragment.viewModelLazy: Lazy<*> get() = viewModel

/** Kind 10: the dev screen's fields: user, database number, password, and the test certificate switch. */
val OrDeliveryLayoutBinding.converter: Any? get() = etvUser
val OrDeliveryLayoutBinding.updateFlagStatement: Any? get() = etvDbNumber
val OrDeliveryLayoutBinding.markPickedStatement: Any? get() = etvPassword
val OrDeliveryLayoutBinding.clearStatement: Any? get() = swIsTestCert

/** Kind 12: the loose product's total weight field. */
val databinding.OrderProductDetailsBinding.weightInput: Any? get() = totalInput

/** Kind 13: the manual reason screen's activity and its "no reason" info and reason text field. */
val ManualReasonFragment.detailsActivity: OrderProductDetailsActivity? get() = activity

/** Kind 12: the price step's activity. */
val orderdetails.OrderProductDetailsFragment.detailsActivity: OrderProductDetailsActivity? get() = activity
val bindings.OrderProductDetailsBinding.noReasonInfo: Any? get() = secondView
val bindings.OrderProductDetailsBinding.reasonInput: Any? get() = thirdView

/** Kinds 12 and 13: the product and order the details screen shows, and its analytics details. */
fun OrderProductDetailsActivity.currentProduct(): OrderProduct = product
fun OrderProductDetailsActivity.currentOrder(): Order = order
val OrderProductDetailsActivity.amplitudeOrderDetails: AmplitudeOrderDetails? get() = amplitudeDetails

/** Kind 15: the invoice adjustment's amount and comment fields, and the view model's invoice calls. */
val InvoiceAdjustmentBinding.firstInput: Any? get() = amountInput
val InvoiceAdjustmentBinding.secondInput: Any? get() = commentInput
val StatusViewModel.repository: MultiHandler get() = handle

/** Kind 25: the decline screen's free-text form; its second slot is the reason field. */
val bindings.ActivityBinding.reasonInput: Any? get() = secondView
