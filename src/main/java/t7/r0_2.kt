package t7

/** The app's own class (shrunk name): the output prefix type of a key record; [b] is its wire number. */
enum class r0_2(private val number: Int) {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4),
    UNRECOGNIZED(-1);

    fun b(): Int = number

    companion object {
        @JvmStatic
        fun forNumber(number: Int): r0_2 = values().firstOrNull { it.number == number } ?: UNRECOGNIZED
    }
}
