package graphics

/** A Compose brush backed by a shader (gradients, images). */
typealias BrushShader = androidx.compose.ui.graphics.ShaderBrush
