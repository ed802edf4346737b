package components;

/**
 * Something that owns a generated DI component: the application, an activity, a fragment or a
 * service. generatedComponent() returns that component, built on first use.
 */
public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
