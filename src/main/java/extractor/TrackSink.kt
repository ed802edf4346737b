package extractor

/** Receives what an extractor finds in a media stream: its tracks, their end and the seek map. */
interface TrackSink {
    fun track(p0: Int, p1: Int): TrackWriter

    fun finish()

    fun attach(function: CallbackHolder)
}
