package t7

/** The parameters of a key record: its one size value (the IV size for EAX, the tag size for CMAC). */
class KeyParams(private val size: Int) {
    fun A(): Int = size
}
