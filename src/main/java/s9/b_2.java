package s9;

import android.app.Activity;

import extras.ExtrasHolder;

/** managers.ActivityComponentManager under its shrunk name: b() is the component, c() the extras holder. */
public final class b_2 extends managers.ActivityComponentManager {
    public b_2(Activity activity) {
        super(activity);
    }

    public Object b() {
        return generatedComponent();
    }

    public ExtrasHolder c() {
        return getSavedStateHandleHolder();
    }
}
