/*
 * Fetches every content template page by page through the commands scheduler and keeps the
 * combined list for a limited time. getContentTemplates returns the stored list when it is
 * non-null. Otherwise it posts a first command and keeps posting commands for each returned
 * nextToken until a response has none. It then stores and returns the merged list.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsScheduler
import com.twilio.util.expirableValue
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.Delegates
import kotlin.time.Duration

internal class ContentClient(
    private val coroutineScope: CoroutineScope,
    private val commandsScheduler: CommandsScheduler,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val cacheTtl: Duration
) {
    /**
     * Null means nothing is stored, which makes getContentTemplates fetch again. The delegate is
     * given the client's scope and cacheTtl.
     */
    private var cachedTemplates: List<ContentTemplate>? by Delegates.expirableValue(
        scope = coroutineScope,
        ttl = cacheTtl,
    )

    private val commandsConfig = commandsScheduler.config

    suspend fun getContentTemplates(): List<ContentTemplate> =
        cachedTemplates ?: GetContentTemplatesCommand(
            coroutineScope = coroutineScope,
            config = commandsConfig,
            contentTemplatesUrl = contentTemplatesUrl,
            pageSize = pageSize,
        ).let {
            val command = commandsScheduler.post(it)
            val templates = command.templates.toMutableList()
            var nextToken = command.meta.nextToken

            // For example, if responses hold 100, 100 and 50 templates and only the last has no
            // nextToken, three commands run and 250 templates are collected in order.
            while (nextToken != null) {
                val nextTokenCommand = GetContentTemplatesCommand(
                    coroutineScope = coroutineScope,
                    config = commandsConfig,
                    contentTemplatesUrl = contentTemplatesUrl,
                    pageSize = pageSize,
                    pageToken = nextToken,
                )
                val nextTokenResponse = commandsScheduler.post(nextTokenCommand)
                templates.addAll(nextTokenResponse.templates)
                nextToken = nextTokenResponse.meta.nextToken
            }

            // Only a complete result is stored. If any post throws, the exception propagates and
            // the cache stays unchanged.
            templates.also { cachedTemplates = it }
        }
}
