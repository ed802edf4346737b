package app.search

import kotlinx.coroutines.channels.ProducerScope

/** The flow of a search field's text (EditTextFlowCollector's producer). */
typealias SearchTextProducer = ProducerScope<CharSequence?>
