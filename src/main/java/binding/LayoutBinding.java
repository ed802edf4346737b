package binding;

import androidx.viewbinding.ViewBinding;

/**
 * A holder of an inflated layout's views; getRoot returns the layout's root view.
 */
public interface LayoutBinding extends ViewBinding {
}
