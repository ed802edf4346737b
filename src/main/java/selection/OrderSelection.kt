package selection

/** A customer's request tapped in the order list; it names the order to open. */
typealias OrderSelection = eu.garlatra.picker.models.CustomerRequest
