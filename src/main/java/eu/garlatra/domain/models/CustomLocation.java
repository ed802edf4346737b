/*
 * Serializable link between an order ID and a latitude/longitude pair. The ID is a primitive long,
 * but both coordinates are boxed Double and may be null.
 */
package eu.garlatra.domain.models;

import java.io.Serializable;

public final class CustomLocation implements Serializable {
    private final Double latitude;
    private final Double longitude;
    private final long orderID;

    public CustomLocation(long orderID, Double latitude, Double longitude) {
        this.orderID = orderID;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public long getOrderID() {
        return this.orderID;
    }
}
