/*
 * Inflates the toolbar-over-container layout unattached and keeps its root with the toolbar looked
 * up by id.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/** A toolbar over a container for fragments (layout layout_toolbar_container). */
class LayoutToolbarContainerBinding(val root: View, val toolbar: CustomToolbar) {
    companion object {
        fun inflate(inflater: LayoutInflater): LayoutToolbarContainerBinding {
            val root = inflater.inflate(R.layout.layout_toolbar_container, null, false)
            // The toolbar id is forgot_password_toolbar; a layout lacking it fails the non-null
            // field.
            return LayoutToolbarContainerBinding(root, root.findViewById(R.id.forgot_password_toolbar))
        }
    }
}
