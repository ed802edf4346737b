package graphics

/** Packed colour values (the value of a Compose Color). */
object ColorConstants {
    /** Color.Unspecified. */
    const val UNSPECIFIED: Long = 16L
}
