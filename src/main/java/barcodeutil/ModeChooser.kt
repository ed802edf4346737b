package barcodeutil

/** Chooses the Data Matrix encoding mode for the characters ahead. */
object ModeChooser {
    private const val ASCII = 0

    /**
     * The mode for the characters from [startPos]: [currentMode] while the next character needs it
     * (outside 7-bit ASCII), ASCII otherwise; at the end of the message the mode stays.
     */
    @JvmStatic
    fun lookAhead(message: CharSequence, startPos: Int, currentMode: Int): Int {
        if (startPos >= message.length) return currentMode
        return if (message[startPos].code > 127) currentMode else ASCII
    }
}
