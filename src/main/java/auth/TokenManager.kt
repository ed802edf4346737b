/*
 * Keeps the stored access token current and refreshes it when its stored expiry has passed.
 * ensureValidToken reads the expiry from the b_2.b store and, if it has expired, takes
 * ErrorMapper.authMutex and reads it again before calling refreshToken. refreshToken trades the
 * stored refresh token for new tokens and saves them through ExpiryDateUtils. It then fetches the
 * user and stores it as JSON under "user_data".
 */
package auth

import sync.PermitLock

import util.FileNames

import app.data.remote.ErrorMapper

import api.AccountApi

import android.support.v4.media.session.b_2

import eu.garlatra.data.entities.TokensEntity
import eu.garlatra.domain.models.AuthResponse
import eu.garlatra.domain.models.Tokens
import eu.garlatra.domain.models.User

import net.norderel.T_2

import session.ExpiryDateUtils

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import config.ImageLoader

import json.JsonParser

object TokenManager {
    suspend fun ensureValidToken(client: T_2) {
        // The expiration date is stored in seconds
        val tokenExpiryDate = b_2.b.getString("pref_access_token_expiration_date", "0")?.toLong()
        // Stored seconds are scaled to milliseconds and compared with now, truncated to whole
        // seconds: an expiry of 100 becomes 100000, and a now of 100000 ms already counts as
        // expired because the test is <=. A missing key defaults to "0", which always counts as
        // expired.
        if (tokenExpiryDate == null || tokenExpiryDate * 1000 <=
                ZonedDateTime.now().truncatedTo(
                    ChronoUnit.SECONDS).toInstant().toEpochMilli()) {
            // The lock is taken before the store is read again, so a caller that waited here sees
            // any token written while another caller held it.
            ErrorMapper.authMutex.acquire()
            try {
                val accessToken = b_2.b.getString("pref_access_token", null)
                // With no access token stored, nothing is refreshed, and finally still releases
                // the lock.
                if (accessToken != null) {
                    val tokenExpiryDate = b_2.b.getString("pref_access_token_expiration_date", "0")?.toLong()
                    if (tokenExpiryDate == null || tokenExpiryDate * 1000 <=
                            ZonedDateTime.now().truncatedTo(
                                ChronoUnit.SECONDS).toInstant().toEpochMilli()) {
                        // An exception from the refresh leaves this method only after finally has
                        // run.
                        refreshToken(client)
                    }
                }
            } finally {
                // Release the lock only while it is still held
                if (Math.max(PermitLock.availablePermits.get(ErrorMapper.authMutex), 0) < 1)
                    ErrorMapper.authMutex.release()
            }
        }
    }

    suspend fun refreshTokenFun(client: T_2) = refreshToken(client)

    suspend fun refreshToken(client: T_2) {
        val identityAPI = client.create(AccountApi::class.java)

        // The endpoint is the connect/token path on ImageLoader.apiHost over https.
        val tokenEndpoint = FileNames.urlize("https://" + ImageLoader.apiHost, "connect/token")
        val refrToken = b_2.b.getString("pref_refresh_token", null)
        // This is sent as a refresh_token grant with the stored refresh token, which is null if
        // none was saved. It sits outside the try, so its exceptions reach the caller.
        val refreshTokenEntity: TokensEntity = identityAPI.refreshToken(tokenEndpoint, "YOUR_CLIENT_ID", "refresh_token", refrToken)
        val authResponse = AuthResponse(
            Tokens(refreshTokenEntity.access_token, refreshTokenEntity.refresh_token),
            refreshTokenEntity.message
        )
        // Tokens are saved before the user is fetched, so a failed fetch keeps the new tokens.
        ExpiryDateUtils.saveTokens(authResponse.tokens)

        if (authResponse.tokens == null) return

        try {
            // Any exception from fetching or storing the user is printed and swallowed, so the
            // refresh still returns normally.
            val userEntity = identityAPI.getUser()
            val user = userEntity?.let {
                User(
                    it.ID,
                    it.FirstName,
                    it.LastName,
                    it.Email,
                    it.HaveOwnVehicle,
                    it.IsActive,
                    it.AutoSubmitInvoice,
                    it.IBAN,
                    it.BIC,
                    it.DrariLixID,
                    it.TwilioIsActive,
                    it.ShowPickerSchedulePage,
                    it.ShowBundleTimeline,
                    it.AllowParallelBasket,
                    it.ShowMap,
                    it.ShowConversation,
                    it.OnDemandNotificationsEnabled
                )
            }
            // A null user response leaves any earlier "user_data" unchanged.
            if (user !== null) {
                val serializer = JsonParser()
                val userSerialized: String = serializer.toJson(user)
                b_2.b.edit()
                    .putString("user_data", userSerialized)
                    .apply()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
