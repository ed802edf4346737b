/*
 * Runs a camera barcode scanner for a delivery order, with a manual entry mode as an alternative,
 * and sends each barcode to ScanViewModel along with the host DeliveryActivity's rerouteId. When
 * the view is created, the fragment registers a camera permission launcher and clears the stored
 * rerouting flag for the current bundle. It starts the scanner right away only when the permission
 * call returns true. It then observes the view model's results and gives each button a
 * DeliveryClickListener with action code 0 to 3. Pausing, or switching to manual mode, detaches
 * the fragment as listener, stops capture and turns the camera off. Resuming, or switching back to
 * the scanner, reverses those steps. The binding exists only from onCreateView until
 * onDestroyView, so the methods that use `binding!!` must run within that span.
 */
package app.delivery

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Z_2
import androidx.fragment.app.viewModels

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

import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity

import actions.DeferredAction
import app.callbacks.KindCallback
import app.data.dao.OrderDao
import app.delegate.TaskHolder
import app.permission.PermissionManager
import app.ui.support.ViewUtils
import app.ui.views.RequestFocusRunnable
import g.c_2

class ScanFragment : BaseScanFragment() {

    // ViewModel
    val viewModel: ScanViewModel by viewModels()

    // Observers
    val observer = ResultObserver(0, this)

    // Bindings
    var binding: OrderDao? = null

    /**
     * This must be assigned before submitBarcode reads it, because reading an unassigned lateinit
     * property throws. The confirm action assigns it from the manual input field.
     */
    lateinit var barcode: String

    // Activity result launcher for camera permission
    var resultLauncher: c_2<android.content.Intent>? = null

    // Whether manual input enabled
    var manualInput = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not a DeliveryActivity.
        deliveryActivity = context as DeliveryActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateScanLayout(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These removals match the addListener calls in startScanner, so the view model stops
        // reporting to a fragment whose view is gone.
        viewModel.dataCaptureContext.removeListener(viewModel)
        viewModel.barcodeCapture.removeListener(viewModel)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The same three steps as entering manual mode, so the camera is never left running while
        // the fragment is off screen.
        viewModel.listener = null
        viewModel.stopCapture()
        viewModel.camera?.switchToDesiredState(FrameSourceState.OFF)
    }

    override fun onResume() {
        super.onResume()
        resumeScanning()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create ActivityResultLauncher for camera permission
        resultLauncher = registerForActivityResult(Z_2(3), DeferredAction(14, this))

        // Request permission
        if (baseActivity() is DeliveryActivity) {
            notifyRerouteStatus(baseActivity() as DeliveryActivity)
            // If this returns false, neither the scanner nor the title is set up at this point.
            if (PermissionManager.requestCameraPermission(
                    baseActivity(),
                    resultLauncher!!,
                    TaskHolder(10, this)
                )
            ) {
                startScanner()
                updateOrderTitle()
            }
        }

        // Observe results
        viewModel.resultLiveData.observe(viewLifecycleOwner, observer)

        // Set listeners
        binding!!.submitButton.setOnClickListener(DeliveryClickListener(this, 0))
        binding!!.resumeButton.setOnClickListener(DeliveryClickListener(this, 1))
        binding!!.manualButton.setOnClickListener(DeliveryClickListener(this, 2))
        // The action codes are 0 to submit, 1 to resume scanning, 2 to open manual input and 3 to
        // confirm the typed barcode.
        binding!!.confirmButton.setOnClickListener(DeliveryClickListener(this, 3))

        val buttons = arrayOf<View>(
            binding!!.manualButton, binding!!.resumeButton, binding!!.confirmButton
        )
        ViewUtils.linkButtons(binding!!.submitButton, buttons)

        // Set input watcher
        binding!!.barcodeInput.setOnTextChangeListener(KindCallback(20, this))
    }

