/*
 * Keeps the singleton component and one builder provider, made once in the constructor by passing
 * a ComponentBuilderProvider to v9.a_2.a.
 */
package app.di.factory;

public final class ServiceComponentImpl implements s9.a_2, s9.e_2, u9.a_2 {
    public final ServiceComponentImpl self;

    public final SingletonComponentImpl singletonComponent;

    public final v9.b_2 builderProvider;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.builderProvider = v9.a_2.a(new ComponentBuilderProvider());
    }
}
