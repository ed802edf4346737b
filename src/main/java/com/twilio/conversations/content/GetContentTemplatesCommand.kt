package com.twilio.conversations.content

import Y3.f_2

import com.twilio.twilsock.client.Twilsock
import com.twilio.twilsock.commands.BaseCommand
import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.util.HttpRequest
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import com.twilio.util.getJson
import com.twilio.util.getOrThrowTwilioException

import kotlinx.coroutines.CoroutineScope

import y1.c_2

import yb.w_2

/**
 * The base URL and page size are required. pageToken defaults to null for a request without a
 * token.
 */
internal class GetContentTemplatesCommand(
    private val coroutineScope: CoroutineScope,
    private val config: CommandsConfig,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val pageToken: String? = null,
) : BaseCommand<ContentTemplatesResponse>(coroutineScope, config) {
    /**
     * Returns the decoded page, or throws TwilioException for a parse failure or an error status.
     */
    override suspend fun makeRequest(twilsock: Twilsock): ContentTemplatesResponse {
        // PageSize and PageToken are handed to the builder from f_2.h, and c() yields the URL
        // string sent below.
        val url = f_2.h(contentTemplatesUrl)
            .apply {
                j.s("PageSize", pageSize.toString())
                // When pageToken is null, no PageToken entry is added.
                pageToken?.apply {
                    j.s("PageToken", this)
                }
            }
            .c()

        // The request uses the configured HTTP timeout.
        var request = HttpRequest(url, timeout = config.httpTimeout)
        val response = twilsock.sendRequest(request)

        // The result of c_2.u on the status code selects a branch. Three w_2 values decode the
        // body identically, four raise a recoverable error, and any other value raises a permanent
        // one.
        return when (c_2.u(response.statusCode)) {
            w_2.d -> {
                // runCatching hands any decoding exception to getOrThrowTwilioException with
                // reason CannotParse.
                runCatching {
                    getJson().decodeFromString(ContentTemplatesResponse.serializer(), response.payload)
                }.getOrThrowTwilioException(ErrorReason.CannotParse)
            }

            w_2.e -> {
                runCatching {
                    getJson().decodeFromString(ContentTemplatesResponse.serializer(), response.payload)
                }.getOrThrowTwilioException(ErrorReason.CannotParse)
            }

            w_2.f -> {
                runCatching {
                    getJson().decodeFromString(ContentTemplatesResponse.serializer(), response.payload)
                }.getOrThrowTwilioException(ErrorReason.CannotParse)
            }

            w_2.o -> {
                // parseError on the response supplies the error, given CommandRecoverableError as
                // its reason.
                throw TwilioException(
                    response.parseError(ErrorReason.CommandRecoverableError),
                )
            }

            w_2.p -> {
                throw TwilioException(
                    response.parseError(ErrorReason.CommandRecoverableError),
                )
            }

            w_2.n -> {
                throw TwilioException(
                    response.parseError(ErrorReason.CommandRecoverableError),
                )
            }

            w_2.m -> {
                throw TwilioException(
                    response.parseError(ErrorReason.CommandRecoverableError),
                )
            }

            else -> {
                // Any status that matches no listed w_2 value is reported as a permanent error.
                throw TwilioException(
                    response.parseError(ErrorReason.CommandPermanentError),
                )
            }
        }
    }
}
