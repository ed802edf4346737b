package c7

/** The app's own class (shrunk name): the default settings; [c] is the default of a payload reader factory. */
object F_2 {
    @JvmField
    val c = D_2()
}
