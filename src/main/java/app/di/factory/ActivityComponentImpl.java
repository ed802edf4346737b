/*
 * Holds the shared SingletonComponentImpl given at construction and declares no methods, so the
 * listed injector interfaces require none here.
 */
package app.di.factory;

public final class ActivityComponentImpl implements u9.a_2, service.ServiceInjector, app.lambdas.ServiceInjector, app.location.LocationServiceInjector, app.location.LocationUpdatesInjector {
    public final SingletonComponentImpl component;

    public ActivityComponentImpl(SingletonComponentImpl component) {
        this.component = component;
    }
}
