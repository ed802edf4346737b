/*
 * Holds one JSON encoder that writes each SessionEvent as an object whose event_type and
 * session_id fields come from its eventType and sessionId.
 */
package sessions

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

/** Session events as JSON. */
object SessionEvents {
    @JvmField
    val encoder: DataEncoder = JsonDataEncoderBuilder()
        .registerEncoder(SessionEvent::class.java, ObjectEncoder<SessionEvent> { event, out ->
            out.add("event_type", event.eventType)
            out.add("session_id", event.sessionId)
        })
        .build()
}
