/*
 * Supplies the SQL text and the row-binding code for one of two INSERT OR REPLACE statements,
 * chosen by queryType: 0 targets the `order` table and any other value targets `order_product`.
 * d() returns the statement, and v() takes a statement object and one entity and walks the
 * entity's fields in column order, passing indexes from 1 upward so each value lines up with the
 * matching ? placeholder. Nullable values are checked first and go through Q at their index when
 * absent, and nullable Booleans are first turned into 1, 0 or null. The owner object must match
 * the mode, because v() casts it to OrderDao or OrderProductDaoImpl.
 */
package app.data.dao;

import F3.j_2;

import eu.garlatra.data.db.AppDatabase_Impl;
import eu.garlatra.data.entities.BarcodeCardEntity;
import eu.garlatra.data.entities.ImageReceiptsEntity;
import eu.garlatra.data.entities.OrderEntity;
import eu.garlatra.data.entities.OrderProductEntity;
import eu.garlatra.data.entities.ProductImageEntity;

import java.util.List;

import p8.m_2;

import z3.g_2;

/**
 * Both d() and v() switch on the same queryType with the same split (0 versus everything else), so
 * one instance always pairs the SQL text with the binding code for the same table.
 */
public final class OrderInsertAdapter extends g_2 {
    // 0 inserts into `order`, anything else into `order_product`
    public final int queryType;
    // OrderDao for the order insert, OrderProductDaoImpl for the order product insert
    public final Object owner;

    /**
     * Passes the database to the superclass and stores the mode; queryType is not range-checked,
     * so any non-zero value, negatives included, selects the order_product insert.
     */
    public OrderInsertAdapter(Object owner, AppDatabase_Impl database, int queryType) {
        super(database);
        this.queryType = queryType;
        this.owner = owner;
    }

