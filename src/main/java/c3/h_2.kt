package c3

/** The app's own class (shrunk name): shared configurations; [a0] is the default one of transport streams. */
object h_2 {
    @JvmField
    val a0 = D7.c_2()
}
