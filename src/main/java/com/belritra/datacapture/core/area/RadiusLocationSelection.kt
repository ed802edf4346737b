package com.belritra.datacapture.core.area

import com.belritra.datacapture.core.common.geometry.FloatWithUnit

/** Selects the codes within [radius] of the point of interest; a radius of 0 only the code under it. */
class RadiusLocationSelection(val radius: FloatWithUnit)
