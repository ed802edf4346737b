package direction

/** The resolved text direction at a selection handle. */
typealias HandleDirection = androidx.compose.ui.text.style.ResolvedTextDirection
