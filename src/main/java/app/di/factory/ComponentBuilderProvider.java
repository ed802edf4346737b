/*
 * Supplies a new r9.g_2 on every get call and keeps no instance of its own.
 */
package app.di.factory;

public final class ComponentBuilderProvider implements v9.b_2 {
    @Override
    public final Object get() {
        return new r9.g_2();
    }
}
