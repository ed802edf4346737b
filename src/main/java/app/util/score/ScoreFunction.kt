package app.util.score

/** Gives an item its score; a higher score sorts first (see ChainedComparator). */
fun interface ScoreFunction {
    fun score(item: Any?): Int
}
