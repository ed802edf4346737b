package paint

import android.graphics.BlendMode
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build

/**
 * Sets the less common properties of a paint: the blend mode (Compose order: 3 is SrcOver),
 * the shader, and the stroke style, width, cap and join (Paint enum positions).
 */
class PaintDelegate(val paint: Paint) {
    fun setBlendMode(mode: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            paint.blendMode = BlendMode.values().getOrNull(mode) ?: BlendMode.SRC_OVER
        }
    }

    fun setShader(shader: Shader?) {
        paint.shader = shader
    }

    fun setStyle(style: Int) {
        paint.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun setStrokeJoin(join: Int) {
        paint.strokeJoin = Paint.Join.values()[join]
    }

    fun setStrokeCap(cap: Int) {
        paint.strokeCap = Paint.Cap.values()[cap]
    }
}
