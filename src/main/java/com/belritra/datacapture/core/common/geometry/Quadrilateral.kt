package com.belritra.datacapture.core.common.geometry

/** Four corners, clockwise from the top left; a barcode's location in a frame or a view. */
data class Quadrilateral(
    val topLeft: Point,
    val topRight: Point,
    val bottomRight: Point,
    val bottomLeft: Point
)
