/*
 * Runs under LazyComponentManager, so createComponent is called once. It requires the service's
 * application to be a GeneratedComponentManager, or throws IllegalStateException, and it wraps
 * that application's generated component in an ActivityComponentImpl.
 */
package managers;

import android.app.Application;
import android.app.Service;

import app.di.factory.ActivityComponentImpl;
import app.di.factory.SingletonComponentImpl;
import components.GeneratedComponentManager;

/** Builds a service's component, once, over the application's singleton component. */
public class ServiceComponentManager extends LazyComponentManager {
    private final Service service;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    protected Object createComponent() {
        Application application = service.getApplication();
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: "
                    + application.getClass());
        }
        // The cast expects a SingletonComponentImpl; any other component type fails with
        // ClassCastException here.
        return new ActivityComponentImpl(
                (SingletonComponentImpl) ((GeneratedComponentManager<?>) application).generatedComponent());
    }
}
