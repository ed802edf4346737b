package foundationtypes

/** The scroll position of a scrollable container (the same as basics.ScrollPosition). */
typealias ScrollPosition = androidx.compose.foundation.ScrollState
