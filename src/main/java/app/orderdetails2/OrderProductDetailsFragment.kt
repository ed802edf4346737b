/*
 * Shows one order product on a scan screen: it checks that every required view is in the inflated
 * layout, wraps them in holders, fills in the product details from the host activity and runs the
 * camera barcode scanner. onCreateView builds `binding`. Then onViewCreated, but only when the
 * activity has a product, registers a result launcher, asks for camera permission through
 * ensureScannerStarted and attaches the click handlers. setupScanner configures the capture
 * objects shared through BarcodeCaptureHolder, registers the view model as their listener and
 * writes the product texts. onResume and onPause turn scanning and the camera on and off, and
 * onDestroyView removes the listeners.
 */
package app.orderdetails2

import android.graphics.Paint
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Z_2
import androidx.fragment.app.viewModels
import app.data.dao.OrderProductDaoImpl
import app.core.MultiHandler
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay
import com.belritra.datacapture.core.area.RadiusLocationSelection
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.time.TimeInterval
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.viewfinder.LaserlineViewfinder
import com.belritra.datacapture.core.ui.viewfinder.LaserlineViewfinderStyle
import dialogs.ChatViewRef
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import fonts.FontLoader
import app.format.FormatKt
import images.ImageLoader
import results.DeferredAction
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import app.permission.BarcodeCaptureHolder
import app.permission.PermissionManager
import text.PriceFormatter
import app.ui.support.ViewUtils

class OrderProductDetailsFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; every later use force-unwraps it, so those
     * uses must run between these two callbacks.
     */
    var binding: OrderProductDaoImpl? = null
    /**
     * Registered in onViewCreated only when the activity has a product, and then handed to the
     * camera permission request in ensureScannerStarted.
     */
    var resultLauncher: ActivityResultLauncher<android.content.Intent>? = null
    /**
     * Host activity cached in onViewCreated; it supplies the product, the order, isEditable and
     * isReviewMode read elsewhere in this class.
     */
    var orderProductDetailsActivity: OrderProductDetailsActivity? = null

    /**
     * Scoped to this fragment by viewModels(); setupScanner also registers the same instance as a
     * listener on the shared capture context and capture.
     */
    val viewModel: OrderProductDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the caller attaches the view; the root is later
        // cast to LinearLayout, and any other root type throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_order_product_scan, container, false)
        // missingId always holds the ID about to be looked up, so when a lookup returns null, the
        // throw further down names exactly the first absent view.
        var missingId = R.id.btnOrderProductChanged
        val orderProductChangedButton = view.findViewById<Button>(R.id.btnOrderProductChanged)
        if (orderProductChangedButton != null) {
            missingId = R.id.btnOrderProductMissing
            val btnOrderProductMissingButton =
                view.findViewById<Button>(R.id.btnOrderProductMissing)
            if (btnOrderProductMissingButton != null) {
                missingId = R.id.btnOrderProductBack
                val btnOrderProductBackButton = view.findViewById<Button>(R.id.btnOrderProductBack)
                if (btnOrderProductBackButton != null) {
                    missingId = R.id.btnOrderProductContinue
                    val orderProductContinueButton =
                        view.findViewById<Button>(R.id.btnOrderProductContinue)
                    if (orderProductContinueButton != null) {
                        missingId = R.id.btnOrderProductDelete
                        val btnOrderProductDeleteButton =
                            view.findViewById<Button>(R.id.btnOrderProductDelete)
                        if (btnOrderProductDeleteButton != null) {
                            missingId = R.id.scanLayout
                            val scanLayout = view.findViewById<FrameLayout>(R.id.scanLayout)
                            if (scanLayout != null) {
                                missingId = R.id.response
                                val responseView = view.findViewById<View>(R.id.response)
                                if (responseView != null) {
                                    // Children of the response view are looked up inside that view
                                    // and tracked in their own variable, missingChildId, which the
                                    // throw after the inner checks reports.
                                    var missingChildId = R.id.btnCloseDI
                                    val btnCloseDI = responseView.findViewById<ImageView>(R.id.btnCloseDI)

                                    if (btnCloseDI != null) {
                                        missingChildId = R.id.tvSuccess
                                        // tvSuccess, tvTitle, ivShadow and tvProductName are only
                                        // checked for presence; they are not passed to the holder.
                                        if (responseView.findViewById<TextView>(R.id.tvSuccess) != null) {
                                            missingChildId = R.id.tvTitle
                                            if (responseView.findViewById<TextView>(R.id.tvTitle) != null) {
                                                missingChildId = R.id.ivIcon
                                                val ivIcon = responseView.findViewById<ImageView>(R.id.ivIcon)
                                                if (ivIcon != null) {
                                                    missingChildId = R.id.ivShadow
                                                    if (responseView.findViewById<ImageView>(R.id.ivShadow) != null) {
                                                        missingChildId = R.id.divider2
                                                        val divider2 = responseView.findViewById<View>(R.id.divider2)
                                                        if (divider2 != null) {
                                                            missingChildId = R.id.tvProductName
                                                            if (responseView.findViewById<TextView>(R.id.tvProductName) != null) {
                                                                missingChildId = R.id.tvNotes
                                                                val tvNotes = responseView.findViewById<TextView>(R.id.tvNotes)
                                                                if (tvNotes != null) {
                                                                    missingChildId = R.id.tvNotesText
                                                                    val tvNotesText = responseView.findViewById<TextView>(R.id.tvNotesText)
                                                                    if (tvNotesText != null) {
                                                                        missingChildId = R.id.tvProductTitle
                                                                        val tvProductTitle = responseView.findViewById<TextView>(R.id.tvProductTitle)
                                                                        if (tvProductTitle != null) {
                                                                            missingChildId = R.id.tvPosition
                                                                            val tvPosition = responseView.findViewById<TextView>(R.id.tvPosition)
                                                                            if (tvPosition != null) {
                                                                                missingChildId = R.id.layoutAisle
                                                                                val layoutAisle = responseView.findViewById<LinearLayout>(R.id.layoutAisle)
                                                                                if (layoutAisle != null) {
                                                                                    missingChildId = R.id.llPosition
                                                                                    val llPosition = responseView.findViewById<LinearLayout>(R.id.llPosition)
                                                                                    if (llPosition != null) {
                                                                                        // The response view must be a LinearLayout or this
                                                                                        // cast throws; the trailing 8 is passed to the
                                                                                        // holder unchanged.
                                                                                        val responseBinding = OrderProductDaoImpl(
                                                                                            responseView as LinearLayout,
                                                                                            btnCloseDI,
                                                                                            ivIcon,
                                                                                            divider2,
                                                                                            tvNotes,
                                                                                            tvNotesText,
                                                                                            tvProductTitle,
                                                                                            tvPosition,
                                                                                            layoutAisle,
                                                                                            llPosition,
                                                                                            8
                                                                                        )
                                                                                        // After the response holder is built, lookups
                                                                                        // continue on the root view, so the root tracker
                                                                                        // missingId is used again.
                                                                                        missingId = R.id.tvTo
                                                                                        val tvTo = view.findViewById<TextView>(R.id.tvTo)
                                                                                        if (tvTo != null) {
                                                                                            missingId = R.id.tvToPosition
                                                                                            val tvToPosition = view.findViewById<TextView>(R.id.tvToPosition)
                                                                                            if (tvToPosition != null) {
                                                                                                missingId = R.id.llTransfer
                                                                                                // llTransfer is required to exist but is not stored
                                                                                                // in the binding.
                                                                                                if (view.findViewById<LinearLayout>(R.id.llTransfer) != null) {
                                                                                                    val rootView = view as LinearLayout
                                                                                                    // Stored before returning, because onViewCreated and
                                                                                                    // setupScanner reach every view through this holder;
                                                                                                    // the trailing 7 is passed unchanged.
                                                                                                    this.binding = OrderProductDaoImpl(
                                                                                                        rootView,
                                                                                                        orderProductChangedButton,
                                                                                                        btnOrderProductMissingButton,
                                                                                                        btnOrderProductBackButton,
                                                                                                        orderProductContinueButton,
                                                                                                        btnOrderProductDeleteButton,
                                                                                                        scanLayout,
                                                                                                        responseBinding,
                                                                                                        tvTo,
                                                                                                        tvToPosition,
                                                                                                        7
                                                                                                    )
                                                                                                    return rootView
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        // Reached when tvTo, tvToPosition or llTransfer is
                                                                                        // missing; for example, with no tvTo the message
                                                                                        // ends with the resource name of R.id.tvTo.
                                                                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when any child of the response view is missing;
                                    // missingChildId names the first one not found.
                                    throw NullPointerException("Missing required view with ID: " + responseView.resources.getResourceName(missingChildId))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a root-level view before the response holder is missing, such as the delete
        // button or scanLayout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * binding is released only here, not in onDestroyView, so the holder keeps its views until the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the view model from the shared capture objects that setupScanner registered it
        // on; those objects are reached through BarcodeCaptureHolder and are not owned by this
        // fragment.
        BarcodeCaptureHolder.dataCaptureContext.removeListener(viewModel)
        BarcodeCaptureHolder.barcodeCapture.removeListener(viewModel)
    }

    override fun onPause() {
        super.onPause()
        // Clears the view model's back-reference while paused; onResume sets it again.
        viewModel.fragment = null
        // Stop scanning and switch the camera off while the screen is not visible.
        val vm = viewModel
        BarcodeCaptureHolder.barcodeCapture.isEnabled = false
        // The view model's timer is cancelled on pause and is not restarted in onResume here.
        vm.timer.cancel()
        BarcodeCaptureHolder.camera?.switchToDesiredState(FrameSourceState.OFF)
    }

    override fun onResume() {
        super.onResume()
        // Reattaches the fragment before the capture is enabled, so the view model already has its
        // fragment once scanning resumes.
        viewModel.fragment = this
        BarcodeCaptureHolder.barcodeCapture.isEnabled = true
        BarcodeCaptureHolder.camera?.switchToDesiredState(FrameSourceState.ON)
        // Capture and camera are switched on at every resume, but the view model is started only
        // once, guarded by isStarted.
        if (!viewModel.isStarted) {
            viewModel.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        orderProductDetailsActivity = requireBaseActivity() as OrderProductDetailsActivity
        // Without a product nothing below runs: no launcher, no scanner and no click listeners.
        if (orderProductDetailsActivity!!.product != null) {
            // Registered here, before the fragment is started, as AndroidX requires; Z_2(3) and
            // DeferredAction(25, this) are passed unchanged.
            resultLauncher = registerForActivityResult(
                Z_2(3),
                DeferredAction(25, this)
            )
            // Must follow the registration above, because the permission request reads
            // resultLauncher.
            ensureScannerStarted()
            ((binding!!.seventhChild as OrderProductDaoImpl).secondChild as ImageView).setOnClickListener(OrderProductDetailsClickListener(this, 0))
            (binding!!.fifthChild as Button).setOnClickListener(OrderProductDetailsClickListener(this, 1))
            (binding!!.thirdChild as Button).setOnClickListener(OrderProductDetailsClickListener(this, 2))
            (binding!!.fourthChild as Button).setOnClickListener(OrderProductDetailsClickListener(this, 3))
            (binding!!.firstChild as Button).setOnClickListener(OrderProductDetailsClickListener(this, 4))
            (binding!!.secondChild as Button).setOnClickListener(OrderProductDetailsClickListener(this, 5))
            // Applies the click animation to the same six views that just got
            // OrderProductDetailsClickListener instances with indices 0 to 5.
            ViewUtils.applyClickAnimation(
                (binding!!.seventhChild as OrderProductDaoImpl).secondChild as ImageView,
                binding!!.fifthChild as Button,
                binding!!.thirdChild as Button,
                binding!!.fourthChild as Button,
                binding!!.firstChild as Button,
                binding!!.secondChild as Button
            )
        }
    }

    /**
     * Calls setupScanner only when requestCameraPermission returns true and the activity holds an
     * order; otherwise it returns and leaves the result to the passed MultiHandler(21, this).
     */
    fun ensureScannerStarted() {
        val hasCameraPermission = PermissionManager.requestCameraPermission(
            requireBaseActivity(), resultLauncher, MultiHandler(21, this)
        )
        if (hasCameraPermission) {
            val currentDetails = orderProductDetailsActivity
            if (currentDetails != null && currentDetails.order != null) {
                setupScanner()
            }
        }
    }

    /**
     * Configures and attaches the scanner, then fills the product card; every call adds the
     * listeners and a new DataCaptureView again.
     */
    fun setupScanner() {
        val vm = viewModel
        val barcodeCapture = BarcodeCaptureHolder.barcodeCapture
        val barcodeCaptureSettings = BarcodeCaptureSettings()
        // Six symbologies are enabled in total: EAN13/UPC-A, EAN8, UPC-E, QR, Code 39 and Code
        // 128.
        barcodeCaptureSettings.enableSymbology(Symbology.EAN13_UPCA, true)
        barcodeCaptureSettings.enableSymbology(Symbology.EAN8, true)
        barcodeCaptureSettings.enableSymbology(Symbology.UPCE, true)
        barcodeCaptureSettings.enableSymbology(Symbology.QR, true)
        barcodeCaptureSettings.enableSymbology(Symbology.CODE39, true)
        barcodeCaptureSettings.enableSymbology(Symbology.CODE128, true)
        // The duplicate filter interval is set to 1000 ms.
        barcodeCaptureSettings.codeDuplicateFilter = TimeInterval.millis(1000L)
        val measureUnit = MeasureUnit.FRACTION
        // A radius of 0.0 in fraction units is used as the location selection.
        barcodeCaptureSettings.locationSelection =
            RadiusLocationSelection(FloatWithUnit(0.0f, measureUnit))
        // Settings are applied to the shared capture object, so they also hold for any other user
        // of BarcodeCaptureHolder.
        barcodeCapture.applySettings(barcodeCaptureSettings)
        val dataCaptureContext = BarcodeCaptureHolder.dataCaptureContext
        // These listener registrations are the ones that onDestroyView removes.
        dataCaptureContext.addListener(vm)
        barcodeCapture.addListener(vm)
        // A new view is created for each call and added into the sixthChild FrameLayout of the
        // binding.
        val dataCaptureView = DataCaptureView.newInstance(requireBaseActivity(), dataCaptureContext)
        val barcodeCaptureOverlay = BarcodeCaptureOverlay.newInstance(
            barcodeCapture, dataCaptureView
        )
        val laserLineViewfinder =
            LaserlineViewfinder(LaserlineViewfinderStyle.ANIMATED)
        // The laser line spans 0.9 of the view width, in fraction units.
        laserLineViewfinder.setWidth(FloatWithUnit(0.9f, measureUnit))
        barcodeCaptureOverlay.viewfinder = laserLineViewfinder
        (binding!!.sixthChild as FrameLayout).addView(dataCaptureView)
        // The product was checked as non-null in onViewCreated, which is the only caller path
        // shown here.
        val product = orderProductDetailsActivity!!.product
        // The quantity becomes a prefix; for example, quantity 3 gives "3x ".
        val quantityText = product.quantity.toString() + "x "
        // Builds the title from the string resource with the quantity prefix and product name; the
        // next call restyles this same text.
        PriceFormatter.setFormattedText(
            (binding!!.seventhChild as OrderProductDaoImpl).sixthChild as TextView,
            R.string.order_product_item_title, quantityText, product.name
        )
        ((binding!!.seventhChild as OrderProductDaoImpl).ninthChild as LinearLayout).visibility = View.GONE
        ((binding!!.seventhChild as OrderProductDaoImpl).firstChild as ImageView).visibility = View.GONE
        ((binding!!.seventhChild as OrderProductDaoImpl).seventhChild as TextView).visibility = View.GONE
        ((binding!!.seventhChild as OrderProductDaoImpl).eighthChild as LinearLayout).visibility = View.GONE
        // Passes the title's current text, the quantity prefix, the two Barlow fonts and a black
        // color span, all unchanged.
        android.support.v4.media.session.b_2.L(
            (binding!!.seventhChild as OrderProductDaoImpl).sixthChild as TextView,
            ((binding!!.seventhChild as OrderProductDaoImpl).sixthChild as TextView).text.toString(),
            quantityText,
            FontLoader.getFont(R.font.barlow_regular,
                requireBaseActivity()
            ), FontLoader.getFont(R.font.barlow_semibold,
                requireBaseActivity()
            ), ForegroundColorSpan(
                requireBaseActivity()
                    .getColor(R.color.black)
            )
        )
        ((binding!!.seventhChild as OrderProductDaoImpl).fifthChild as TextView).paintFlags =
            ((binding!!.seventhChild as OrderProductDaoImpl).fifthChild as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The struck-through text view receives either a label or the regular price, depending on
        // the check below.
        val specialPrice = product.specialPrice
        // A special price is shown only when it is set and lower than the regular price.
        if (specialPrice == null || specialPrice == 0.0 || specialPrice >= product.price!!) {
            ((binding!!.seventhChild as OrderProductDaoImpl).fifthChild as TextView).text =
                getString(R.string.order_product_item_special_price)
            // No valid special price: fourthChild shows the currency, the regular price and a
            // trailing space.
            val c = product.currency
            val priceText =
                c + " " + FormatKt.formatPlain(product.price) + " "
            ((binding!!.seventhChild as OrderProductDaoImpl).fourthChild as TextView).text = priceText
        } else {
            // Valid special price: the regular price goes to the struck-through fifthChild and the
            // special price to fourthChild, both as currency, space, amount and space.
            val c2 = product.currency
            val priceText =
                c2 + " " + FormatKt.formatPlain(product.price) + " "
            ((binding!!.seventhChild as OrderProductDaoImpl).fifthChild as TextView).text = priceText
            val specialPriceText = product.currency + " " + FormatKt.formatPlain(
                product.specialPrice
            ) + " "
            ((binding!!.seventhChild as OrderProductDaoImpl).fourthChild as TextView).text = specialPriceText
        }
        // Loads the product image into the response holder's secondChild ImageView.
        ImageLoader.loadImage(
            requireBaseActivity(), product.getImageUrl(),
            (binding!!.seventhChild as OrderProductDaoImpl).secondChild as ImageView
        )
        // `== true` treats a null flag as not flagged; a flagged product gets fourthChild disabled
        // and relabelled.
        if (product.isFlagged == true) {
            (binding!!.fourthChild as Button).isEnabled = false
            (binding!!.fourthChild as Button).text =
                requireBaseActivity().getString(R.string.order_product_item_flagged)
        }
        // Null or empty instructions hide both eighthChild and ninthChild; otherwise ninthChild
        // shows them as HTML.
        if (product.instructions == null || product.instructions!!
                .isEmpty()
        ) {
            (binding!!.ninthChild as TextView).visibility = View.GONE
            (binding!!.eighthChild as TextView).visibility = View.GONE
        } else {
            PriceFormatter.setHtmlText(
                binding!!.ninthChild as TextView,
                product.instructions!!
            )
        }
        // A non-editable activity disables firstChild.
        if (!orderProductDetailsActivity!!.isEditable) {
            (binding!!.firstChild as Button).isEnabled = false
        }
        // INVISIBLE keeps firstChild's layout space, unlike the GONE used for the other hidden
        // views.
        if (product.isRemoved()) {
            (binding!!.firstChild as Button).visibility = View.INVISIBLE
        }
    }

    /**
     * Shows a dialog with the missing-item title and delete message; ChatViewRef(22, this) and
     * 1522 are passed unchanged, and the null arguments fill the other slots.
     */
    fun showConfirmDialog() {
        val activity = requireBaseActivity()
        val title = getString(R.string.order_product_item_missing_title)
        io.sentry.config.a_2.m0(
            activity,
            null,
            title,
            getString(R.string.order_item_delete_missing_item),
            null,
            null,
            ChatViewRef(22, this),
            null,
            1522
        )
    }

    /**
     * Logs one product action with its success flag, the product-details screen, the order product
     * ID and the activity's review mode.
     */
    fun trackProductAction(productAction: String, success: Boolean) {
        // Initialization is called before every log, not once.
        AmplitudeEvents.analytics.initialize()
        val screen = AnalyticsEvent.PRODUCT_DETAILS
        // This reads the activity's product, so it depends on the activity still
        // holding a product.
        val orderProductId = orderProductDetailsActivity!!.product.orderProductID
        // success and productAction come from the caller unchanged; only the screen, ID and review
        // mode are added here.
        AmplitudeEvents.logProductAction(
            success,
            screen,
            orderProductId,
            productAction,
            orderProductDetailsActivity!!.isReviewMode
        )
    }
}
