package app.layout

import android.graphics.Shader
import paint.Brush2

/**
 * Merged value function, switched on kind. Kind 1 makes the shader of a shader brush (extra)
 * for the packed size (value).
 */
class LiveDataObserver(val kind: Int, val value: Long, val extra: Any?) : () -> Shader? {
    override fun invoke(): Shader? = when (kind) {
        1 -> (extra as Brush2).createShader(value)
        else -> null
    }
}
