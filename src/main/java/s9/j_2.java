/*
 * A final subclass of managers.FragmentContextWrapper that adds nothing, passing both of its
 * constructors straight to the superclass.
 */
package s9;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** managers.FragmentContextWrapper under its shrunk name. */
public final class j_2 extends managers.FragmentContextWrapper {
    public j_2(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public j_2(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
