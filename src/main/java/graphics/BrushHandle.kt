package graphics

/** A Compose brush as the text styles hold it. */
typealias BrushHandle = androidx.compose.ui.graphics.Brush
