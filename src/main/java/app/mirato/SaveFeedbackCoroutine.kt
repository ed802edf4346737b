/*
 * Stores a fetched feedback result in feedbackBody; it is run through
 * withContext(Dispatchers.Main), and a null result throws.
 */
package app.mirato

import app.model.resource.Resource

import kotlinx.coroutines.CoroutineScope

class SaveFeedbackCoroutine(
    private val viewModel: MiraToViewModel,
    private val result: Resource<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.feedbackBody.setValue(this@SaveFeedbackCoroutine.result!!)
    }
}
