/*
 * Builds a ContentClient with defaults of 100 templates per page and a five-second cache.
 * @JvmOverloads gives Java callers overloads that leave out the trailing defaulted parameters. The
 * cache time is given in seconds and converted to a Duration.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsScheduler
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.seconds

@JvmOverloads
internal fun createContentClient(
    coroutineScope: CoroutineScope,
    commandsScheduler: CommandsScheduler,
    contentTemplatesUrl: String,
    pageSize: Int = 100,
    cacheTtl: Long = 5 // in seconds
): ContentClient {

    return ContentClient(
        coroutineScope = coroutineScope,
        commandsScheduler = commandsScheduler,
        contentTemplatesUrl = contentTemplatesUrl,
        pageSize = pageSize,
        cacheTtl = cacheTtl.seconds
    )
}
