/*
 * Immutable time and area strings, matching the fields of TimeEntity; the constructor takes time
 * first, then area.
 */
package eu.garlatra.domain.models;

public final class Time {
    private final String area;
    private final String time;


    public Time(String time, String area) {
        this.time = time;
        this.area = area;
    }

    public String getArea() {
        return this.area;
    }

    public String getTime() {
        return this.time;
    }

}
