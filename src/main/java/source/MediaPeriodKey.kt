package source

/** Identifies a media period being read. */
class MediaPeriodKey
