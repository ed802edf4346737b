package com.belritra.datacapture.barcode

/** Starts the pulse of a shutter button. */
class ShutterAnimator(private val animator: AnimatorHolder) {
    companion object {
        @JvmStatic
        fun startShutter(shutterAnimator: ShutterAnimator) {
            shutterAnimator.animator.start()
        }
    }
}
