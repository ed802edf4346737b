/*
 * Fetches the feedback body from the repository in the caller's coroutine context, then switches
 * to the main dispatcher so SaveFeedbackCoroutine can publish the result into feedbackBody.
 */
package app.mirato

import app.remote.BundleRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAndSaveCoroutine(
    private val viewModel: MiraToViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.useCase.repository as BundleRepository

        val result = repository.getFeedbackBody()
        // The result is published on the main thread
        withContext(Dispatchers.Main, SaveFeedbackCoroutine(viewModel, result))
    }
}
