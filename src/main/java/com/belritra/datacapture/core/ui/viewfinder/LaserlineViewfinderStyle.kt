package com.belritra.datacapture.core.ui.viewfinder

/** How a laser line viewfinder is drawn. */
enum class LaserlineViewfinderStyle {
    LEGACY,
    ANIMATED
}
