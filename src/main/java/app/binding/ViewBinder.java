package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds the child views a generated-style binding needs. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The child of {@code rootView} with {@code id}, or null when the layout lacks it. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The child of {@code rootView} with {@code id}, or null when the layout lacks it. */
    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
