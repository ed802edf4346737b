package eu.garlatra.domain.models

/**
 * The bundle's state as the consumer info screen reads it: whether the picker may see the
 * consumer's details yet, and the bundle's status name (e.g. "PICKING").
 */
class BundleStatus(val isAllowed: Boolean?, val status: String?)
