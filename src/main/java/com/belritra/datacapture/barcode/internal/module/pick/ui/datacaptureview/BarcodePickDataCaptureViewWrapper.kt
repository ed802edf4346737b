package com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/**
 * Maps frame coordinates to the view showing the camera preview: the frame is scaled to fill the
 * view and centred, cropping what does not fit.
 */
class BarcodePickDataCaptureViewWrapper(
    private val viewWidth: () -> Int,
    private val viewHeight: () -> Int,
    var frameWidth: Int = 0,
    var frameHeight: Int = 0
) {
    fun mapFrameQuadrilateralToView(quadrilateral: Quadrilateral): Quadrilateral {
        if (frameWidth == 0 || frameHeight == 0) return quadrilateral
        val scale = maxOf(viewWidth() / frameWidth.toFloat(), viewHeight() / frameHeight.toFloat())
        val dx = (viewWidth() - frameWidth * scale) / 2
        val dy = (viewHeight() - frameHeight * scale) / 2
        fun map(p: Point) = Point(p.x * scale + dx, p.y * scale + dy)
        return Quadrilateral(
            map(quadrilateral.topLeft),
            map(quadrilateral.topRight),
            map(quadrilateral.bottomRight),
            map(quadrilateral.bottomLeft)
        )
    }
}
