package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomInfoView
import eu.garlatra.picker.view.customVews.CustomToolbar

/**
 * The order map screen's views (layout activity_order_map): the store's name and address, a
 * notice, and the panel rows (1: the at-store button, 2: the process type of a delivery or
 * return, 3: the picking hint) with its two buttons. The map is the fragment R.id.map.
 */
class OrderMapActivityViewBinding(
    val root: View,
    val toolbar: CustomToolbar,
    val titleView: TextView,
    val subtitleView: TextView,
    val infoView: CustomInfoView,
    val drawerItemOne: View,
    val drawerItemTwo: View,
    val drawerItemThree: View,
    val processTypeView: TextView,
    val firstButton: Button,
    val secondButton: Button
) {
    companion object {
        fun inflate(inflater: LayoutInflater): OrderMapActivityViewBinding {
            val root = inflater.inflate(R.layout.activity_order_map, null, false)
            return OrderMapActivityViewBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.order_map_title),
                root.findViewById(R.id.order_map_subtitle),
                root.findViewById(R.id.order_map_info),
                root.findViewById(R.id.order_map_item_one),
                root.findViewById(R.id.order_map_item_two),
                root.findViewById(R.id.order_map_item_three),
                root.findViewById(R.id.order_map_process_type),
                root.findViewById(R.id.order_map_first_button),
                root.findViewById(R.id.order_map_second_button)
            )
        }
    }
}
