/*
 * Builds a MiraToRequestBody from the bundle id, rating, comment and tag ids, sends it through the
 * repository's miraTo call, and then switches to the main dispatcher so SaveRatingCoroutine can
 * store the result in miraToResult.
 */
package app.mirato

import app.remote.BundleRepository

import eu.garlatra.domain.requestBodies.MiraToRequestBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitMiraToCoroutine(
    private val viewModel: MiraToViewModel,
    private val bundleId: Long,
    private val rating: Int,
    private val comment: String,
    private val tags: ArrayList<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The cast throws ClassCastException if the use case holds any other repository type.
        val repository = viewModel.useCase.repository as BundleRepository
        // A missing rating is sent as null; the comment is only sent together with tags
        val body = MiraToRequestBody(
            bundleId,
            if (rating <= 0) null else rating,
            if (tags.isEmpty()) null else comment,
            tags
        )

        val result = repository.miraTo(body)
        withContext(Dispatchers.Main, SaveRatingCoroutine(viewModel, result))
    }
}
