/*
 * Mutable holder describing a call tied to an order, with an int for who placed the call and an
 * int type code.
 */
package eu.garlatra.domain.requestBodies;

public final class CallMadedRequestBody {
    private int CallFrom;
    /**
     * OrderID is a boxed Long and may be null, unlike the two primitive int fields.
     */
    private Long OrderID;
    private int TypeID;

    /**
     * The argument order (order, callFrom, typeID) differs from the field declaration order.
     */
    public CallMadedRequestBody(Long orderID, int callFrom, int typeID) {
        this.OrderID = orderID;
        this.CallFrom = callFrom;
        this.TypeID = typeID;
    }

    public final int getCallFrom() {
        return this.CallFrom;
    }

    public final Long getOrderID() {
        return this.OrderID;
    }

    public final int getTypeID() {
        return this.TypeID;
    }

    public final void setCallFrom(int callFrom) {
        this.CallFrom = callFrom;
    }

    public final void setOrderID(Long orderID) {
        this.OrderID = orderID;
    }

    public final void setTypeID(int typeID) {
        this.TypeID = typeID;
    }
}
