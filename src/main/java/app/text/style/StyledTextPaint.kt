/*
 * Extends TextPaint so that it remembers the decoration, blend mode, shadow, brush, shader size
 * and draw style last applied, and returns early when given an equal value again. Blend mode,
 * shader and stroke settings go through a PaintDelegate that is created lazily around this paint.
 * Setting a solid color clears all brush and shader state, while a gradient brush keeps a lazily
 * built shader cached by brush and packed size.
 */
package app.text.style

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.layout.LiveDataObserver
import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke
import geometry.Offsets
import geometry.Size
import graphics.style.TextDecoration
import metadata.MetadataReader
import paint.Brush2
import paint.BrushHandle
import paint.Colors
import paint.PaintDelegate
import paint.Shadow
import paint.SolidBrush
import state.Lazies
import state.Lazy

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var paintDelegate: PaintDelegate? = null

    @JvmField
    var textDecoration: TextDecoration? = null

    @JvmField
    var blendMode: Int = 0

    @JvmField
    var shadow: Shadow? = null

    @JvmField
    var brush: BrushHandle? = null

    @JvmField
    var lazyShader: Lazy<Shader?>? = null

    @JvmField
    var shaderSize: Size? = null

    @JvmField
    var drawStyle: DrawStyle? = null

    /**
     * Creates the delegate on first use and reuses it from then on.
     */
    fun getPaintDelegate(): PaintDelegate {
        val existing = paintDelegate
        return existing ?: PaintDelegate(this).also { paintDelegate = it }
    }

    fun setBlendMode(newBlendMode: Int) {
        // The field is updated only after the delegate has applied the new mode.
        if (Colors.isSameBlendMode(newBlendMode, blendMode)) return
        getPaintDelegate().setBlendMode(newBlendMode)
        blendMode = newBlendMode
    }

    /**
     * A null brush clears the shader and all cached brush state, and a SolidBrush becomes a plain
     * color with the alpha applied. Any other Brush2 reuses its cached lazy shader when both the
     * brush and the packed size match.
     */
    fun setBrush(brushHandle: BrushHandle?, sizeValue: Long, alphaValue: Float) {
        if (brushHandle == null) {
            lazyShader = null
            brush = null
            shaderSize = null
            setShader(null)
        } else if (brushHandle is SolidBrush) {
            setColor2(MetadataReader.withAlpha(brushHandle.color, alphaValue))
        } else if (brushHandle is Brush2) {
            val isCached = brush == brushHandle
            // Rebuilds when the brush differs, no size is cached, or the packed size differs from
            // the one cached.
            if (!isCached || shaderSize == null || !Size.equalsPacked(shaderSize!!.packedValue, sizeValue)) {
                // Both packed dimensions are NaN: the size is unspecified
                if (sizeValue != 9205357640488583168L) {
                    brush = brushHandle
                    shaderSize = Size(sizeValue)
                    lazyShader = Lazies.create(LiveDataObserver(1, sizeValue, brushHandle))
                }
            }

            // Reading value builds the shader on first access; it is then applied, followed by the
            // alpha.
            getPaintDelegate().setShader(lazyShader?.value)
            ChatFragment.setAlpha(this, alphaValue)
        }
    }

    fun setColor2(colorLong: Long) {
        // 16L stands for "no color" and leaves the paint untouched
        if (colorLong == 16L) return
        // A real color drops all brush state, so a later Brush2 call must rebuild its shader.
        color = Colors.toArgb(colorLong)
        lazyShader = null
        brush = null
        shaderSize = null
        setShader(null)
    }

    fun setDrawStyle(newDrawStyle: DrawStyle?) {
        if (newDrawStyle == null) return
        if (drawStyle == newDrawStyle) return
        drawStyle = newDrawStyle

        // Fill sets FILL directly, while Stroke sets the style, width, miter, join and cap through
        // the delegate and clears any path effect.
        when (newDrawStyle) {
            Fill.INSTANCE -> style = Paint.Style.FILL
            is Stroke -> {
                getPaintDelegate().setStyle(1)
                getPaintDelegate().setStrokeWidth(newDrawStyle.width)
                getPaintDelegate().paint.strokeMiter = newDrawStyle.miter
                getPaintDelegate().setStrokeJoin(newDrawStyle.join)
                getPaintDelegate().setStrokeCap(newDrawStyle.cap)
                getPaintDelegate().paint.pathEffect = null
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return
        if (this.shadow == shadow) return
        this.shadow = shadow

        if (shadow == Shadow.NONE) {
            clearShadowLayer()
        } else {
            // setShadowLayer treats a radius of 0 as removing the shadow, so a zero blur is raised
            // to Float.MIN_VALUE to keep a sharp shadow.
            val radius = if (shadow.blurRadius == 0f) Float.MIN_VALUE else shadow.blurRadius
            val dx = Offsets.getX(shadow.offset)
            val dy = Offsets.getY(shadow.offset)
            setShadowLayer(radius, dx, dy, Colors.toArgb(shadow.color))
        }
    }

    fun setTextDecoration(newTextDecoration: TextDecoration?) {
        if (newTextDecoration == null) return
        if (textDecoration == newTextDecoration) return
        textDecoration = newTextDecoration

        // Bit 1 turns on underline and bit 2 strike-through: mask 3 sets both, and mask 2 sets
        // only strike-through.
        isUnderlineText = (newTextDecoration.mask or 1) == newTextDecoration.mask
        isStrikeThruText = (newTextDecoration.mask or 2) == newTextDecoration.mask
    }
}
