package app.di.factory;

import android.app.Application;

import app.delegate.TaskHolder;

import eu.garlatra.picker.ShopperApplication;

/**
 * The component manager is built in the constructor, so b() works even before onCreate.
 */
public abstract class BaseApplication extends Application implements u9.b_2 {
    public final s9.f_2 componentManager;

    public boolean injected;

    @Override
    public final Object b() {
        return componentManager.b();
    }

    /**
     * If you override onCreate(), make sure to call super.onCreate().
     */
    @Override
    public void onCreate() {
      // The flag makes this block run at most once per instance, and it always runs before
      // super.onCreate().
      if (!injected) {
        injected = true;
        // This cast is safe as long as all usages of this Application setup the component
        // manager correctly
        PickingEndContinuation injector = (PickingEndContinuation) this.componentManager.b();
        ShopperApplication application = (ShopperApplication) this;
        injector.getClass();
      }
      super.onCreate();
    }

    public BaseApplication() {
        this.injected = false;
        this.componentManager = new s9.f_2(new TaskHolder(12, this));
    }
}
