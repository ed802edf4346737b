package app.ui.model

/** A consumer request row of the order's product list. */
typealias ConsumerRequestItem = eu.garlatra.picker.models.CustomerRequest
