/*
 * Routes LiveData emissions to an AddProductActivity, with caseId choosing how each emitted value
 * is cast and handled, so one class can observe several streams. Case 0 takes an Order, swaps in
 * the scan fragment or the product list, may show a one-time call prompt and updates the toolbar.
 * Cases 1 and 2 take a Resource of products and refill the activity's products list. Cases 3 and 4
 * finish picking on success, and any other caseId stores order analytics details. Error resources
 * go to the activity's handleError, and other statuses are ignored.
 */
package app.components

import android.support.v4.media.session.b_2
import androidx.lifecycle.Observer
import callbacks.BottomSheetCallback
import dialogs.BottomSheetMessageDialog
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Product
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import prefs.PreferenceEditor
import app.model.resource.Resource
import resource.Status
import app.scan.BarcodeScanFragment
import strings.StringConcat
import styles.BottomSheetStyle

class AddProductObserver(
    @JvmField val activity: AddProductActivity,
    @JvmField val caseId: Int
) : Observer<Any?> {
    /**
     * Each branch casts t to the type its stream emits, so an instance must be registered with the
     * caseId that matches its stream, or the cast throws ClassCastException.
     */
    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                val order = t as Order
                activity.currentOrder = order
                // Comparing the nullable flag with true treats null as false, so a null
                // showBarcode leads to the product list.
                if (order.showBarcode == true) {
                    activity.replaceFragment(R.id.mainFragment, BarcodeScanFragment())
                } else {
                    activity.showOrderProductsFragment()
                }
                if(activity.currentOrder.allowCall) {
                    // The prompt shows at most once per order ID. The stored flag reads as false
                    // when it is absent, and it is written as "true" before the dialog opens, so
                    // later Order emissions for the same order skip this block.
                    if (activity.hasOldProduct() && !java.lang.Boolean.parseBoolean(
                            b_2.sharedPreferences.getString(
                                StringConcat.concat(activity.currentOrder.orderID, "order_customer_called_"),
                                "false"
                            )
                        )
                    ) {
                        val calledKey = StringConcat.concat(activity.currentOrder.orderID, "order_customer_called_")
                        val calledValue = true.toString()
                        val editor = b_2.sharedPreferences.edit() as PreferenceEditor
                        editor.putString(calledKey, calledValue)
                        editor.apply()
                        val title = activity.getString(R.string.oops_fill_and_clear)
                        val consumerName = activity.currentOrder.consumerName
                        val message = activity.getString(R.string.picker_must_call)
                        var icon: Int? = R.drawable.ic_phone_call
                        val callback = BottomSheetCallback(6, activity)
                        val style = BottomSheetStyle.None
                        val dialog = BottomSheetMessageDialog()
                        dialog.title = title
                        dialog.subtitle = null
                        dialog.consumerName = consumerName
                        dialog.message = message
                        dialog.buttonText = null
                        dialog.dismissible = true
                        dialog.callback = callback
                        dialog.dismissCallback = null
                        dialog.icon = icon
                        dialog.style = style
                        dialog.show(
                            activity.supportFragmentManager,
                            "BottomSheetMessageFragment"
                        )
                    }
                }
                // Safe calls skip both toolbar updates when binding is null.
                activity.binding?.toolbar?.setAlphaNumber(activity.currentOrder.orderID)
                activity.binding?.toolbar?.setTitle(activity.currentOrder.orderTitle)
            }
            1 -> {
                val response = t as Resource<*>
                when (response.status) {
                    Status.SUCCESS -> {
                        val products = response.data as List<Product>
                        // Clearing and refilling keeps the same list instance the activity already
                        // holds, so updateProductsList works on the new contents.
                        activity.products.clear()
                        activity.products.addAll(products)

                        activity.updateProductsList()

                        // A single hit opens its details directly, while zero or several hits (for
                        // example 0 or 3 products) both refresh the search results.
                        if (activity.products.size == 0) {
                            activity.refreshSearchResults()
                        } else if (activity.products.size == 1) {
                            activity.showProductDetails(activity.products[0])
                        } else {
                            activity.refreshSearchResults()
                        }
                    }
                    Status.ERROR -> activity.handleError(response.code, response.message)
                    else -> {}
                }
            }
            2 -> {
                val response = t as Resource<*>
                when (response.status) {
                    Status.SUCCESS -> {
                        val products = response.data as List<Product>
                        activity.products.clear()
                        activity.products.addAll(products)

                        activity.updateProductsList()
                        // Unlike case 1, a single result here still goes to the search results
                        // instead of opening its details.
                        activity.refreshSearchResults()
                    }
                    Status.ERROR -> activity.handleError(response.code, response.message)
                    else -> {}
                }
            }
            3 -> {
                val response = t as Resource<*>
                when (response.status) {
                    Status.SUCCESS -> {
                        // Cases 3 and 4 are handled identically.
                        activity.finishPicking()
                    }
                    Status.ERROR -> activity.handleError(response.code, response.message)
                    else -> {}
                }
            }
            4 -> {
                val response = t as Resource<*>
                when (response.status) {
                    Status.SUCCESS -> {
                        activity.finishPicking()
                    }
                    Status.ERROR -> activity.handleError(response.code, response.message)
                    else -> {}
                }
            }
            else -> {
                val details = t as AmplitudeOrderDetails
                activity.amplitudeOrderDetails = details
                // details is the same object just stored on the activity, so this count is also
                // visible through activity.amplitudeOrderDetails.
                details.mergedOrdersCount = activity.mergedOrdersCount
            }
        }
    }
}
