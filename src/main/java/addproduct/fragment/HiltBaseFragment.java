/*
 * Base fragment that binds itself to a generated dependency component and wraps its context.
 * Either onAttach overload builds a FragmentContextWrapper once and then runs a one-time inject
 * step. That step lazily creates the FragmentComponentManager under a lock. getContext and
 * onGetLayoutInflater hand out wrappers tied to this fragment rather than the raw context. The
 * default ViewModel factory is routed through ViewModelFactories.
 */
package addproduct.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.Preconditions;
import components.GeneratedComponentManager;
import factories.ViewModelFactories;
import fragment.BaseActivityFragment;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

public abstract class HiltBaseFragment extends BaseActivityFragment implements GeneratedComponentManager {

    /**
     * Created once by initializeContext and kept for the fragment's lifetime; a non-null value
     * also marks that the fragment has been attached before.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean contextInitialized;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes because no wrapper exists yet. A later attach passes only
        // if it comes from the same activity the existing wrapper points to.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Caches the result of gc.a_2.x on the base context so getContext can decide later,
            // without a base context, whether to return the wrapper.
            contextInitialized = gc.a_2.x(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the second check see a fully built
        // manager if another thread created it first.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before any attach this returns null. Afterwards it returns the wrapper, never the base
        // context itself.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.provideFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater puts the fragment-bound wrapper behind every view inflated for this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Runs once, on the first attach. The injector has no members to set, so only the type checks
     * and the null check of the component remain.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Any subclass other than AddProductFragment fails here with a ClassCastException on
            // its first attach.
            AddProductFragment fragment = (AddProductFragment) this;
            injector.getClass();
        }
    }

}
