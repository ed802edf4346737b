package productfilter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One row of [fragment]'s settings popup: row 0 opens the sort list, row 1 the filter list. */
class OptionViewHolder(view: View, @JvmField val fragment: ProductFilterFragment) : RecyclerView.ViewHolder(view)
