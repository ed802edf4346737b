package app.consumer

import app.ui.model.ConsumerRequestItem

/** Told when a consumer request row is clicked. */
interface ConsumerRequestListener {
    fun onConsumerRequest(item: ConsumerRequestItem)
}
