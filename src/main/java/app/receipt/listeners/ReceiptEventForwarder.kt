/*
 * Routes a repository result into one of four view model events, chosen by type: 0 unwraps order
 * details into resultEvent, 1 goes to stateEvent, 2 to errorEvent and any other value to
 * lastInputEvent.
 */
package app.receipt.listeners

import eu.garlatra.domain.models.AmplitudeOrderDetails
import app.model.resource.Resource

class ReceiptEventForwarder(private val state: ReceiptViewModel, private val type: Int) : (Any) -> Unit {
	override fun invoke(value: Any) {
		when (type) {
			0 -> {
				val result = value as Resource<AmplitudeOrderDetails>
				// The result must carry data here, since !! throws on null.
				val details = result.data!!
				state.resultEvent.value = details
			}
			1 -> {
				val result = value as Resource<Unit>
				state.stateEvent.value = result
			}
			2 -> {
				val result = value as Resource<Unit>
				state.errorEvent.value = result
			}
			else -> {
				val result = value as Resource<Unit>
				state.lastInputEvent.value = result
			}
		}
	}
}
