package extractor

/** Receives the samples of one media track. */
interface TrackWriter
