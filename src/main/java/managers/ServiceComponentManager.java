package managers;

import android.app.Application;
import android.app.Service;

import app.di.factory.ActivityComponentImpl;
import app.di.factory.SingletonComponentImpl;
import components.GeneratedComponentManager;

/** Builds a service's component, once, over the application's singleton component. */
public class ServiceComponentManager implements GeneratedComponentManager<Object> {
    private final Service service;
    private Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            component = createComponent();
        }
        return component;
    }

    private Object createComponent() {
        Application application = service.getApplication();
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: "
                    + application.getClass());
        }
        return new ActivityComponentImpl(
                (SingletonComponentImpl) ((GeneratedComponentManager<?>) application).generatedComponent());
    }
}
