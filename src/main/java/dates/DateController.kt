package dates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.orders2.MultiViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import eu.garlatra.domain.models.dashboard.DashboardDate
import eu.garlatra.picker.R
import mapping.Mapper

/**
 * The dashboard's period sheet: [dates] are listed by a MultiViewAdapter (the [selection], whose
 * secondary is the chosen date), [listener] the screen to tell (its delegate). A tapped date goes
 * through ClickListener 8, then RunnableTask kind 6 applies the choice and closes the sheet;
 * ClickHandler 3 closes it.
 */
open class DateController : BottomSheetDialogFragment() {
    @JvmField
    var listener: Listener? = null

    @JvmField
    var selection: MultiViewAdapter? = null

    var dates: List<DashboardDate> = emptyList()

    class Listener(@JvmField val delegate: Any?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_dashboard_dates, container, false)
        val adapter = MultiViewAdapter(dates)
        // The list starts on the date that is selected, as the adapter's output.
        dates.firstOrNull { it.selected }?.let { adapter.output = it }
        adapter.listener = Mapper(this)
        selection = adapter
        view.findViewById<RecyclerView>(R.id.dashboard_dates_list).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
        view.findViewById<TextView>(R.id.dashboard_dates_close).setOnClickListener(ClickHandler(3, this))
        return view
    }

    fun close() {
        dismiss()
    }

    fun dismissDialog() {
        dismiss()
    }
}
