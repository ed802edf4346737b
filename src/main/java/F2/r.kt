package F2

/** The app's own class (shrunk name): makes the extractors to try on a media stream ([b]). */
interface r {
    fun b(): Array<o_2>
}
