package com.belritra.datacapture.core.internal.sdk.common.feedback

import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.common.feedback.Vibration
import com.belritra.datacapture.core.json.JsonValue

/** Reads a [Feedback] from JSON: a "vibration" key turns on the default vibration. */
object FeedbackDeserializer {
    @JvmStatic
    fun fromJson(json: JsonValue): Feedback =
        Feedback(if (json.contains("vibration")) Vibration.defaultVibration() else null, null)
}
