package permission

/** VoiceActivity creates the call tone player once under this name. */
typealias AudioRouteHolder = app.permission.CallSoundPlayer
