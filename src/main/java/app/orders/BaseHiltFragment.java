/*
 * Gives fragments a lazily built component manager, a wrapped context and a view-model factory.
 * getContext and both onAttach overloads call injectOnce, which creates the stored context wrapper
 * on first use. The injected flag then lets only the first attach fetch the component.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.Preconditions;
import components.GeneratedComponentManager;
import factories.ViewModelFactories;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import fragment.BaseActivityFragment;

public abstract class BaseHiltFragment extends BaseActivityFragment
    implements GeneratedComponentManager {
  // Lazily created manager of this fragment's component
  public volatile FragmentComponentManager generatedComponent;

  /**
   * Guards the one-time creation of generatedComponent; because the field is volatile, the
   * unlocked first check sees a manager another thread finished building.
   */
  public final Object componentLock = new Object();

  /**
   * Set by the first onAttach of either overload, so any later attach skips fetching the
   * component.
   */
  public boolean injected = false;

  // Context wrapper handed out by getContext()
  public FragmentContextWrapper componentManager;

  // Whether getContext() may answer before a base context is attached
  public boolean contextInjected;

  @Override
  public final Object generatedComponent() {
    if (generatedComponent == null) {
      synchronized (componentLock) {
        // A thread that waited on the lock rechecks here, so it reuses the manager another thread
        // built instead of replacing it.
        if (generatedComponent == null) {
          generatedComponent = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponent.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and contextInjected is false; otherwise the
    // wrapper is created if needed and returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    injectOnce();
    return componentManager;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectOnce();
    if (!injected) {
      injected = true;
      FragmentInjector fragmentComponent = (FragmentInjector) generatedComponent();
      BundleFragment fragment = (BundleFragment) this;
      // Fails fast when no component is available
      fragmentComponent.getClass();
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.componentManager;
    // Runs before injectOnce, so it checks a wrapper left by an earlier attach: it passes when
    // none exists or when that wrapper's activity is this same activity.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectOnce();
    if (!injected) {
      injected = true;
      FragmentInjector fragmentComponent = (FragmentInjector) generatedComponent();
      BundleFragment fragment = (BundleFragment) this;
      // Fails fast when no component is available
      fragmentComponent.getClass();
    }
  }

  // Creates the context wrapper the first time it is needed
  public final void injectOnce() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new FragmentContextWrapper(context, this);
      // Computed only in the step that creates the wrapper, so it reflects the base context seen
      // on that first call.
      contextInjected = gc.a_2.x(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater instead of reusing componentManager, then
    // clones the inflater onto it.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
