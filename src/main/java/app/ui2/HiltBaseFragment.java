/*
 * Builds this fragment's dependency component lazily and gives out a context and layout inflater
 * wrapped around the fragment. Both onAttach overloads create the context wrapper once, then fetch
 * the component only on the first attach, guarded by injectedFlag. The Activity overload first
 * checks that the fragment is not being attached to a different activity. generatedComponent uses
 * double-checked locking on componentLock with a volatile field, so at most one
 * FragmentComponentManager is built. getContext returns null before attachment unless injected was
 * set when the wrapper was built.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.Preconditions;

import factories.ViewModelFactories;

import fragment.BaseActivityFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import java.util.Objects;

/**
 * Hilt base fragment: builds the fragment component and wraps the fragment context.
 */
public abstract class HiltBaseFragment extends BaseActivityFragment implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    public boolean injectedFlag = false;
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean injected;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injectedFlag limits the component fetch to the first attach; getClass on the cast result
        // only forces the cast to run.
        if (!injectedFlag) {
            injectedFlag = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Fails when a wrapper already exists for another activity, so a fragment reattached
        // elsewhere is rejected instead of keeping a stale context.
        Preconditions.checkState(Objects.isNull(contextWrapper) || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injectedFlag) {
            injectedFlag = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager is set; the second check inside the
        // lock stops two threads that both saw null from each building a manager.
        if (Objects.isNull(componentManager)) {
            synchronized (componentLock) {
                if (Objects.isNull(componentManager)) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context yet, null is returned unless injected was set, so callers do not
        // get a wrapper around a missing context.
        if (Objects.isNull(super.getContext()) && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once; later calls keep the first one even if the host context
        // changes.
        if (Objects.isNull(contextWrapper)) {
            final Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            injected = gc.a_2.x(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The parent inflater is cloned with a fragment-bound wrapper, so views inflated here get
        // the fragment's context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
