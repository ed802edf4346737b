package analytics

import com.google.android.gms.internal.measurement.EventProto

/**
 * One row of raw_events: its row id, the fingerprint of the metadata it was logged with, whether
 * it is to be sent in real time, and the event.
 */
class RawEvent(
    val rowId: Long,
    val metadataFingerprint: Long,
    val realtime: Boolean,
    val event: EventProto
)
