/*
 * Draws a card's barcode into the item's icon view at the view's current size. If encoding fails,
 * it shows the content layout instead.
 */
package ui.consumerinfo

import android.view.View
import android.widget.LinearLayout
import app.ui.layouts.ItemViewBinding
import encoding.BarcodeRenderer
import eu.garlatra.domain.models.BarcodeCard
import zxing.BarcodeFormat

class BarcodeRenderTask(
    private val card: BarcodeCard,
    private val binding: ItemViewBinding,
    private val case: Int
) : Runnable {
    override fun run() {
        // The size is read when run executes. Before layout, an Android View reports 0 for both
        // width and height.
        val imageSize = binding.iconView.let { Pair(it.width, it.height) }
        val type = BarcodeFormat.CODE_128
        val type1 = BarcodeFormat.EAN_13
        // Card type 1 selects CODE_128. Any other type value, including 0, selects EAN_13.
        val format = if (card.type == 1) {
            type
        } else type1
        try {
            binding.iconView.setImageBitmap(
                BarcodeRenderer.encode(card.barcode!!, format, imageSize.first, imageSize.second)
            )
        } catch (e: java.lang.Exception) {
            // A null barcode throws NullPointerException inside the try and takes this same path.
            // Both cases show the content layout and print the trace, differing only in order.
            when (case) {
                0 -> {
                    (binding.contentLayout as LinearLayout).visibility = View.VISIBLE
                    e.printStackTrace()
                }
                else -> {
                    e.printStackTrace()
                    (binding.contentLayout as LinearLayout).visibility = View.VISIBLE
                }
            }
        }
    }
}
