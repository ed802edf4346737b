package selection

import androidx.compose.ui.text.TextRange
import geometry.PackedOffset
import textinput.TextValue

/** The selection of one text field, moved by its handles. */
class SelectionController {
    var value: TextValue = TextValue()
    var layoutState: FieldLayoutState? = null
    var onValueChange: (TextValue) -> Unit = {}

    fun fieldValue(): TextValue = value

    /** The packed position of the start or end handle: below its line, at its character. */
    fun handlePosition(isStartHandle: Boolean): Long {
        val layout = layoutState?.layoutResult ?: return PackedOffset.of(Float.NaN, Float.NaN)
        val offset = if (isStartHandle) value.selection.start else value.selection.end
        val line = layout.getLineForOffset(offset)
        return PackedOffset.of(layout.getHorizontalPosition(offset, true), layout.getLineBottom(line))
    }

    /** Moves the start or end of the selection to the character at [position]. */
    fun moveHandle(isStartHandle: Boolean, position: Long) {
        val layout = layoutState?.layoutResult ?: return
        val offset = layout.getOffsetForPosition(
            androidx.compose.ui.geometry.Offset(PackedOffset.xOf(position), PackedOffset.yOf(position))
        )
        val selection = value.selection
        val range = if (isStartHandle) TextRange(offset, selection.end) else TextRange(selection.start, offset)
        value = value.copy(selection = range)
        onValueChange(value)
    }
}
