/*
 * Sets the view's pointer icon to the system icon type held in field b of an F0.a_2 service, or to
 * type 1000 otherwise, and assigns it only when it differs.
 */
package M0

import android.view.PointerIcon
import android.view.View

object M_2 {
    fun a(root: View, service: F0.l) {
        val icon: PointerIcon
        if (service is F0.a_2) {
            val pointerCategory = service.b
            icon = PointerIcon.getSystemIcon(root.context, pointerCategory)
        } else {
            icon = PointerIcon.getSystemIcon(root.context, 1000)
        }

        if (root.pointerIcon != icon) {
            root.pointerIcon = icon
        }
    }
}
