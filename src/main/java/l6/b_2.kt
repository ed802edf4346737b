package l6

/** Told when a map is ready (OnMapReadyCallback under its shrunk name). */
interface b_2 {
    fun f(googleMap: Y3.t_2)
}
