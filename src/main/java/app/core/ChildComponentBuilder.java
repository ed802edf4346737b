package app.core;

/**
 * Builder of view-model components: holds the two parent components (first the singleton
 * component, second the activity-retained component) that every built component wraps.
 */
public final class ChildComponentBuilder {
    public final Object first;
    public final Object second;

    public ChildComponentBuilder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
