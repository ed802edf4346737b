package sheets

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The resting value of a bottom sheet; [confirmValueChange] decides which values it may move to. */
class SheetState(
    initialValue: SheetValue,
    private val confirmValueChange: (SheetValue) -> Boolean,
) {
    var currentValue: SheetValue by mutableStateOf(initialValue)
        private set

    /** Whether the sheet may move to [target]. */
    fun expandCheck(target: SheetValue): Boolean = confirmValueChange(target)

    /** Moves the sheet to [target]. */
    suspend fun peekAnimTo(target: SheetValue) {
        currentValue = target
    }
}
