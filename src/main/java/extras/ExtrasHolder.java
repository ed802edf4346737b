package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds an activity's default view-model creation extras for its retained component. The activity
 * hands them over in onCreate when the holder has none, and clears them in onDestroy.
 */
public final class ExtrasHolder {
    public CreationExtras extras;

    /** True when no extras are held, so the activity must hand over its own. */
    public boolean isInvalid() {
        return extras == null;
    }

    public boolean hasPendingExtras() {
        return isInvalid();
    }

    public boolean needsExtras() {
        return isInvalid();
    }

    public boolean isReady() {
        return isInvalid();
    }

    /** isInvalid() under its shrunk name. */
    public boolean i() {
        return isInvalid();
    }

    /** The extras under their shrunk name b. */
    public CreationExtras getB() {
        return extras;
    }

    public void setB(CreationExtras b) {
        extras = b;
    }

    /** Hands over the activity's extras. */
    public void setExtras(CreationExtras extras) {
        this.extras = extras;
    }

    /** isInvalid() under the name the bags screen uses. */
    public boolean isOwned() {
        return isInvalid();
    }

    /** The extras under the name the bags screen uses. */
    public CreationExtras getOwner() {
        return extras;
    }

    public void setOwner(CreationExtras owner) {
        extras = owner;
    }

    /** Drops the extras when the activity goes. */
    public void clear() {
        extras = null;
    }
}
