/*
 * Reads the order screen's views out of ToolbarLayoutBinding's general-purpose slots. Each getter
 * reads its slot on every call. The ones typed as plain slots (primaryButton, secondaryButton,
 * tabsView, dataHolder) are cast, and throw ClassCastException if the binding was filled for
 * another screen.
 */
package app.ui.layouts

import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import eu.garlatra.picker.view.customVews.CustomOrderTopTabs

// The order screen's views under their own names, in the slots that ToolbarLayoutBinding.inflate
// fills (the binding's second variant).

val ToolbarLayoutBinding.bottomNavigation: BottomNavigationView get() = primaryButton as BottomNavigationView
/**
 * The secondary button slot holds the picking chronometer in this variant.
 */
val ToolbarLayoutBinding.chronometer: Chronometer get() = secondaryButton as Chronometer
val ToolbarLayoutBinding.orderTopTabs: CustomOrderTopTabs get() = tabsView as CustomOrderTopTabs
val ToolbarLayoutBinding.pickingTimerLayout: LinearLayout get() = contentLayout
val ToolbarLayoutBinding.pickingTimeText: TextView get() = titleView
/**
 * The substitution and delivery preference rows each use a layout, an icon and a text slot, read
 * as separate getters.
 */
val ToolbarLayoutBinding.substitutionLayout: LinearLayout get() = leftLayout
val ToolbarLayoutBinding.substitutionIcon: ImageView get() = iconView
val ToolbarLayoutBinding.substitutionText: TextView get() = subtitleView
val ToolbarLayoutBinding.deliveryPreferenceLayout: LinearLayout get() = footerLayout
/**
 * dataHolder is cast here, unlike the other layout and text slots, which are already typed.
 */
val ToolbarLayoutBinding.deliveryPreferenceIcon: ImageView get() = dataHolder as ImageView
val ToolbarLayoutBinding.deliveryPreferenceText: TextView get() = captionView
val ToolbarLayoutBinding.loadingLayout: LinearLayout get() = rightLayout
