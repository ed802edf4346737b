package U6

/** Told when a message view is dismissed (moved here by the shrinker); a(event) gives the reason. */
interface h_2 {
    fun a(event: Int)
}
