/*
 * Immutable result of a delivery sequence: a message, success and force-update flags, and a list
 * of order IDs. Both flags are boxed Boolean, so either may be null and must be checked before
 * unboxing.
 */
package eu.garlatra.data.entities;

import java.util.ArrayList;

public final class DeliverSequenceEntity {
    private final Boolean forceUpdate;
    private final String message;
    private final ArrayList<Long> orderIDs;
    private final Boolean success;

    public DeliverSequenceEntity(String message, Boolean isSuccess, Boolean forceUpdate, ArrayList<Long> orderIDs) {
        this.message = message;
        this.success = isSuccess;
        this.forceUpdate = forceUpdate;
        this.orderIDs = orderIDs;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same list the constructor received, not a copy, so a change made through either
     * reference is seen by both.
     */
    public ArrayList<Long> getOrderIDs() {
        return orderIDs;
    }

    public Boolean getSuccess() {
        return success;
    }
}
