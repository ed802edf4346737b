package basics

/** The scroll position of a scrollable container. */
typealias ScrollPosition = androidx.compose.foundation.ScrollState
