package eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan

import adapter.LambdaAdapter
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.task.DispatchRunnable
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import scanner.CaptureHandler
import scanner.DecodedBarcode
import scanner.RawFrame
import scanner.ScanFrame
import scanner.ScanResult

/**
 * Scans one barcode with the camera. On success it ends with RESULT_OK and the scanned text in
 * the result intent (zxing's Intents.Scan.RESULT extra), which DispatchRunnable 28 builds.
 */
class BarcodeScannerActivity : CaptureActivity() {

    private lateinit var scannerView: DecoratedBarcodeView

    override fun initializeContent(): DecoratedBarcodeView = super.initializeContent().also { scannerView = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val captureHandler = CaptureHandler(this, false)
        val handler = Handler(Looper.getMainLooper())
        scannerView.decodeSingle { found ->
            scannerView.pause()
            // No image of the frame is asked for (returnImagePath is false), so the frame carries no bytes.
            val frame = ScanFrame(RawFrame(ByteArray(0), 0, 0), ImageFormat.NV21, 0)
            val barcode = DecodedBarcode(found.text, found.barcodeFormat, found.rawBytes, found.resultMetadata)
            handler.post(DispatchRunnable(LambdaAdapter(captureHandler), 28, ScanResult(barcode, frame)))
        }
    }
}
