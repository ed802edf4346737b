/*
 * Wraps a list of order IDs, storing and returning the caller's list itself rather than a copy.
 */
package eu.garlatra.domain.models;

import java.util.ArrayList;

public final class Delivery {
    private final ArrayList<Long> orderIDs;

    public Delivery(ArrayList<Long> orderIDs) {
        this.orderIDs = orderIDs;
    }

    public ArrayList<Long> getOrderIDs() {
        return this.orderIDs;
    }
}
