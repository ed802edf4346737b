package extractor

/** Searches input for the position of a timestamp, one window at a time. */
interface SeekTimestampSearch {
    fun search(input: SeekInput, targetTimestamp: Long): SearchResult

    fun onSeekDone()
}
