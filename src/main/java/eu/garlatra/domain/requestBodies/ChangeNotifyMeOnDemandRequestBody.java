/*
 * Mutable holder for one boolean flag, set in the constructor and replaceable through its setter.
 */
package eu.garlatra.domain.requestBodies;

public final class ChangeNotifyMeOnDemandRequestBody {
    private boolean IsAllowed;

    public ChangeNotifyMeOnDemandRequestBody(boolean isAllowed) {
        this.IsAllowed = isAllowed;
    }

    public final boolean getIsAllowed() {
        return this.IsAllowed;
    }

    public final void setIsAllowed(boolean isAllowed) {
        this.IsAllowed = isAllowed;
    }
}
