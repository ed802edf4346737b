/*
 * Routes one back-press callback to per-screen behaviour. The integer kind chosen at construction
 * decides how target is cast and what handleOnBackPressed does, from finishing an activity with a
 * result code to popping a fragment back stack and resetting the tracked current fragment. Every
 * branch casts target without a check, so a kind paired with the wrong target type throws
 * ClassCastException on the first back press. Kind 3 hands control to a caller-supplied function,
 * and kind 2 defers to a fragment manager or its host dispatcher. Kinds outside 0..12 fall to the
 * zoom-image branch.
 */
package app.backpress

import addproduct.fragment.AddProductFragment
import app.permission.AmplitudeEvents
import app.permission.AnalyticsAction
import app.permission.AnalyticsEvent
import app.permission.AnalyticsEvent2 as ProductAction
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.support.v4.media.session.b_2
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.FragmentManager
import app.scan.BarcodeScanFragment
import app.base.BaseActivity
import app.ui2.BranchProductsFragment
import app.orders.BundleFragment
import order.delivery.ui.DeliveryFragment
import app.delivery.listeners.DeliveryMapFragment
import pricedetails.OrderProductDetailsFragment as EditProductFragment
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.aDevActvity.ADevActivity
import eu.garlatra.picker.view.activities.auth.forgotPassword.ForgotPasswordActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import eu.garlatra.picker.view.activities.orders.addProduct.searchView
import eu.garlatra.picker.view.activities.orders.consumerRequest.ConsumerRequestActivity
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity
import fonts.FontLoader
import format.formatPlain
import app.orders.manualreason.ManualReasonFragment
import org.json.JSONException
import org.json.JSONObject
import productscan.OrderProductDetailsFragment as ProductDetailsFragment
import productview.OrderProductDetailsFragment as ProductSummaryFragment
import fragments.OrderProductDetailsFragment as QuantityFragment
import app.ui.reset.ResetPasswordFragment as NewPasswordFragment
import forgotpassword.ForgotPasswordFragment as ResetRequestFragment
import passwordreset.ForgotPasswordFragment as ResetVerifyFragment
import app.delivery.ScanFragment
import screen.PickerScreen
import fb.SearchResultsFragment as SearchItemFragment
import ui.bindLabel

