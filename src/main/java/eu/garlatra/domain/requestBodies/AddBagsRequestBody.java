/*
 * Mutable holder that pairs an order id with a bag count; the constructor sets both and the
 * setters can replace either one later.
 */
package eu.garlatra.domain.requestBodies;

public final class AddBagsRequestBody {
    private int bagcount;
    private long orderid;

    /**
     * The order id is a long, so an int passed in the first position widens silently into it.
     */
    public AddBagsRequestBody(long orderid, int bagcount) {
        this.orderid = orderid;
        this.bagcount = bagcount;
    }

    public final int getBagcount() {
        return this.bagcount;
    }

    public final long getOrderid() {
        return this.orderid;
    }

    public final void setBagcount(int bagcount) {
        this.bagcount = bagcount;
    }

    public final void setOrderid(long orderid) {
        this.orderid = orderid;
    }
}
