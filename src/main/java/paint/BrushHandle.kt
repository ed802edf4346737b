package paint

/** A brush that paints text: a solid colour, or a shader (Brush2). */
abstract class BrushHandle