// Back-press handling for several screens; [kind] selects the screen that [target] belongs to.
class BackPressCallback private constructor(
  val kind: Int,
  val target: Any,
  enabled: Boolean,
) : OnBackPressedCallback(enabled) {

  /**
   * Starts disabled, so the dispatcher skips it until the owner sets isEnabled. Note the argument
   * order here is (kind, target), the reverse of the activity constructor below.
   */
  constructor(kind: Int, target: Any) : this(kind, target, false)
  /**
   * Activity-bound screens start enabled, so the callback intercepts back presses as soon as it is
   * registered.
   */
  constructor(activity: BaseActivity, kind: Int) : this(kind, activity, true)

  /**
   * Kind 3 is fixed here, so the lambda branch is reached through this constructor or by passing 3
   * explicitly.
   */
  constructor(function: (OnBackPressedCallback) -> Unit, enabled: Boolean) : this(3, function, enabled)

  /**
   * Each branch casts target to the type its kind expects and runs that screen's back behaviour;
   * kinds with no matching fragment case do nothing.
   */
  override fun handleOnBackPressed() {
    when (kind) {
      // finishAffinity closes this activity together with the activities below it that share its
      // task affinity.
      0 -> (target as ADevActivity).finishAffinity()

      1 -> {
        val activity = target as ForgotPasswordActivity
        // When this flag is set, fragment state is ignored and the activity closes directly.
        if (activity.unusedFlag) {
          activity.finish()
        } else {
          // Each step backward restores the toolbar title and the currentFragment field of the
          // screen being returned to before popping, so the field stays in step with the back
          // stack.
          when (activity.currentFragment) {
            is ResetRequestFragment -> activity.finish()
            is NewPasswordFragment -> {
              val title = activity.getString(R.string.forgot_password_title)
              activity.setToolbarTitle(title)
              // The !! throws NullPointerException if the earlier screen was never stored.
              activity.currentFragment = activity.pendingEnvironment!!
              activity.supportFragmentManager.popBackStack()
            }

            is ResetVerifyFragment -> {
              // Same rule as above: contentFragment must have been stored before this screen was
              // shown.
              activity.currentFragment = activity.contentFragment!!
              val title = activity.getString(R.string.app_name)
              activity.setToolbarTitle(title)
              activity.supportFragmentManager.popBackStack()
            }

            else -> activity.supportFragmentManager.popBackStack()
          }
        }
      }

      2 -> {
        // Default back handling of the fragment manager itself; this is the manager's own callback
        // and its host's dispatcher.
        val fm = target as FragmentManager
        // Flushing pending transactions first makes the back stack reflect committed state before
        // it is popped.
        fm.executePendingTransactions()
        // When enabled, the manager pops its own stack synchronously; otherwise the press goes to
        // the host's dispatcher, and the cast throws if the host is not an
        // OnBackPressedDispatcherOwner.
        if (isEnabled) fm.popBackStackImmediate() else (fm.host as OnBackPressedDispatcherOwner).onBackPressedDispatcher.onBackPressed()
      }

      3 -> {
        val function = target as (OnBackPressedCallback) -> Unit
        // The function receives this callback, so it can read or change isEnabled or remove the
        // callback itself.
        function.invoke(this)
      }

      4 -> {
        val activity = target as MainActivity
        // Back from BundleFragment closes the activity; from any other fragment it shows the
        // orders fragment instead of closing.
        if (activity.currentFragment is BundleFragment) activity.finish() else activity.showOrdersFragment()
      }

      5 -> {
        val activity = target as AddProductActivity
        // BranchProductsFragment and BarcodeScanFragment close the activity; the other cases reset
        // the search and may switch fragments.
        when (activity.currentFragment) {
          is BranchProductsFragment -> activity.finish()
          is SearchItemFragment -> {
            AmplitudeEvents.getInstance().trackProductActions(
              ProductAction.CHOOSE_SEARCH_ITEM_BACK, AnalyticsEvent.ADD_PRODUCT,
              null, null, activity.amplitudeOrderDetails
            )
            activity.resetSearch()
            // The return to the order products list happens only when hasOldProduct is true;
            // otherwise the search is reset and the current fragment stays.
            if (activity.hasOldProduct()) {
              activity.resetSearch()
              activity.showOrderProductsFragment()
            }
          }

          is BarcodeScanFragment -> {
            activity.finish()
            // finish returns immediately, so this event is still sent after the activity starts
            // closing.
            AmplitudeEvents.getInstance().trackProductActions(
              ProductAction.BACK,
              AnalyticsEvent.ADD_PRODUCT,
              null, null, activity.amplitudeOrderDetails
            )
          }

          is AddProductFragment -> {
            // Shows the search view again when leaving the add-product form, if the binding and
            // view exist.
            activity.binding?.searchView?.let { view -> view.visibility = View.VISIBLE }
            activity.resetSearch()
            if (activity.currentFragment is BarcodeScanFragment) activity.showOrderProductsFragment()
          }

          else -> activity.resetSearch()
        }
      }

      6 -> {
        val activity = target as ConsumerRequestActivity
        // The caller always receives RESULT_OK, whatever fragment was showing.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
      }

      7 -> {
        // Both stored delivery identifiers are overwritten with empty strings on every back press
        // here, before the fragment is even checked.
        b_2.sharedPreferences.edit().putString("app_bg_state_order_delivery_bundle_id", "").apply()
        b_2.sharedPreferences.edit().putString("app_bg_state_order_delivery_order_id", "").apply()
        val activity = target as DeliveryActivity
        when (activity.currentFragment) {
          is ScanFragment -> {
            val scanFragment = activity.helper
            // With manual input open, back only closes that input; with no helper or no manual
            // input, the activity finishes.
            if (scanFragment != null && scanFragment.manualInput) scanFragment.showManualInput(false) else activity.finish()
          }

          is DeliveryMapFragment -> {
            AmplitudeEvents.getInstance()
            AmplitudeEvents.getInstance()
            AmplitudeEvents.trackOnRouteToCustomer("Back navigate")
            // Both result branches use code 1015, carrying either the refresh flag or the
            // wasLoaded value; when wasLoaded is null the activity finishes without a result set
            // here.
            if (activity.finished) {
              Intent().apply {
                putExtra("tag_need_to_refresh", true)
                activity.setResult(1015, this)
              }
              activity.finish()
            } else {
              if (activity.wasLoaded == null) {
                activity.finish()
              } else {
                Intent().apply {
                  putExtra("tag_order_receipt_bracode_scanned", activity.wasLoaded)
                  activity.setResult(1015, this)
                }
                activity.finish()
              }
            }
          }

          is DeliveryFragment -> {
            AmplitudeEvents.getInstance()
            AmplitudeEvents.getInstance()
            AmplitudeEvents.trackOnRouteToCustomer("Back complete order")
            // The toolbar title returns to the current order's title only when an order is
            // present.
            activity.currentOrder?.let { activity.updateToolbar(null, it.orderTitle) }
            // Pops to the previous fragment and points currentFragment at deliveryFragment; each
            // step is skipped if its object is null.
            activity.fragmentManager?.popBackStack()
            activity.deliveryFragment?.let { activity.currentFragment = it }
          }
        }
      }

      8 -> {
        val activity = target as DunnesBarcodeScanActivity
        // The key ends with orderId, so the flag is stored per order; for example, orderId 42
        // gives the key order_dunnes_barcode_empty_presses42.
        val key = "order_dunnes_barcode_empty_presses${activity.orderId}"
        b_2.sharedPreferences.edit().putString(key, "true").apply()

        activity.finish()
      }

      9 -> (target as PickerScreen).close()

      10 -> (target as OrderActivity).finish()

      11 -> {
        val activity = target as OrderProductDetailsActivity
        // Each branch sends an analytics event and then closes or finishes; only the edit branch
        // also redraws the details fragment.
        when (activity.currentFragment) {
          is EditProductFragment -> {
            AmplitudeEvents.getInstance().trackOrderProductActions(
              AnalyticsAction.EDIT_BACK,
              AnalyticsEvent.PRODUCT_DETAILS,
              orderProductId = activity.product.id,
              amplitudeOrderDetails = activity.amplitudeDetails
            )
            // The result code is set before closeScreen so the caller sees 1001.
            activity.setResult(1001)
            activity.closeScreen()
            // If the details fragment is still held, its product labels are rebuilt from the
            // product so they show current values once the edit screen is closed.
            activity.orderDetailsFragment?.let { fragment ->
              val product = fragment.orderProductDetailsActivity.product
              // For example, quantity 3 gives the text "3x ", which is also passed on as the
              // substring to style.
              val quantity = "${product.quantity}x "
              fragment.binding.productInfo.deleteByOrderStatement.bindLabel(R.string.order_details_quantity, quantity, product.name)
              b_2.L(
                fragment.binding.productInfo.deleteByOrderStatement,
                fragment.binding.productInfo.deleteByOrderStatement.text.toString(),
                quantity,
                FontLoader.getFont(R.raw.ar11_light, fragment.l()),
                FontLoader.getFont(R.raw.ar1_medium, fragment.l()),
                ForegroundColorSpan(fragment.l().getColor(R.color.azure))
              )
              with(fragment.binding.productInfo.updatePriceStatement) {
                // The strike-through flag is OR-ed into the existing paint flags, so it stays on
                // in both price cases below.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
              }
              // A non-zero special price below the regular price is shown next to the struck-through price
              if (product.specialPrice != null && product.specialPrice != 0.0 && product.specialPrice!! < product.price!!) {
                // Example: price 5.0 and specialPrice 3.5 show the currency and 5.0 struck
                // through, with 3.5 beside it. The price!! throws if price is null while a special
                // price is set.
                fragment.binding.productInfo.updatePriceStatement.text = "${product.currency} ${product.price.formatPlain()} "
                fragment.binding.productInfo.updateFlagStatement.text = "${product.currency} ${product.specialPrice.formatPlain()} "
              } else {
                // Otherwise the struck line shows the custom-price string and the flag line shows
                // the regular price.
                fragment.binding.productInfo.updatePriceStatement.text = fragment.getString(R.string.order_product_list_custom_price)
                fragment.binding.productInfo.updateFlagStatement.text = "${product.currency} ${product.price.formatPlain()} "
              }
            }
          }

          is ProductSummaryFragment -> {
            AmplitudeEvents.getInstance().trackOrderProductBack(activity.productId, false, activity.amplitudeDetails)
            // pickedFlag chooses finishWithPick over a plain finish; the tracking flag is false
            // here and true in the details branch below.
            if (activity.pickedFlag) activity.finishWithPick() else activity.finish()
          }

          is ProductDetailsFragment -> {
            AmplitudeEvents.getInstance().trackOrderProductBack(activity.productId, true, activity.amplitudeDetails)
            if (activity.pickedFlag) activity.finishWithPick() else activity.finish()
          }

          is ManualReasonFragment -> {
            AmplitudeEvents.getInstance()
            val productId = activity.product.orderProductID
            val details = activity.amplitudeDetails
            // The puts run inside try, so a JSONException only prints a trace and the event is
            // still sent with the properties added before the failure.
            val props = JSONObject().apply {
              try {
                put("OrderProductID", productId)
                put("Action", "Back")
                put("NumberOfOrders", details?.mergedOrdersCount)
                AmplitudeEvents.addOrderDetails(this, details)
              } catch (e: JSONException) {
                e.printStackTrace()
              }
            }
            AmplitudeEvents.sendEvent(props, "Barcode Doesn't Scan")
            activity.closeScreen()
          }

          is QuantityFragment -> {
            AmplitudeEvents.getInstance()
            AmplitudeEvents.getInstance()
            val productId = activity.product.orderProductID
            // The quantity page event records the Back action for this order product before
            // closing.
            AmplitudeEvents.trackQuantityPage(activity.amplitudeDetails, productId, "Back")
            activity.closeScreen()
          }
        }
      }

      12 -> {
        val intent = Intent()
        val activity = target as ReceiptActivity
        if (activity.loaded) {
          // The value can be null if binding or receiptAmountInput is null; before loading, 0.0 is
          // sent instead.
          val value = activity.binding?.receiptAmountInput?.getInputTextDouble()
          intent.putExtra("tag_adjustment", value)
        } else {
          intent.putExtra("tag_adjustment", 0.0)
        }
        // Inputs are saved before the result is set; result code 1011 always carries
        // tag_need_to_refresh set to true.
        activity.saveReceiptInputs()
        intent.putExtra("tag_need_to_refresh", true)
        activity.setResult(1011, intent)
        activity.finish()
      }

      else -> {
        // Any kind not matched above is treated as the zoom image screen.
        val activity = target as ZoomImageActivity
        activity.finish()
        // Called right after finish, so the slide-in-left and slide-out-right animations replace
        // the default close transition.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
      }
    }
  }
}