    private fun notifyRerouteStatus(activity: DeliveryActivity) {
        // Mark bundle rerouting as not done for this bundle
        val key = BUNDLE_REROUTING_DONE_KEY + activity.bundleId
        val value = false.toString()
        // For example, bundleId 42 stores the string "false" under "bundle_rerouting_done_42".
        // apply() commits the change in memory at once and writes it to disk in the background.
        b_2.sharedPreferences.edit().putString(key, value).apply()
    }

    // Update the title with the current order's name
    fun updateOrderTitle() {
        val activity = (baseActivity() as DeliveryActivity)
        // If currentOrder is null, the safe call gives null, and toString() turns that into the
        // literal title "null".
        activity.updateToolbar(activity.rerouteId, activity.currentOrder?.orderTitle.toString())
    }

    fun startScanner() {
        // Configure the barcode capture and register the view model as listener
        val barcodeCapture = viewModel.barcodeCapture
        val settings = BarcodeCaptureSettings()
        settings.enableSymbology(Symbology.EAN13_UPCA, true)
        settings.enableSymbology(Symbology.EAN8, true)
        settings.enableSymbology(Symbology.UPCE, true)
        settings.enableSymbology(Symbology.QR, true)
        settings.enableSymbology(Symbology.CODE39, true)
        settings.enableSymbology(Symbology.CODE128, true)
        settings.codeDuplicateFilter = TimeInterval.millis(1000L)
        settings.locationSelection = RadiusLocationSelection(FloatWithUnit(0f, MeasureUnit.FRACTION))
        barcodeCapture.applySettings(settings)
        val dataCaptureContext = viewModel.dataCaptureContext
        // Both listeners are removed again in onDestroyView.
        dataCaptureContext.addListener(viewModel)
        barcodeCapture.addListener(viewModel)
        val context = baseActivity()

        // Create the data capture view and the overlay and add it to the container
        val dataCaptureView = DataCaptureView.newInstance(context, viewModel.dataCaptureContext)
        val overlay = BarcodeCaptureOverlay.newInstance(
            viewModel.barcodeCapture, dataCaptureView
        )

        val viewfinder = LaserlineViewfinder(LaserlineViewfinderStyle.ANIMATED)
        viewfinder.setWidth(FloatWithUnit(0.9f, MeasureUnit.FRACTION))
        overlay.viewfinder = viewfinder
        binding!!.scannerContainer.addView(dataCaptureView)
    }

    // Show manual/scanner input layout
    fun showManualInput(show: Boolean) {
        manualInput = show
        if (show) {
            binding!!.scannerLayout.visibility = View.GONE
            binding!!.manualInputLayout.visibility = View.VISIBLE
            viewModel.listener = null
            viewModel.stopCapture()
            viewModel.camera?.switchToDesiredState(FrameSourceState.OFF)
            // Posting puts the focus request in the input's message queue, so it runs after the
            // visibility change made just above.
            binding!!.barcodeInput.post(RequestFocusRunnable(binding!!.barcodeInput, 2))
        } else {
            binding!!.scannerLayout.visibility = View.VISIBLE
            binding!!.manualInputLayout.visibility = View.GONE
            // Resuming reattaches the listener and turns the camera back on, reversing the
            // manual-mode branch.
            resumeScanning()
            b_2.z(
                baseActivity(), binding!!.barcodeInput
            )
        }
    }

    // Send barcode
    fun submitBarcode() {
        baseActivity().showLoading()
        val orderId = (baseActivity() as DeliveryActivity).rerouteId
        // rerouteId!! throws NullPointerException when the activity has no reroute id. The result
        // comes back through resultLiveData to the observer, not as a return value.
        viewModel.addReceiptBarcode(orderId!!, barcode)
    }

    // Resume scanning
    fun resumeScanning() {
        // The camera is switched on every time this runs. unlockScanner is called only when the
        // view model's scanLocked is false.
        viewModel.listener = this
        viewModel.camera?.switchToDesiredState(FrameSourceState.ON)
        if (!viewModel.scanLocked) {
            viewModel.unlockScanner()
        }
    }

    companion object {
        private const val BUNDLE_REROUTING_DONE_KEY = "bundle_rerouting_done_"
    }
}
