/*
 * Hands a fragment's view model factory request to factories.ViewModelFactories unchanged.
 */
package hiltsupport.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** factories.ViewModelFactories under the name the injected fragments' base uses. */
public final class ViewModelFactories {
    /**
     * No instances; only the static method is used.
     */
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        // Returns whatever the delegate gives for this fragment and factory.
        return factories.ViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
