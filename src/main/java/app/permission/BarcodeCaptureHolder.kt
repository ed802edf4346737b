package app.permission

import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings

/** The barcode capture shared by the scanning screens. */
object BarcodeCaptureHolder {
    @JvmStatic
    val barcodeCapture = BarcodeCapture()

    /** The capture context the scanning screens show; its frame source is [camera]. */
    @JvmStatic
    val dataCaptureContext = DataCaptureContext()

    /** The back camera, null where the device has none; set as the context's frame source. */
    @JvmStatic
    val camera: Camera? by lazy {
        Camera.getCamera(CameraPosition.WORLD_FACING, CameraSettings()).also {
            dataCaptureContext.setFrameSource(it)
        }
    }
}
