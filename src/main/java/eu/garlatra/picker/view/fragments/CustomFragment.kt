package eu.garlatra.picker.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.json.JSONObject

/**
 * Stand-in for the host of the destination pages, whose own page renderer is not in the project.
 * Shows one destination's details (CONSUMER_INFO_DEST, DELIVERY_DEST) from the JSON that
 * [getInstance] puts in its arguments.
 */
class CustomFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.text = describe(arguments?.getString(ARG_DATA))
        val scroll = ScrollView(inflater.context)
        scroll.addView(text)
        return scroll
    }

    /** One "name: value" line per field of the JSON object; null fields are left out. */
    private fun describe(json: String?): String {
        if (json == null || json == "null") return ""
        val obj = JSONObject(json)
        val lines = ArrayList<String>()
        for (key in obj.keys()) {
            if (!obj.isNull(key)) lines.add("$key: ${obj.get(key)}")
        }
        return lines.joinToString("\n")
    }

    companion object {
        const val ARG_DATA = "tag_custom_data"
        const val ARG_DESTINATION = "tag_custom_destination"

        @JvmStatic
        fun getInstance(context: Context, data: String?, destination: String): CustomFragment {
            val args = Bundle()
            args.putString(ARG_DATA, data)
            args.putString(ARG_DESTINATION, destination)
            val fragment = CustomFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
