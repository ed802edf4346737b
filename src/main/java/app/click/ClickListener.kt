/*
 * Handles clicks for many unrelated views, with kind choosing the behaviour: kinds 0 to 13 each
 * have a branch and every other value opens product details. Each branch casts primary and
 * secondary to the types it needs, so the creator must pair kind with matching objects or the
 * click throws ClassCastException. Most branches pass the clicked item on to a callback, activity
 * or fragment reached through adapter fields. A few keep state across clicks: the shared password
 * flag, the zoom activity's tap flag, and the dashboard's ratings offset and date selection.
 */
package app.click

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.KeyboardUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.bar.NoticeBar
import app.callbacks.DispatchLambda
import app.categories.CategoryClickListener
import app.dashboard.PerformanceDashboardFragment
import app.dates.DateController
import app.dialogs.DialogEventListener as DialogListener
import app.dispatch.RunnableTask
import app.main.listeners.PickerCallbacks
import app.mapping.Mapper
import app.models.CustomerRequest
import app.orders.BundleFragment
import app.orders2.MultiViewAdapter
import app.orders2.OrderListAdapter
import app.orders2.OrderListAdapter2
import app.orders2.OrderProductListener
import app.permission.ActivityTask
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import app.permission.AnalyticsScreen
import app.products.ProductsFragment
import app.refs.ChatViewRef
import app.ui2.BranchProductsFragment
import com.otaliastudios.zoom.ZoomImageView
import eu.garlatra.domain.models.Category
import eu.garlatra.domain.models.Invoice
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderBundle
import eu.garlatra.domain.models.Product
import eu.garlatra.domain.models.dashboard.DashboardDate
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import eu.garlatra.picker.view.activities.orders.onDemandRequest.OnDemandRequestActivity
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity
import eu.garlatra.picker.view.customVews.CustomDOBInputView
import eu.garlatra.picker.view.customVews.CustomOrderProductDetailsInfoPart
import eu.garlatra.picker.view.customVews.CustomSearchView
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import eu.garlatra.picker.view.customVews.inputLayout
import kotlin.jvm.internal.Ref
import java.util.Date

