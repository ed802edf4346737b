package com.google.firebase.messaging

/** The app's own class (moved here by the shrinker): fetches the messaging token, blocking ([a]). */
class m_2(private val messaging: FirebaseMessaging) {
    fun a(): String = messaging.a()
}
