/*
 * Builds the default view-model factory for an activity or fragment from its DI component. Each
 * path reads the owner's generated component, casts it to the app's component type and hands the
 * caller's delegate factory to that component's buildFactory() result. Activities without a
 * component manager of their own are wrapped in an ActivityComponentManager first, but fragments
 * must already be one. The other public methods forward to the two getters under other names.
 */
package factories;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.factory.AppComponent;
import app.di.factory.ViewModelComponentImpl;
import components.GeneratedComponentManager;

/**
 * Default view-model factories of activities and fragments: view models bound in the DI graph are
 * built by it, any other class by the given delegate factory.
 */
public final class ViewModelFactories {
    /**
     * Only static helpers live here, so the constructor is private.
     */
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        // Activities that hold no component manager of their own get one over their retained component.
        Object owner = activity instanceof GeneratedComponentManager ? activity : new managers.ActivityComponentManager(activity);
        // The cast assumes an AppComponent: any other component type throws ClassCastException
        // here.
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) owner).generatedComponent();
        return component.buildFactory().a(delegateFactory);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
        // Fragments get no fallback wrapper as activities do, so a fragment that isn't a
        // GeneratedComponentManager, or whose component isn't a ViewModelComponentImpl, fails here
        // with ClassCastException.
        ViewModelComponentImpl component =
                (ViewModelComponentImpl) ((GeneratedComponentManager<?>) fragment).generatedComponent();
        return component.component.buildFactory().a(delegateFactory);
    }

    public static ViewModelProvider.Factory provideActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory wrap(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory createActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory provideFragmentFactory(Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
        return getFragmentFactory(fragment, delegateFactory);
    }
}
