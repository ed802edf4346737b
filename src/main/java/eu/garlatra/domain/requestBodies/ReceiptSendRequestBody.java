/*
 * Mutable holder for sending a receipt for an order, with a double adjustment amount and a flag
 * marking whether the receipt is correct.
 */
package eu.garlatra.domain.requestBodies;

public final class ReceiptSendRequestBody {
    /**
     * The adjustment is stored as given, so it can be negative, zero or positive, and no range is
     * enforced.
     */
    private double Adjustment;
    private boolean IsCorrect;
    private long OrderID;

    /**
     * All three values are primitives, so none can be null.
     */
    public ReceiptSendRequestBody(long orderID, double adjustment, boolean isCorrect) {
        this.OrderID = orderID;
        this.Adjustment = adjustment;
        this.IsCorrect = isCorrect;
    }

    public final double getAdjustment() {
        return this.Adjustment;
    }

    public final boolean getIsCorrect() {
        return this.IsCorrect;
    }

    public final long getOrderID() {
        return this.OrderID;
    }

    public final void setAdjustment(double adjustment) {
        this.Adjustment = adjustment;
    }

    public final void setIsCorrect(boolean isCorrect) {
        this.IsCorrect = isCorrect;
    }

    public final void setOrderID(long orderID) {
        this.OrderID = orderID;
    }
}
