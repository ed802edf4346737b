package selection

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/** Where a text field was laid out: its coordinates and its text layout. */
class FieldLayoutState {
    var layoutCoordinates: LayoutCoordinates? = null
    var layoutResult: TextLayoutResult? = null

    fun coordinates(): LayoutCoordinates? = layoutCoordinates
}
