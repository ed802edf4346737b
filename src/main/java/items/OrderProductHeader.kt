package items

/** A section title in a list of order products (see eu.garlatra.picker.models.OrderProductHeader). */
typealias OrderProductHeader = eu.garlatra.picker.models.OrderProductHeader
