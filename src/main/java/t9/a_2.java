package t9;

import android.content.Context;

import app.main.listeners.PickerCallbacks;

/** Provides the application context held by the singleton component's context module. */
public final class a_2 {
    private a_2() {
    }

    public static Context a(PickerCallbacks module) {
        return (Context) module.target;
    }
}
