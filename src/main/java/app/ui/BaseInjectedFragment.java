/*
 * Fragment base that lazily creates one component manager, wraps the fragment's context in a j_2
 * and runs a one-time injection step on attach. Both onAttach overloads share the injected flag,
 * so that step runs at most once per instance, whichever overload is called first. The component
 * is reached only through b(). The attach code casts that result to
 * ForgotPasswordFragmentInjector, which ViewModelComponentImpl implements.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import fragment.BaseActivityFragment;

import s9.j_2;

public abstract class BaseInjectedFragment extends BaseActivityFragment implements u9.b_2 {
    public j_2 contextWrapper;
    public boolean contextWrapperRequired;

    /**
     * Volatile, so the double-checked creation in b() hands other threads a fully built manager.
     */
    public volatile s9.f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      if (!injected) {
        injected = true;
        ForgotPasswordFragmentInjector injector = (ForgotPasswordFragmentInjector) b();
        ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this;
        // getClass() throws NullPointerException if b() returned null, and the casts above throw
        // ClassCastException unless this is a ForgotPasswordFragment.
        injector.getClass();
      }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      j_2 wrapper = contextWrapper;
      // The check allows the first attach, when no wrapper exists yet, or a later attach where
      // s9.f_2.c of the wrapper is this same activity.
      Y3.f_2.m(wrapper == null
          || s9.f_2.c(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
      ensureContextWrapper();
      if (!injected) {
        injected = true;
        ForgotPasswordFragmentInjector injector = (ForgotPasswordFragmentInjector) b();
        ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this;
        injector.getClass();
      }
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new s9.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
      // Returns null only when the superclass has no context and the wrapper was not marked
      // required; otherwise it creates the wrapper if missing and returns it.
      if (super.getContext() == null && !contextWrapperRequired) {
        return null;
      }
      ensureContextWrapper();
      return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return factories.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
      // The wrapper and the required flag are set together, once, from the superclass context at
      // the first call.
      if (contextWrapper == null) {
        contextWrapper = new j_2(super.getContext(), this);
        contextWrapperRequired = gc.a_2.x(super.getContext());
      }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater lInflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater is bound to the wrapped fragment context
      return lInflater.cloneInContext(new j_2(lInflater, this));
    }
}
