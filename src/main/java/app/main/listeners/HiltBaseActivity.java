/*
 * Base activity that lazily creates an ActivityComponentManager and uses it to supply the
 * generated component. At onCreate it also takes an ExtrasHolder from that manager, fills the
 * holder with the default ViewModel creation extras when the holder asks for them, and clears it
 * at onDestroy. Its default ViewModel factory is routed through ViewModelFactories.
 */
package app.main.listeners;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.backpress.ContextListener;
import app.base.BaseActivity;
import components.GeneratedComponentManager;
import eu.garlatra.picker.view.activities.main.MainActivity;
import extras.ExtrasHolder;
import factories.ViewModelFactories;
import managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so the listener is in place before a context exists. The
        // cast means any subclass other than MainActivity throws ClassCastException when it is
        // constructed.
        addOnContextAvailableListener(new ContextListener((MainActivity) this, 7));
    }

    /** Returns the component manager, creating it on first use. */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock, so concurrent first callers share one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.provideActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ExtrasHolder extrasHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application object itself implements
        // GeneratedComponentManager; otherwise extrasHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = componentManager().getExtrasHolder();
            if (extrasHolder.hasPendingExtras()) {
                // Extras are stored only while the holder reports pending work.
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            // Clearing the field stops the holder from keeping this activity's creation extras
            // after it is destroyed.
            extrasHolder.extras = null;
        }
    }

}