    @Override
    public final String d() {
        // The column order in each string fixes the placeholder indexes that v() uses, so adding,
        // removing or reordering a column means renumbering every later index in the matching
        // branch of v().
        switch (queryType) {
            case 0:
                // 49 columns and 49 placeholders, bound as indexes 1 to 49 by the case 0 branch of
                // v(); with OR REPLACE, SQLite deletes any existing row that conflicts on a
                // primary key or unique constraint before inserting the new one.
                return "INSERT OR REPLACE INTO `order` (`OrderID`,`ExternalOrderID`,`PaymentCompleted`,`ProductCount`,`OverallProductCount`,`OrderStatus`,`EstimatedDeliveryDate`,`EstimatedDistance`,`Currency`,`StoreName`,`StoreAddress`,`StoreImage`,`StoreLatitude`,`StoreLongitude`,`ShowBarcode`,`IncludeBag`,`SubstitionPreference`,`DeliveryInstruction`,`DeliveryDate`,`OrderInstruction`,`DeliveryType`,`OrderNewPrice`,`Receipts`,`Adjustment`,`SpecialRequest`,`SpecialRequestIsSeen`,`PickingTimePerProduct`,`BranchID`,`ConsumerName`,`Phone`,`DeliveryAddress`,`ConsumerLatitude`,`ConsumerLongitude`,`IsBetta`,`AllowCall`,`FirstName`,`LastName`,`ReceiptBarcodeUploaded`,`sequence`,`SubstitutionPreference`,`DeliveryPreference`,`OrderProcessType`,`BagCount`,`ContainsAlcohol`,`ShowBarcodeCards`,`BarcodeCards`,`EstimatedDeliveryDuration`,`EstimatedDelivery`,`OrderName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // 28 columns and 28 placeholders, bound as indexes 1 to 28 from an
                // OrderProductEntity by the default branch of v().
                return "INSERT OR REPLACE INTO `order_product` (`OrderProductID`,`OrderID`,`Index`,`ID`,`Name`,`Price`,`Quantity`,`IsPicked`,`Instructions`,`Status`,`OrderProductStatus`,`CategoryName`,`IsFlagged`,`AgeLimit`,`Sequence`,`IsMixed`,`IsLoose`,`Images`,`SpecialPrice`,`Currency`,`Barcodes`,`ShowBarcode`,`IsCatchweight`,`QuantityLimit`,`LowestCategoryID`,`IsAlcohol`,`SubstitutedProductId`,`SubstitutedByProduct`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void v(j_2 statement, Object object) {
        // Branches mirror d(): case 0 expects an OrderEntity and any other mode an
        // OrderProductEntity, and the cast at the top of each branch throws ClassCastException if
        // the object is of the other type.
        switch (this.queryType) {
            case 0:
                {
                    OrderEntity entity = (OrderEntity) object;
                    // OrderID is passed to F with no null check, unlike most of the fields that
                    // follow.
                    statement.F(1, entity.getOrderID());
                    if (entity.getExternalOrderID() == null) {
                        statement.Q(2);
                    } else {
                        statement.F(2, entity.getExternalOrderID());
                    }
                    Boolean paymentCompleted = entity.getPaymentCompleted();
                    // Starts as null and is assigned only much further down, when
                    // getShowBarcodeCards() is non-null.
                    Integer showBarcodeCardsFlag = null;
                    Integer paymentCompletedFlag;
                    // Nullable Boolean to 1, 0 or null: false gives 0, so F(3, 0) is called, true
                    // gives F(3, 1), and null leads to Q(3). The same two-step pattern repeats for
                    // each nullable Boolean below.
                    if (paymentCompleted == null) {
                        paymentCompletedFlag = null;
                    } else {
                        paymentCompletedFlag = entity.getPaymentCompleted().booleanValue() ? 1 : 0;
                    }
                    if (paymentCompletedFlag == null) {
                        statement.Q(3);
                    } else {
                        statement.F(3, paymentCompletedFlag.intValue());
                    }
                    // Nullable Integer columns call intValue() only after the null check, so an
                    // absent value is never unboxed; null goes to Q at the same index instead.
                    if (entity.getProductCount() == null) {
                        statement.Q(4);
                    } else {
                        statement.F(4, entity.getProductCount().intValue());
                    }
                    if (entity.getOverallProductCount() == null) {
                        statement.Q(5);
                    } else {
                        statement.F(5, entity.getOverallProductCount().intValue());
                    }
                    if (entity.getOrderStatus() == null) {
                        statement.Q(6);
                    } else {
                        statement.F(6, entity.getOrderStatus().intValue());
                    }
                    // String columns call m for present values and Q for null; indexes 7 through
                    // 12 follow the column list from EstimatedDeliveryDate to StoreImage.
                    if (entity.getEstimatedDeliveryDate() == null) {
                        statement.Q(7);
                    } else {
                        statement.m(7, entity.getEstimatedDeliveryDate());
                    }
                    if (entity.getEstimatedDistance() == null) {
                        statement.Q(8);
                    } else {
                        statement.m(8, entity.getEstimatedDistance());
                    }
                    if (entity.getCurrency() == null) {
                        statement.Q(9);
                    } else {
                        statement.m(9, entity.getCurrency());
                    }
                    if (entity.getStoreName() == null) {
                        statement.Q(10);
                    } else {
                        statement.m(10, entity.getStoreName());
                    }
                    if (entity.getStoreAddress() == null) {
                        statement.Q(11);
                    } else {
                        statement.m(11, entity.getStoreAddress());
                    }
                    if (entity.getStoreImage() == null) {
                        statement.Q(12);
                    } else {
                        statement.m(12, entity.getStoreImage());
                    }
                    // The coordinate columns go through t rather than m or F, with the same null
                    // check in front.
                    if (entity.getStoreLatitude() == null) {
                        statement.Q(13);
                    } else {
                        statement.t(13, entity.getStoreLatitude());
                    }
                    if (entity.getStoreLongitude() == null) {
                        statement.Q(14);
                    } else {
                        statement.t(14, entity.getStoreLongitude());
                    }
                    Integer showBarcodeFlag;
                    if (entity.getShowBarcode() == null) {
                        showBarcodeFlag = null;
                    } else {
                        showBarcodeFlag = entity.getShowBarcode().booleanValue() ? 1 : 0;
                    }
                    if (showBarcodeFlag == null) {
                        statement.Q(15);
                    } else {
                        statement.F(15, showBarcodeFlag.intValue());
                    }
                    Integer includeBagFlag;
                    if (entity.getIncludeBag() == null) {
                        includeBagFlag = null;
                    } else {
                        includeBagFlag = entity.getIncludeBag().booleanValue() ? 1 : 0;
                    }
                    if (includeBagFlag == null) {
                        statement.Q(16);
                    } else {
                        statement.F(16, includeBagFlag.intValue());
                    }
                    // Index 17 is SubstitionPreference, the string column; the similarly named
                    // SubstitutionPreference at index 40 is a separate Boolean column.
                    if (entity.getSubstitionPreference() == null) {
                        statement.Q(17);
                    } else {
                        statement.m(17, entity.getSubstitionPreference());
                    }
                    if (entity.getDeliveryInstruction() == null) {
                        statement.Q(18);
                    } else {
                        statement.m(18, entity.getDeliveryInstruction());
                    }
                    if (entity.getDeliveryDate() == null) {
                        statement.Q(19);
                    } else {
                        statement.m(19, entity.getDeliveryDate());
                    }
                    if (entity.getOrderInstruction() == null) {
                        statement.Q(20);
                    } else {
                        statement.m(20, entity.getOrderInstruction());
                    }
                    if (entity.getDeliveryType() == null) {
                        statement.Q(21);
                    } else {
                        statement.m(21, entity.getDeliveryType());
                    }
                    if (entity.getOrderNewPrice() == null) {
                        statement.Q(22);
                    } else {
                        statement.m(22, entity.getOrderNewPrice());
                    }
                    Object converter = ((OrderDao) this.owner).converter;
                    List<ImageReceiptsEntity> receipts = entity.getReceipts();
                    // The receipts list is turned into a string by new m_2().i(...); a null result
                    // leads to Q(23) instead of m.
                    String receiptsJson = new m_2().i(receipts);
                    if (receiptsJson == null) {
                        statement.Q(23);
                    } else {
                        statement.m(23, receiptsJson);
                    }
                    // Adjustment is passed straight to t with no null check, so this column is
                    // never passed to Q.
                    statement.t(24, entity.getAdjustment());
                    if (entity.getSpecialRequest() == null) {
                        statement.Q(25);
                    } else {
                        statement.m(25, entity.getSpecialRequest());
                    }
                    // The boolean is written as 1 or 0 through F with a long cast, so this column
                    // is never passed to Q; AllowCall at index 35 is handled the same way.
                    statement.F(26, (long) (entity.getSpecialRequestIsSeen() ? 1 : 0));
                    // PickingTimePerProduct and BranchID are passed to F without a null check.
                    statement.F(27, entity.getPickingTimePerProduct());
                    statement.F(28, entity.getBranchID());
                    if (entity.getConsumerName() == null) {
                        statement.Q(29);
                    } else {
                        statement.m(29, entity.getConsumerName());
                    }
                    if (entity.getPhone() == null) {
                        statement.Q(30);
                    } else {
                        statement.m(30, entity.getPhone());
                    }
                    if (entity.getDeliveryAddress() == null) {
                        statement.Q(31);
                    } else {
                        statement.m(31, entity.getDeliveryAddress());
                    }
                    // Consumer coordinates use t like the store coordinates at 13 and 14.
                    if (entity.getConsumerLatitude() == null) {
                        statement.Q(32);
                    } else {
                        statement.t(32, entity.getConsumerLatitude());
                    }
                    if (entity.getConsumerLongitude() == null) {
                        statement.Q(33);
                    } else {
                        statement.t(33, entity.getConsumerLongitude());
                    }
                    // IsBetta follows the nullable Boolean pattern: true gives F(34, 1), null
                    // gives Q(34).
                    Integer isBettaFlag;
                    if (entity.getIsBetta() == null) {
                        isBettaFlag = null;
                    } else {
                        isBettaFlag = entity.getIsBetta().booleanValue() ? 1 : 0;
                    }
                    if (isBettaFlag == null) {
                        statement.Q(34);
                    } else {
                        statement.F(34, isBettaFlag.intValue());
                    }
                    statement.F(35, (long) (entity.getAllowCall() ? 1 : 0));
                    if (entity.getFirstName() == null) {
                        statement.Q(36);
                    } else {
                        statement.m(36, entity.getFirstName());
                    }
                    if (entity.getLastName() == null) {
                        statement.Q(37);
                    } else {
                        statement.m(37, entity.getLastName());
                    }
                    Integer receiptBarcodeUploadedFlag;
                    if (entity.getReceiptBarcodeUploaded() == null) {
                        receiptBarcodeUploadedFlag = null;
                    } else {
                        receiptBarcodeUploadedFlag = entity.getReceiptBarcodeUploaded().booleanValue() ? 1 : 0;
                    }
                    if (receiptBarcodeUploadedFlag == null) {
                        statement.Q(38);
                    } else {
                        statement.F(38, receiptBarcodeUploadedFlag.intValue());
                    }
                    // Sequence at index 39 is null-checked here, whereas the order_product
                    // Sequence at index 15 is passed to F directly.
                    if (entity.getSequence() == null) {
                        statement.Q(39);
                    } else {
                        statement.F(39, entity.getSequence().intValue());
                    }
                    // SubstitutionPreference and DeliveryPreference are Booleans mapped to 1, 0 or
                    // null, unlike the string SubstitionPreference at index 17.
                    Integer substitutionPreferenceFlag;
                    if (entity.getSubstitutionPreference() == null) {
                        substitutionPreferenceFlag = null;
                    } else {
                        substitutionPreferenceFlag = entity.getSubstitutionPreference().booleanValue() ? 1 : 0;
                    }
                    if (substitutionPreferenceFlag == null) {
                        statement.Q(40);
                    } else {
                        statement.F(40, substitutionPreferenceFlag.intValue());
                    }
                    Integer deliveryPreferenceFlag;
                    if (entity.getDeliveryPreference() == null) {
                        deliveryPreferenceFlag = null;
                    } else {
                        deliveryPreferenceFlag = entity.getDeliveryPreference().booleanValue() ? 1 : 0;
                    }
                    if (deliveryPreferenceFlag == null) {
                        statement.Q(41);
                    } else {
                        statement.F(41, deliveryPreferenceFlag.intValue());
                    }
                    // OrderProcessType and BagCount are nullable Integers at 42 and 43, handled
                    // like ProductCount.
                    if (entity.getOrderProcessType() == null) {
                        statement.Q(42);
                    } else {
                        statement.F(42, entity.getOrderProcessType().intValue());
                    }
                    if (entity.getBagCount() == null) {
                        statement.Q(43);
                    } else {
                        statement.F(43, entity.getBagCount().intValue());
                    }
                    Integer containsAlcoholFlag;
                    if (entity.getContainsAlcohol() == null) {
                        containsAlcoholFlag = null;
                    } else {
                        containsAlcoholFlag = entity.getContainsAlcohol().booleanValue() ? 1 : 0;
                    }
                    if (containsAlcoholFlag == null) {
                        statement.Q(44);
                    } else {
                        statement.F(44, containsAlcoholFlag.intValue());
                    }
                    // The check is the inverse of the other Boolean fields but gives the same
                    // result: non-null sets 1 or 0, and null leaves the flag as initialised so
                    // Q(45) is called.
                    if (entity.getShowBarcodeCards() != null) {
                        showBarcodeCardsFlag = entity.getShowBarcodeCards().booleanValue() ? 1 : 0;
                    }
                    if (showBarcodeCardsFlag == null) {
                        statement.Q(45);
                    } else {
                        statement.F(45, showBarcodeCardsFlag.intValue());
                    }
                    List<BarcodeCardEntity> barcodeCards = entity.getBarcodeCards();
                    // BarcodeCards is converted the same way as Receipts, through a fresh m_2
                    // instance, and lands at index 46.
                    String barcodeCardsJson = new m_2().i(barcodeCards);
                    if (barcodeCardsJson == null) {
                        statement.Q(46);
                    } else {
                        statement.m(46, barcodeCardsJson);
                    }
                    if (entity.getEstimatedDeliveryDuration() == null) {
                        statement.Q(47);
                    } else {
                        statement.m(47, entity.getEstimatedDeliveryDuration());
                    }
                    if (entity.getEstimatedDelivery() == null) {
                        statement.Q(48);
                    } else {
                        statement.m(48, entity.getEstimatedDelivery());
                    }
                    // OrderName is the 49th and last placeholder; the return that follows ends the
                    // order branch so control never reaches the default branch.
                    if (entity.getOrderName() == null) {
                        statement.Q(49);
                    } else {
                        statement.m(49, entity.getOrderName());
                    }
                    return;
                }
            default:
                {
                    // Serves every queryType other than 0.
                    OrderProductEntity entity = (OrderProductEntity) object;
                    // OrderProductID, OrderID and ID (indexes 1, 2 and 4) are passed to F without
                    // null checks, while Index at 3 is null-checked.
                    statement.F(1, entity.getOrderProductID());
                    statement.F(2, entity.getOrderID());
                    if (entity.getIndex() == null) {
                        statement.Q(3);
                    } else {
                        statement.F(3, entity.getIndex().intValue());
                    }
                    statement.F(4, entity.getID());
                    if (entity.getName() == null) {
                        statement.Q(5);
                    } else {
                        statement.m(5, entity.getName());
                    }
                    if (entity.getPrice() == null) {
                        statement.Q(6);
                    } else {
                        statement.t(6, entity.getPrice());
                    }
                    if (entity.getQuantity() == null) {
                        statement.Q(7);
                    } else {
                        statement.F(7, entity.getQuantity().intValue());
                    }
                    Boolean isPicked = entity.getIsPicked();
                    // Starts as null and is assigned only when getIsLoose() is non-null, matching
                    // how showBarcodeCardsFlag is handled in the order branch.
                    Integer isLooseFlag = null;
                    Integer isPickedFlag;
                    // Example: getIsPicked() true gives 1 and F(8, 1); false gives F(8, 0); null
                    // gives Q(8).
                    if (isPicked == null) {
                        isPickedFlag = null;
                    } else {
                        isPickedFlag = entity.getIsPicked().booleanValue() ? 1 : 0;
                    }
                    if (isPickedFlag == null) {
                        statement.Q(8);
                    } else {
                        statement.F(8, isPickedFlag.intValue());
                    }
                    if (entity.getInstructions() == null) {
                        statement.Q(9);
                    } else {
                        statement.m(9, entity.getInstructions());
                    }
                    if (entity.getStatus() == null) {
                        statement.Q(10);
                    } else {
                        statement.m(10, entity.getStatus());
                    }
                    // OrderProductStatus is a nullable Integer at 11, while Status at 10 is a
                    // string.
                    if (entity.getOrderProductStatus() == null) {
                        statement.Q(11);
                    } else {
                        statement.F(11, entity.getOrderProductStatus().intValue());
                    }
                    if (entity.getCategoryName() == null) {
                        statement.Q(12);
                    } else {
                        statement.m(12, entity.getCategoryName());
                    }
                    Integer isFlaggedFlag;
                    if (entity.getIsFlagged() == null) {
                        isFlaggedFlag = null;
                    } else {
                        isFlaggedFlag = entity.getIsFlagged().booleanValue() ? 1 : 0;
                    }
                    if (isFlaggedFlag == null) {
                        statement.Q(13);
                    } else {
                        statement.F(13, isFlaggedFlag.intValue());
                    }
                    if (entity.getAgeLimit() == null) {
                        statement.Q(14);
                    } else {
                        statement.F(14, entity.getAgeLimit().intValue());
                    }
                    // Sequence is passed to F without a null check.
                    statement.F(15, entity.getSequence());
                    Integer isMixedFlag;
                    if (entity.getIsMixed() == null) {
                        isMixedFlag = null;
                    } else {
                        isMixedFlag = entity.getIsMixed().booleanValue() ? 1 : 0;
                    }
                    if (isMixedFlag == null) {
                        statement.Q(16);
                    } else {
                        statement.F(16, isMixedFlag.intValue());
                    }
                    // IsLoose uses the inverted check but the same mapping: non-null gives 1 or 0,
                    // null leads to Q(17).
                    if (entity.getIsLoose() != null) {
                        isLooseFlag = entity.getIsLoose().booleanValue() ? 1 : 0;
                    }
                    if (isLooseFlag == null) {
                        statement.Q(17);
                    } else {
                        statement.F(17, isLooseFlag.intValue());
                    }
                    Object converter = ((OrderProductDaoImpl) this.owner).converters;
                    List<ProductImageEntity> images = entity.getImages();
                    // Images, Barcodes and SubstitutedByProduct each go through new m_2().i(...)
                    // and bind the resulting string at 18, 21 and 28, or call Q when it returns
                    // null.
                    String imagesJson = new m_2().i(images);
                    if (imagesJson == null) {
                        statement.Q(18);
                    } else {
                        statement.m(18, imagesJson);
                    }
                    if (entity.getSpecialPrice() == null) {
                        statement.Q(19);
                    } else {
                        statement.t(19, entity.getSpecialPrice());
                    }
                    if (entity.getCurrency() == null) {
                        statement.Q(20);
                    } else {
                        statement.m(20, entity.getCurrency());
                    }
                    List<String> barcodes = entity.getBarcodes();
                    String barcodesJson = new m_2().i(barcodes);
                    if (barcodesJson == null) {
                        statement.Q(21);
                    } else {
                        statement.m(21, barcodesJson);
                    }
                    // ShowBarcode, IsCatchweight and IsAlcohol are written as 1 or 0 and are never
                    // passed to Q.
                    statement.F(22, (long) (entity.getShowBarcode() ? 1 : 0));
                    statement.F(23, (long) (entity.getIsCatchweight() ? 1 : 0));
                    if (entity.getQuantityLimit() == null) {
                        statement.Q(24);
                    } else {
                        statement.F(24, entity.getQuantityLimit().intValue());
                    }
                    // LowestCategoryID is passed to F without a null check.
                    statement.F(25, entity.getLowestCategoryID());
                    statement.F(26, (long) (entity.getIsAlcohol() ? 1 : 0));
                    // SubstitutedProductId is null-checked but passed to F as is, without
                    // intValue().
                    if (entity.getSubstitutedProductId() == null) {
                        statement.Q(27);
                    } else {
                        statement.F(27, entity.getSubstitutedProductId());
                    }
                    OrderProductEntity substitutedByProduct = entity.getSubstitutedByProduct();
                    // The nested OrderProductEntity is written only as the string at index 28;
                    // this method inserts no separate row for it.
                    String substitutedByProductJson = new m_2().i(substitutedByProduct);
                    if (substitutedByProductJson == null) {
                        statement.Q(28);
                    } else {
                        statement.m(28, substitutedByProductJson);
                    }
                    return;
                }
        }
    }
}
