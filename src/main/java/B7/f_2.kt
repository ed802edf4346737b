package B7

/** The app's own class (shrunk name): makes a component from its container ([h]). */
interface f_2 {
    fun h(o: o7.o_2): Any
}
