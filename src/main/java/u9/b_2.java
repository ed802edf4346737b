package u9;

/**
 * GeneratedComponentManager under its shrunk name: b() returns the generated component. It is the
 * same type as components.GeneratedComponentManager, so either name finds the other's owners.
 */
public interface b_2 extends components.GeneratedComponentManager<Object> {
    Object b();

    @Override
    default Object generatedComponent() {
        return b();
    }
}
