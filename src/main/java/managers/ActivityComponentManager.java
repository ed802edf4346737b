/*
 * Runs under the once-only creation of LazyComponentManager. createComponent first requires the
 * application to be a GeneratedComponentManager, then takes the retained view model from the
 * activity's view model store and builds an AppComponent from that view model's singleton
 * component and its retained component. Every extras-holder getter returns the holder of that same
 * view model. The activity must be a ComponentActivity, because retainedViewModel casts it.
 */
package managers;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.factory.AppComponent;
import components.GeneratedComponentManager;
import extras.ExtrasHolder;
import factory.ViewModelFactory;
import retained.RetainedComponentViewModel;

/**
 * Builds an activity's component, once, over the application's singleton component and the
 * activity's retained component (kept in a view model so it outlives configuration changes).
 */
public class ActivityComponentManager extends LazyComponentManager {
    protected final Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Object createComponent() {
        Application application = activity.getApplication();
        // The error message tells a plain Application class, which means the manifest names no
        // application class, apart from any other wrong class.
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                    + (Application.class.equals(application.getClass())
                    ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    : "Found: " + application.getClass()));
        }
        RetainedComponentViewModel retained = retainedViewModel();
        return new AppComponent(retained.component.singletonComponent, retained.component);
    }

    /** The holder of this activity's creation extras, kept with its retained component. */
    public ExtrasHolder getSavedStateHandleHolder() {
        return retainedViewModel().holder;
    }

    public ExtrasHolder getExtrasHolder() {
        return getSavedStateHandleHolder();
    }

    public ExtrasHolder creationExtras() {
        return getSavedStateHandleHolder();
    }

    public ExtrasHolder extrasHolder() {
        return getSavedStateHandleHolder();
    }

    private RetainedComponentViewModel retainedViewModel() {
        ComponentActivity owner = (ComponentActivity) activity;
        // ViewModelProvider returns the instance already in the store on later calls. So
        // createComponent and every getter share one RetainedComponentViewModel for the activity.
        return new ViewModelProvider(owner.getViewModelStore(), new ViewModelFactory(1, owner))
                .get(RetainedComponentViewModel.class);
    }
}
