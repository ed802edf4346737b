package animation

/** Ordinals of the Data Matrix decoding modes, numbered from 1 (pad) to 7 (base 256). */
object EnumHelper {
    fun ordinal(mode: Int): Int = mode - 1
}
