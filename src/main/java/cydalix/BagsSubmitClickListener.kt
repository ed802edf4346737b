/*
 * Handles clicks on a CydaLixActivity screen. Kind 0 checks and submits a bag count, and any other
 * kind adds a receipt image. For kind 0, if there are no receipt images, the info view is shown
 * and nothing else happens. Otherwise the order's process type and stored bag count decide one of
 * two paths: the step just advances (finishOrder on the final step, openNextStep before it), or a
 * bag-count job is launched on the IO dispatcher through the view model's repository. That job
 * reports back through ViewModelResultHandler with code 0.
 */
package cydalix

import android.view.View
import android.widget.EditText
import concurrency.CoroutineLauncher
import concurrency.IoDispatchers
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.requestBodies.AddBagsRequestBody
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity
import eu.garlatra.picker.view.customVews.CustomInfoView
import app.remote2.AddBagsJob

/**
 * kind 0 means submit bags; 1 and every other value go to addReceiptImage.
 */
class BagsSubmitClickListener(
    val activity: CydaLixActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Inside this block, receiptImageViews, binding, order, isFinalStep and the step methods
        // all resolve against the activity.
        with(activity)
        {
            when (kind) {
                0 -> {
                    val size = receiptImageViews.size
                    // At least one receipt image is required; with 0 images control goes to the
                    // branch that shows the info view.
                    if (size > 0) {
                        // Hides the info view that an earlier click with no images may have shown.
                        val infoView: View? = binding?.infoView as CustomInfoView?
                        infoView?.visibility = View.GONE
                        val currentOrder: Order? = order
                        if (currentOrder != null) {
                            val orderProcessType = currentOrder.orderProcessType
                            // process type 2 goes on without checking the bag count
                            if (orderProcessType != null && 2 == orderProcessType) {
                                // The early returns keep this path from reaching the bag input
                                // parsing below.
                                if (isFinalStep) {
                                    finishOrder()
                                    return
                                }
                                openNextStep()
                                return
                            }
                        }
                        // When the activity's isEnabled is false, the bag input is never parsed.
                        if (!isEnabled) {
                            submitWithoutBags()
                        } else {
                            val inputBinding = binding
                            // parseInt throws NumberFormatException on empty or non-numeric text;
                            // such input leaves the step unsubmitted.
                            val parsedCount = try {
                                // If binding is null, the argument becomes the text "null", which
                                // fails to parse and leads to validateInput.
                                Integer.parseInt(
                                    (if (inputBinding != null) (inputBinding.bagsInput as EditText).text else null).toString(),
                                )
                            } catch (e: NumberFormatException) {
                                validateInput()
                                return
                            }
                            val orderForBags: Order? = order
                            if (orderForBags != null) {
                                val bagCount = orderForBags.bagCount
                                // Example: stored bagCount 3 and input "3" skip the request and
                                // advance the step; input "4", or a null bagCount, falls through
                                // to the request.
                                if (bagCount != null && bagCount == parsedCount) {
                                    if (isFinalStep) {
                                        finishOrder()
                                        return
                                    }
                                    openNextStep()
                                    return
                                }
                            }
                            showLoading()
                            val receiptViewModel = viewModel
                            val currentOrderId = orderId
                            val handler = ViewModelResultHandler(receiptViewModel, 0)
                            val repository = receiptViewModel.repository
                            val body = AddBagsRequestBody(currentOrderId, parsedCount)
                            // Stores the new job in repository.second, replacing whatever job it
                            // held before.
                            repository.second = CoroutineLauncher.launch(
                                CoroutineLauncher.scope(IoDispatchers.IO),
                                null,
                                null,
                                AddBagsJob(repository, currentOrderId, parsedCount, body, handler, null),
                                3,
                            )
                        }
                    } else {
                        val infoView: View? = binding?.infoView as CustomInfoView?
                        infoView?.visibility = View.VISIBLE
                    }
                }
                1 -> addReceiptImage()
                else -> addReceiptImage()
            }
        }
    }

}
