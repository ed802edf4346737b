package com.belritra.datacapture.core.common.geometry

/** A point whose coordinates each carry a unit. */
data class PointWithUnit(val x: FloatWithUnit, val y: FloatWithUnit)
