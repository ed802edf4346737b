package managers;

import components.GeneratedComponentManager;

/** Creates its component once, on first use, even when several threads ask for it at once. */
public abstract class LazyComponentManager implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile Object component;

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected abstract Object createComponent();
}
