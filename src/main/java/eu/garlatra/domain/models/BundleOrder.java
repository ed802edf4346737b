package eu.garlatra.domain.models;

import java.util.ArrayList;
import java.util.List;

/** One order of a bundle: the id it was assigned and its products. */
public final class BundleOrder {
    private Long assignedId;
    private List<OrderProduct> products;

    public BundleOrder(Long assignedId, List<OrderProduct> products) {
        this.assignedId = assignedId;
        this.products = products;
    }

    public Long getAssignedId() {
        return this.assignedId;
    }

    /** Never null: a bundle order without products gives an empty list. */
    public List<OrderProduct> getProducts() {
        return this.products != null ? this.products : new ArrayList<>();
    }
}
