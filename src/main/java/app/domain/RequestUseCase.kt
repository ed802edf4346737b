package app.domain

import app.location.ObjectWrapper

/**
 * Wraps one repository for a view model's requests (the schedules, the consumer requests): an
 * ObjectWrapper whose target is [repository].
 */
fun RequestUseCase(repository: Any?): ObjectWrapper = ObjectWrapper(12, repository)
