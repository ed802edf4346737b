/*
 * Builds a scope whose job is made by jobFactory with this scope's job as parent, so it is
 * cancelled with this scope; the default SupervisorJob keeps one child's failure from cancelling
 * the others.
 */
package com.twilio.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.newCoroutineContext

fun CoroutineScope.newChildCoroutineScope(
    context: CoroutineContext = EmptyCoroutineContext,
    jobFactory: (Job) -> CompletableJob = ::SupervisorJob
): CoroutineScope {

    return CoroutineScope(
        context = newCoroutineContext(context + jobFactory(coroutineContext.job))
    )
}
