package period

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import eu.garlatra.domain.models.dashboard.DashboardDate

/** Lets the picker choose the dashboard's period; [onSelected] gets the chosen one. */
class PeriodBottomSheet(
    private val dates: List<DashboardDate>,
    private val onSelected: (DashboardDate) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        for (date in dates) {
            val row = TextView(inflater.context)
            row.text = date.name
            row.setPadding(48, 32, 48, 32)
            row.setOnClickListener {
                onSelected(date)
                dismiss()
            }
            list.addView(row)
        }
        return list
    }
}
