package app.id3

/** Chooses which ID3 frames to decode. */
fun interface FramePredicate {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
