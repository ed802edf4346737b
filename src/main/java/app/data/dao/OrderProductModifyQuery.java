/*
 * Returns one of several fixed UPDATE or DELETE statements on order_product, selected by the
 * queryType given at construction, with values 0 through 6 mapped to specific statements and any
 * other value to a delete of every row.
 */
package app.data.dao;

import z3.q_2;

public final class OrderProductModifyQuery extends b0.a_2 {
    // Selects which order_product statement this instance runs
    public final int queryType;

    public OrderProductModifyQuery(q_2 database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String d() {
        // Cases 2, 3, 4 and 6 match rows by ID while 0, 1 and 5 match by OrderProductID, so
        // callers must pass the key the chosen statement expects. Arguments follow the ? order:
        // case 1 takes IsPicked, then OrderProductStatus, then OrderProductID.
        switch (queryType) {
            case 0:
                return "UPDATE `order_product` SET IsFlagged = ? WHERE OrderProductID = ?";
            case 1:
                return "UPDATE `order_product` SET IsPicked = ? ,OrderProductStatus = ? WHERE OrderProductID = ?";
            case 2:
                return "UPDATE `order_product` SET Price = ? , Quantity = ?  WHERE ID = ?";
            case 3:
                return "UPDATE `order_product` SET  Quantity = ? , SpecialPrice = ? WHERE ID = ?";
            case 4:
                return "UPDATE `order_product` SET OrderProductStatus = ?  , IsPicked = 0 WHERE ID = ? ";
            case 5:
                return "UPDATE `order_product` SET OrderProductStatus = ?  , IsPicked = 0 WHERE OrderProductID = ? ";
            case 6:
                return "DELETE FROM `order_product` WHERE ID = ?";
            // Any unlisted queryType, negatives included, falls here and removes all rows.
            default:
                return "DELETE FROM `order_product`";
        }
    }
}
