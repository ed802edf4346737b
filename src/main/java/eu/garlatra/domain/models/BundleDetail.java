package eu.garlatra.domain.models;

import java.util.ArrayList;
import java.util.List;

/** A bundle as the consumer info screen shows it: its orders, item count and status. */
public final class BundleDetail {
    private List<BundleOrder> orders;
    private Integer totalItemCount;
    private BundleStatus bundleStatus;

    public BundleDetail(List<BundleOrder> orders, Integer totalItemCount, BundleStatus bundleStatus) {
        this.orders = orders;
        this.totalItemCount = totalItemCount;
        this.bundleStatus = bundleStatus;
    }

    /** Never null: a bundle without orders gives an empty list. */
    public List<BundleOrder> getOrders() {
        return this.orders != null ? this.orders : new ArrayList<>();
    }

    public Integer getTotalItemCount() {
        return this.totalItemCount;
    }

    public BundleStatus getBundleStatus() {
        return this.bundleStatus;
    }
}
