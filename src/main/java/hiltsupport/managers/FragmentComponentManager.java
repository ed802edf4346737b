package hiltsupport.managers;

import androidx.fragment.app.Fragment;

/** managers.FragmentComponentManager under the name the injected fragments' base uses. */
public class FragmentComponentManager extends managers.FragmentComponentManager {
    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }
}
