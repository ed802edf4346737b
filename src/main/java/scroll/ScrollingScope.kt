package scroll

/** The scope a scroll runs in (scrollBy), from Compose. */
typealias ScrollingScope = androidx.compose.foundation.gestures.ScrollScope
