package edgetoedge

import android.view.Window
import android.view.WindowManager

/** On Android 11 and later the layout also extends into the display cutout. */
class SystemBarControllerApi30 : SystemBarController() {
    override fun adjustWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
