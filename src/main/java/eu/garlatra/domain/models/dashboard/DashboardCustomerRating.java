/*
 * Immutable pair of a rating value and a count, both set once in the constructor and read through
 * getters.
 */
package eu.garlatra.domain.models.dashboard;

public final class DashboardCustomerRating {
    private final int count;
    private final int rate;

    /**
     * The rate comes first and the count second, and both are ints, so swapped arguments still
     * compile.
     */
    public DashboardCustomerRating(int rate, int count) {
        this.rate = rate;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getRate() {
        return this.rate;
    }
}
