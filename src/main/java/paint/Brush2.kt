package paint

import android.graphics.Shader

/** A brush painted by a shader made for the drawing's packed size. */
abstract class Brush2 : BrushHandle() {
    abstract fun createShader(size: Long): Shader
}
