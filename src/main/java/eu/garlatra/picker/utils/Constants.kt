package eu.garlatra.picker.utils

/** Destinations of CustomFragment, and the bundle status names the screens compare against. */
object Constants {
    const val CONSUMER_INFO_DEST = "consumer_info"
    const val DELIVERY_DEST = "delivery"
    const val PICKING = "PICKING"
}
