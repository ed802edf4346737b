package k6

/** A detected activity with its type and confidence (0-100). */
typealias RecognizedActivity = com.google.android.gms.location.DetectedActivity
