package Y3;

import androidx.lifecycle.ViewModelProvider;

import factories.HiltViewModelFactory;
import factory.ViewModelFactory;

/**
 * Merged class. Kind 20: the factory of an activity's view-model factories. a(delegate) returns a
 * factory that builds the view models named in the key map through a new view-model component and
 * leaves every other class to delegate.
 */
public final class c_2 {
    public final Object a;
    public final int kind;
    public final Object b;

    public c_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    public ViewModelProvider.Factory a(ViewModelProvider.Factory delegate) {
        return new HiltViewModelFactory((q2.j_2) a, delegate, new ViewModelFactory(0, b));
    }
}
