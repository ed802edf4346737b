package pathio

/** Collects text written to it. */
class TextBuffer {
    private val builder = StringBuilder()

    val text: String
        get() = builder.toString()

    fun writeText(text: String) {
        builder.append(text)
    }
}