class ClickListener(
    val secondary: Any?,
    val kind: Int,
    val primary: Any,
) : View.OnClickListener {
    /**
     * Puts the layout in primary and the context in secondary, the same slot order that kinds 0, 1
     * and 2 read.
     */
    constructor(layout: LinearLayout, context: Context, kind: Int) : this(context, kind, layout)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val ctx = secondary as Context
                val view = primary as CustomDOBInputView
                // DatePickerDialog months are zero-based, so the stored month is reduced by one; a
                // selectedMonth of 3 opens the picker on March.
                val datePickerDialog = DatePickerDialog(
                    ctx, R.style.DatePickerTheme, DobDateSetListener(view), view.selectedYear, view.selectedMonth - 1, view.selectedDay
                )
                val date = Date().time
                datePickerDialog.datePicker.maxDate = date
                datePickerDialog.show()
                // An AlertDialog creates its buttons only when shown, so the colours can be set
                // only after show().
                datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(ctx.getColor(R.color.main_color))
                datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ctx.getColor(R.color.main_color))
            }
            1 -> {
                val view = primary as CustomOrderProductDetailsInfoPart
                val ctx = secondary as Context
                // The zoom event is tracked on every click, even when there is no image URL and
                // nothing opens.
                AmplitudeEvents.getInstance().trackEvent(
                    AnalyticsEvent.ZOOM_IMAGE, AnalyticsScreen.PRODUCT_DETAILS, view.product?.id, view.orderId
                )
                val url: String? = view.product?.getOriginalImageUrl()
                if (!url.isNullOrEmpty()) {
                    val intent = Intent(ctx, ZoomImageActivity::class.java)
                    intent.putExtra("tag_zoom_image_url", url)
                    ctx.startActivity(intent)
                }
            }
            2 -> {
                val view = primary as CustomSearchView
                val ctx = secondary as Context
                val searchQuery = view.binding?.inputView?.text
                // With text present the click shows the keyboard; with an empty field it writes
                // the hint string into the field as text.
                if (!searchQuery.isNullOrEmpty()) {
                    KeyboardUtils.showKeyboard(ctx, view.binding?.inputView)
                } else {
                    view.binding?.inputView?.setText(ctx.getString(R.string.txt_please_enter_at_least_one_character_to_search))
                }
            }
            3 -> {
                val v = primary as CustomTextInputEditText
                val passwordVisible = secondary as Ref.BooleanRef
                // element holds the state before this click, and true means the password is shown,
                // so it gets masked. The flag flips at the end, and the Ref is shared, so the
                // creator and the next click see the new state.
                if (passwordVisible.element) {
                    v.binding?.inputView?.apply {
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    v.binding?.inputLayout?.setEndIconDrawable(R.drawable.ic_password_hidden)
                } else {
                    v.binding?.inputView?.apply {
                        transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                    v.binding?.inputLayout?.setEndIconDrawable(R.drawable.ic_password_visible)
                }
                v.binding?.inputView?.setSelection(v.binding!!.inputView!!.text!!.length)
                passwordVisible.element = !passwordVisible.element
            }
            4 -> {
                val fragment = primary as PerformanceDashboardFragment
                val ratingsList = secondary as View
                // Opening adds scrollDelay and closing subtracts it, so an open and close pair
                // leaves ratingsOffset unchanged: offset 0 with scrollDelay 120 goes to 120, then
                // back to 0.
                if (ratingsList.visibility == View.VISIBLE) {
                    fragment.ratingsOffset -= fragment.scrollDelay
                    ratingsList.visibility = View.GONE
                    AmplitudeEvents.getInstance()
                    AmplitudeEvents.getInstance().trackPerformanceDashboard("DetailsClosed")
                } else {
                    fragment.ratingsOffset += fragment.scrollDelay
                    ratingsList.visibility = View.VISIBLE
                    AmplitudeEvents.getInstance()
                    AmplitudeEvents.getInstance().trackPerformanceDashboard("DetailsOpened")
                }
            }
            5 -> {
                val dialog = primary as AlertDialog
                val listener = secondary as DialogListener?
                listener?.onEvent()
                dialog.dismiss()
            }
            6 -> {
                val bar = secondary as NoticeBar
                (primary as View.OnClickListener).onClick(v)
                bar.dispatchDismiss(1)
            }
            7 -> {
                val activity = secondary as ZoomImageActivity
                val image = primary as ZoomImageView
                // This is double-tap detection. The first click sets tapPending and posts
                // ActivityTask with code 2 to run 300 ms later. A click that arrives while the
                // flag is still true counts as the second tap.
                if (activity.tapPending) {
                    activity.tapPending = false
                    // A zoom above 1.1 counts as zoomed in and goes back to 0f; otherwise it zooms
                    // to 3f, so zoom 1.0 becomes 3.
                    if (image.zoom > 1.1) {
                        image.zoomTo(0f, true)
                    } else {
                        image.zoomTo(3f, true)
                    }
                } else {
                    activity.tapPending = true
                    Handler().postDelayed(ActivityTask(activity, 2), 300)
                }
            }
            8 -> {
                val item = secondary as DashboardDate
                val adapter = primary as MultiViewAdapter
                // Clicking the date that is already selected does nothing. Otherwise only one date
                // stays selected, and clearing the others requires every adapter item to be a
                // DashboardDate.
                if (!item.selected) {
                    adapter.items.forEach { (it as DashboardDate).selected = false }
                    item.selected = true
                    adapter.selectedItem = item
                    adapter.notifyDataSetChanged()
                    val mapper = adapter.listener as Mapper?
                    if (mapper != null) {
                        // This runs only when the adapter's listener is a Mapper: RunnableTask
                        // code 6 with its DateController is posted 100 ms later on the main
                        // looper.
                        Handler(Looper.getMainLooper()).postDelayed(RunnableTask(6, mapper.controller as DateController), 100)
                    }
                }
            }
            9 -> {
                // onOrderSelected must be an (Order) -> Unit function, or the cast fails.
                val order = primary as Order
                val delegate = secondary as OrderListAdapter
                (delegate.onOrderSelected as (Order) -> Unit).invoke(order)
            }
            10 -> {
                val category = primary as Category
                val adapter = secondary as MultiViewAdapter
                val categoryClickListener = adapter.listener as CategoryClickListener
                // requireActivity throws IllegalStateException when the fragment is detached, and
                // the host must be an AddProductActivity.
                val branchFragment = (categoryClickListener.fragment as BranchProductsFragment)
                (branchFragment.requireActivity() as AddProductActivity).filterByCategory(category.id, category.name)
            }
            11 -> {
                val invoice = primary as Invoice
                val adapter = secondary as OrderListAdapter2
                (adapter.items as DispatchLambda).invoke(invoice)
            }
            12 -> {
                val bundle = primary as OrderBundle
                val adapter = secondary as MultiViewAdapter
                // Nothing happens without a listener or an activityLauncher; otherwise
                // OnDemandRequestActivity starts through the launcher with the bundle as an extra.
                val delegate = adapter.listener as ChatViewRef?
                if (delegate != null) {
                    val fragment = delegate.fragment as BundleFragment
                    val intent = Intent(fragment.requireActivity(), OnDemandRequestActivity::class.java)
                    intent.putExtra("tag_order_bundle", bundle)
                    fragment.activityLauncher?.launch(intent)
                }
            }
            13 -> {
                val data = primary as CustomerRequest
                // A null userId drops the click.
                val adapter = secondary as OrderListAdapter
                (adapter.userId as OrderProductListener?)?.onCustomerRequest(data)
            }
            else -> {
                // Any unmatched kind lands here, so it fails on the cast unless primary is a
                // Product.
                val product2 = primary as Product
                val adapter = secondary as MultiViewAdapter
                val service = adapter.listener as PickerCallbacks
                ((service.picker as ProductsFragment).requireActivity() as AddProductActivity).showProductDetails(product2)
            }
        }
    }
}
