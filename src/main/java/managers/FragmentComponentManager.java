package managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.factory.AppComponent;
import app.di.factory.ViewModelComponentImpl;
import components.GeneratedComponentManager;

/** Builds a fragment's component, once, over the component of the activity that hosts it. */
public class FragmentComponentManager extends LazyComponentManager {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object createComponent() {
        Object host = fragment.getHost();
        if (host == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        // Activities that hold no component manager of their own get one over their retained component.
        if (!(host instanceof GeneratedComponentManager) && host instanceof androidx.activity.ComponentActivity) {
            host = new ActivityComponentManager((Activity) host);
        }
        if (!(host instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: "
                    + host.getClass());
        }
        return new ViewModelComponentImpl((AppComponent) ((GeneratedComponentManager<?>) host).generatedComponent());
    }

    /** Unwraps context wrappers down to the activity, or the innermost context if there is none. */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
