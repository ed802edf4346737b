/*
 * Shows a live barcode scanner in the host screen and drives the shared capture objects in
 * BarcodeCaptureHolder from the fragment's lifecycle. onCreateView builds the binding by hand.
 * onViewCreated checks the camera permission and only then calls setupScanner, which configures
 * the capture, registers the view model as listener and adds a capture view to the frame layout.
 * onResume and onPause switch the camera, the capture and the view model's timer on and off in
 * mirrored order, and onDestroy removes the listeners and drops the binding.
 */
package app.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Z_2
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import bindings.ActivityBinding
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
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import app.permission.BarcodeCaptureHolder
import app.permission.PermissionManager

class BarcodeScanFragment : BarcodeBaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroy; setupScanner and the button listener read it
     * with !!, so they must only run while the view exists.
     */
    var binding: ActivityBinding? = null
    private lateinit var activity: AddProductActivity

    var permissionLauncher: ActivityResultLauncher<android.content.Intent>? = null

    val viewModel: ScanViewModel by viewModels()

    /**
     * Both casts require the host to be an AddProductActivity, and the binding must already exist;
     * onViewCreated reaches this from three places, each only once the camera permission is
     * granted.
     */
    fun setupScanner() {
        activity = requireHostActivity() as AddProductActivity
        // Inside with(viewModel), this is the view model, so the view model rather than the
        // fragment becomes the listener, which matches the removals in onDestroy.
        with(viewModel) {
            val barcodeCapture = BarcodeCaptureHolder.barcodeCapture
            val barcodeCaptureSettings = BarcodeCaptureSettings().apply {
                enableSymbology(Symbology.EAN13_UPCA, true)
                enableSymbology(Symbology.EAN8, true)
                enableSymbology(Symbology.UPCE, true)
                enableSymbology(Symbology.QR, true)
                enableSymbology(Symbology.CODE39, true)
                enableSymbology(Symbology.CODE128, true)
                // Reports of the same code within 1000 ms of each other are filtered out as
                // duplicates.
                codeDuplicateFilter = TimeInterval.millis(1000L)
                locationSelection =
                    RadiusLocationSelection(FloatWithUnit(0f, MeasureUnit.FRACTION))
            }
            barcodeCapture.applySettings(barcodeCaptureSettings)
            val dataCaptureContext = BarcodeCaptureHolder.dataCaptureContext
            dataCaptureContext.addListener(this)
            barcodeCapture.addListener(this)
            activity = requireHostActivity() as AddProductActivity
            val captureView =
                DataCaptureView.newInstance(
                    requireHostActivity(),
                    dataCaptureContext
                )
            val overlay = BarcodeCaptureOverlay.newInstance(barcodeCapture, captureView)
            overlay.viewfinder = LaserlineViewfinder(LaserlineViewfinderStyle.ANIMATED).apply {
                setWidth(FloatWithUnit(0.9f, MeasureUnit.FRACTION))
            }
            (binding!!.secondView as FrameLayout).addView(captureView)
            (binding!!.firstView as Button).text = if (activity.hasOldProduct()) requireHostActivity().getString(2131952552)
            else requireHostActivity().getString(2131952276)
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // The view model holds the fragment only while it is resumed; onPause clears the
            // reference again.
            fragment = this@BarcodeScanFragment
            BarcodeCaptureHolder.camera?.switchToDesiredState(FrameSourceState.ON)
            if (!isScanning) {
                isScanning = false
                BarcodeCaptureHolder.barcodeCapture.isEnabled = true
                // Restart the timer only if it was running before the pause
                timer.cancel()
                if (resumeTimer) {
                    timer.start()
                }
            }
        }
    }

    /**
     * Reverses onResume: the capture is disabled and the timer stopped before the camera is turned
     * off.
     */
    override fun onPause() {
        super.onPause()
        with(viewModel) {
            fragment = null
            BarcodeCaptureHolder.barcodeCapture.isEnabled = false
            timer.cancel()
            BarcodeCaptureHolder.camera?.switchToDesiredState(FrameSourceState.OFF)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same view model instance that setupScanner registered, so the shared context
        // and capture stop calling into it.
        BarcodeCaptureHolder.dataCaptureContext.removeListener(viewModel)
        BarcodeCaptureHolder.barcodeCapture.removeListener(viewModel)
        binding = null
    }

    /**
     * id tracks the child being looked up, so the exception names the first required view that is
     * missing; if the button is found but the frame layout is not, the message names the frame
     * layout's resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558525, container, false)
        var id = 2131361928
        val button = ViewBindings.findChildViewById<Button>(view, 2131361928)
        if (button != null) {
            id = 2131362158
            val layout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362158)
            if (layout != null) {
                val root = view as LinearLayout
                // 21 selects this layout in the shared binding class
                binding = ActivityBinding(root, button, layout, 21)
                return root
            }
        }
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * Registering the launcher here, before the fragment is started, meets the Activity Result
     * rule that launchers are registered before STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher returns from the app's settings screen, so the camera permission itself
        // is checked again.
        permissionLauncher = registerForActivityResult(Z_2(3)) { _ ->
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                setupScanner()
            }
        }
        // When this returns true, setupScanner runs at once and the button gets its listener;
        // setups reached later through the callback or the launcher only set the button text.
        if (PermissionManager.requestCameraPermission(
                requireHostActivity(),
                permissionLauncher
            ) { setupScanner() }
        ) {
            setupScanner()
            (binding!!.firstView as Button).setOnClickListener {
                AddProductActivity.openScanWithOpenCart(
                    requireActivity(),
                    withScanAction = false
                )
            }
        }
    }
}
