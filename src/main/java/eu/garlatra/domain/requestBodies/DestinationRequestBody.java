/*
 * Mutable holder for a single long order id, set in the constructor and replaceable.
 */
package eu.garlatra.domain.requestBodies;

public final class DestinationRequestBody {
    private long orderid;

    public DestinationRequestBody(long orderid) {
        this.orderid = orderid;
    }

    public final long getOrderid() {
        return this.orderid;
    }

    public final void setOrderid(long orderid) {
        this.orderid = orderid;
    }
}
