package amplitude

/** Attached to the client's store once its persisted fields are loaded; tied to the client it serves. */
class SessionListener(@JvmField val config: AmplitudeClient, @JvmField val client: AmplitudeClient)
