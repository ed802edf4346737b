package app.util

/** CallManager keeps the open VoiceActivity in an ObjectDelegate (its delegate). */
typealias ActivityHolder = app.delegate2.ObjectDelegate
