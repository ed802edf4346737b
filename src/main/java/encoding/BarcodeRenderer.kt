package encoding

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** Draws barcodes with zxing. */
object BarcodeRenderer {
    /** [contents] as a [format] barcode of [width] x [height] pixels; throws when it can't be encoded. */
    @JvmStatic
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): Bitmap =
        BarcodeEncoder().encodeBitmap(contents, format, width, height)
}
