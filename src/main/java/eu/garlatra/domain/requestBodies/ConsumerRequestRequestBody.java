/*
 * Mutable holder that pairs an order id with a flag saying whether the special request has been
 * seen; the constructor sets both and each has a setter.
 */
package eu.garlatra.domain.requestBodies;

public final class ConsumerRequestRequestBody {
    private long OrderID;
    private boolean SpecialRequestIsSeen;

    /**
     * Both values are primitives, so neither can be null, and unset fields default to 0 and false.
     */
    public ConsumerRequestRequestBody(long orderID, boolean specialRequestIsSeen) {
        this.OrderID = orderID;
        this.SpecialRequestIsSeen = specialRequestIsSeen;
    }

    public final long getOrderID() {
        return this.OrderID;
    }

    public final boolean getSpecialRequestIsSeen() {
        return this.SpecialRequestIsSeen;
    }

    public final void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public final void setSpecialRequestIsSeen(boolean specialRequestIsSeen) {
        this.SpecialRequestIsSeen = specialRequestIsSeen;
    }
}
