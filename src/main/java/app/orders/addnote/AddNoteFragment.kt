package app.orders.addnote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import fragment.BaseActivityFragment

/**
 * A note on the product shown by OrderProductDetailsActivity: edits the product's note
 * (instructions) and goes back to the details on save.
 */
class AddNoteFragment : BaseActivityFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_note, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = mActivity as OrderProductDetailsActivity
        val input = view.findViewById<EditText>(R.id.add_note_input)
        input.setText(host.product.instructions)
        view.findViewById<Button>(R.id.add_note_save).setOnClickListener {
            host.product.instructions = input.text.toString()
            host.supportFragmentManager.popBackStack()
        }
    }
}
