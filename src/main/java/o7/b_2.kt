package o7

/** The app's own class (shrunk name): parses a serialized key record into a key. */
interface b_2 {
    fun a(key: o_2): h7.b_2
}
