package eu.garlatra.picker.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Replaces the fragment in [containerId] and puts the change on the back stack under [tag]. */
class BackStackAdapter(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val tag: String?
) {
    /** [args], when given, become the fragment's arguments. */
    fun replaceFragment(fragment: Fragment, args: Bundle?) {
        if (args != null) fragment.arguments = args
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .setReorderingAllowed(true)
            .commit()
    }
}
