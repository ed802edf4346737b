package s9;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.inject.ValueProvider;
import managers.FragmentComponentManager;

/**
 * Component manager of the application (built from a supplier) or of a fragment: b() returns the
 * component, created on the first call.
 */
public final class f_2 implements components.GeneratedComponentManager<Object> {
    private final ValueProvider supplier;
    private final FragmentComponentManager fragmentManager;
    private final Object componentLock = new Object();
    private volatile Object component;

    public f_2(ValueProvider supplier) {
        this.supplier = supplier;
        this.fragmentManager = null;
    }

    public f_2(Fragment fragment) {
        this.supplier = null;
        this.fragmentManager = new FragmentComponentManager(fragment);
    }

    public Object b() {
        if (fragmentManager != null) {
            return fragmentManager.generatedComponent();
        }
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = supplier.getValue();
                }
            }
        }
        return component;
    }

    @Override
    public Object generatedComponent() {
        return b();
    }

    /** FragmentComponentManager.findActivity under its shrunk name. */
    public static Context c(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
