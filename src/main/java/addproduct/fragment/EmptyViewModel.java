/*
 * A ViewModel with no state or behaviour of its own.
 */
package addproduct.fragment;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
