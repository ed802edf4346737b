/*
 * Passes a fragment's context wrapping on to managers.FragmentContextWrapper, built either from a
 * base context or from a base inflater.
 */
package hiltsupport.managers;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** managers.FragmentContextWrapper under the name the injected fragments' base uses. */
public class FragmentContextWrapper extends managers.FragmentContextWrapper {
    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    /**
     * This form is used where only the parent's inflater is at hand.
     */
    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
