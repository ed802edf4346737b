package screen

/** A screen that a back press closes. */
interface PickerScreen {
    fun close()
}
