package session

import android.support.v4.media.session.b_2
import android.util.Base64
import config.ApiConfig
import eu.garlatra.domain.models.DecodedAccessToken
import eu.garlatra.domain.models.Tokens
import json.JsonParser

/**
 * Session data kept in the encrypted preferences: the tokens, the access token's expiry (in
 * seconds, as text) and the hosts in use.
 */
object ExpiryDateUtils {

    fun setHosts(baseHost: String, identityHost: String) {
        ApiConfig.baseHost = baseHost
        ApiConfig.identityHost = identityHost
    }

    /** The name the click handler calls [setHosts] by. */
    fun setUrl(baseHost: String, identityHost: String) = setHosts(baseHost, identityHost)

    /**
     * Stores both tokens and the access token's "exp" claim. Null tokens (or null fields) remove
     * the stored values, which signs the user out: a missing expiry reads as "0", always expired.
     */
    fun saveTokens(tokens: Tokens?) {
        val expiry = tokens?.accessToken?.let { decodeExpiry(it) }
        b_2.b.edit()
            .putString("pref_access_token", tokens?.accessToken)
            .putString("pref_refresh_token", tokens?.refreshToken)
            .putString("pref_access_token_expiration_date", expiry?.toString())
            .apply()
    }

    /** Forgets the stored tokens and their expiry (sign-out); the context is not needed. */
    fun clearExpiry(context: android.content.Context?) {
        saveTokens(null)
    }

    /** The names the error mapper and the user repository sign out by, as [clearExpiry]. */
    fun reset(context: android.content.Context?) = clearExpiry(context)
    fun handleUnauthorized(context: android.content.Context?) = clearExpiry(context)

    /** Locations are tracked while tracking is allowed or an order is active ("true"/"false" texts). */
    fun isLocationTrackingEnabled(): Boolean =
        b_2.b.getString("pref_location_tracking_allowed", "false").toBoolean() ||
            b_2.b.getString("pref_is_there_active_order", "false").toBoolean()

    /** Whether the location service may request updates: the same rule as isLocationTrackingEnabled. */
    fun canTrackLocation(): Boolean = isLocationTrackingEnabled()

    /** Keeps the last reported location, as JSON under "pref_user_location". */
    fun saveUserLocation(location: eu.garlatra.data.entities.UserCustomLocation) {
        b_2.b.edit().putString("pref_user_location", JsonParser().toJson(location)).apply()
    }

    /**
     * The picker's activity state that DetectedActivitiesIntentService stored under
     * "user_activity_state" (0 when none is stored); it is sent with each location as PickerActivity.
     */
    fun getUserId(): Int = b_2.b.getString("user_activity_state", "0")!!.toInt()

    /** Reads "exp" from the JWT payload; null when the token can't be read. */
    private fun decodeExpiry(accessToken: String): Long? = try {
        val payload = accessToken.split(".")[1]
        val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        JsonParser().fromJson(DecodedAccessToken::class.java, json)?.exp
    } catch (e: Exception) {
        null
    }
}
