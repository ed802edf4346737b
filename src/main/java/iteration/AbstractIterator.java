package iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose subclass computes one element at a time in computeNext: it sets nextValue and
 * state 1 when there is one, or state 2 when the iteration is done. State 0 means not computed
 * yet, 3 that computeNext failed.
 */
public abstract class AbstractIterator implements Iterator {
    protected int state;
    protected Object nextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        switch (state) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                throw new IllegalArgumentException("Failed requirement.");
            default:
                state = 3;
                computeNext();
                return state == 1;
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        return nextValue;
    }
}
