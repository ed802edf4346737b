/*
 * Mutable holder for completing an order: the order id, whether completion was manual, a longitude
 * and latitude pair, and the user's date of birth as text.
 */
package eu.garlatra.domain.requestBodies;

public final class OrderCompleteRequestBody {
    private boolean IsManual;
    private double Latitude;
    private double Longitude;
    private long OrderID;
    /**
     * The date of birth is kept as a raw String, with no parsing or format check.
     */
    private String UserDateOfBirth;

    /**
     * Longitude comes before latitude, and both are doubles, so swapped coordinates compile and
     * are stored unchanged.
     */
    public OrderCompleteRequestBody(long orderID, boolean isManual, double longitude, double latitude, String userDateOfBirth) {
        this.OrderID = orderID;
        this.IsManual = isManual;
        this.Longitude = longitude;
        this.Latitude = latitude;
        this.UserDateOfBirth = userDateOfBirth;
    }

    public final boolean getIsManual() {
        return this.IsManual;
    }

    public final double getLatitude() {
        return this.Latitude;
    }

    public final double getLongitude() {
        return this.Longitude;
    }

    public final long getOrderID() {
        return this.OrderID;
    }

    public final String getUserDateOfBirth() {
        return this.UserDateOfBirth;
    }

    public final void setIsManual(boolean isManual) {
        this.IsManual = isManual;
    }

    public final void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.Longitude = longitude;
    }

    public final void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public final void setUserDateOfBirth(String userDateOfBirth) {
        this.UserDateOfBirth = userDateOfBirth;
    }
}
