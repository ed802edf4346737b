/*
 * Immutable time string with its area string; the constructor takes time first, then area.
 */
package eu.garlatra.data.entities;

public final class TimeEntity {
    private final String Area;
    private final String Time;

    public TimeEntity(String time, String area) {
        Time = time;
        Area = area;
    }

    public String getArea() {
        return this.Area;
    }

    public String getTime() {
        return this.Time;
    }
}
