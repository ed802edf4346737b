/*
 * Stores orders in an SQLite `order` table and reads them back as OrderEntity objects, and through
 * its second constructor it can also hold the views of one layout. The database constructor builds
 * one shared statement object per write method and an insert adapter. Each write method follows
 * the same order: acquire the statement, bind its parameters, run it inside a transaction, then
 * release it. The two read methods run a SELECT, find each column's index by name, and turn every
 * row into an OrderEntity. Nullable integer flags become Booleans, and the receipt and
 * barcode-card columns are parsed from JSON into lists. The fields are typed Object, so the view
 * constructor can store views in the same slots that getRoot reads.
 */
package app.data.dao;

import analytics.PathRelativeVertical;

import binding.LayoutBinding;

import core.ChatFragment;
import core.DatabaseHelper;

import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.garlatra.data.converters.BarcodeCardConverter$stringToProductImageEntity$myType$1;
import eu.garlatra.data.converters.ImageReceiptConvertor$stringToImageReceiptsEntity$myType$1;
import eu.garlatra.data.db.AppDatabase_Impl;
import eu.garlatra.data.entities.OrderEntity;
import eu.garlatra.picker.view.customVews.CustomTextInputEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonConverter;

import sqlite.ChangeNotifyContinuation;

import storage.PathRelativeCubic;

/**
 * Implements LayoutBinding only through getRoot. Which constructor built an instance decides what
 * its fields hold. Each method casts a field to the type it needs, so an instance is usable only
 * for the group of methods that match its constructor.
 */
public final class OrderDao implements LayoutBinding {
    public final Object converter;
    /**
     * Holds an AppDatabase_Impl from the database constructor or the root RelativeLayout from the
     * view constructor. Every query and write method casts it to AppDatabase_Impl, while getRoot
     * casts it to RelativeLayout.
     */
    public final Object database;
    /**
     * Statement run by deleteAllOrders. It is executed with no parameters bound.
     */
    public final Object deleteOrderStatement;
    /**
     * OrderInsertAdapter that insert hands the whole list to. It is built with this DAO and the
     * database.
     */
    public final Object insertAdapter;
    /**
     * Statement run by markPaymentCompleted. Parameter 1 is the constant 1 and parameter 2 is the
     * order id.
     */
    public final Object markPaymentCompletedStatement;
    /**
     * Statement run by markReceiptBarcodeUploaded. It is bound the same way as the payment
     * statement: constant 1, then the order id.
     */
    public final Object markReceiptBarcodeUploadedStatement;
    /**
     * Statement run by updateBarcodeCards. Parameter 1 is the JSON text or NULL, and parameter 2
     * is the order id.
     */
    public final Object updateBarcodeCardsStatement;
    /**
     * Statement run by updateDeliveryType. Parameter 1 is the delivery type value and parameter 2
     * is the order id.
     */
    public final Object updateDeliveryTypeStatement;
    /**
     * Statement run by markSpecialRequestSeen. It is the only statement here bound with a single
     * parameter, the order id.
     */
    public final Object updateOrderStatementField;
    /**
     * Statement run by updateOrderStatus. Parameter 1 is the status and parameter 2 is the order
     * id.
     */
    public final Object updateOrderStatusStatement;
    /**
     * Statement run by updateReceipts. Its parameter layout matches updateBarcodeCards: JSON or
     * NULL first, order id second.
     */
    public final Object updateReceiptsStatement;

    /**
     * Wires the DAO to one database. Each write statement is created once here and reused on every
     * call through acquire and release, rather than being rebuilt per call. Each ChatFragment gets
     * the same database and its own integer argument, so two fields never share a statement
     * object.
     */
    public OrderDao(AppDatabase_Impl appDatabase_Impl) {
        this.converter = new PathRelativeVertical(15);
        this.database = appDatabase_Impl;
        // The adapter receives this DAO as well as the database. Its last argument is 0, whereas
        // the statement objects below each get a different larger integer.
        this.insertAdapter = new OrderInsertAdapter(this, appDatabase_Impl, 0);
        new DatabaseHelper(appDatabase_Impl, 1);
        this.updateOrderStatementField = new ChatFragment(appDatabase_Impl, 23);
        this.deleteOrderStatement = new ChatFragment(appDatabase_Impl, 24);
        this.markPaymentCompletedStatement = new ChatFragment(appDatabase_Impl, 25);
        this.markReceiptBarcodeUploadedStatement = new ChatFragment(appDatabase_Impl, 26);
        this.updateBarcodeCardsStatement = new ChatFragment(appDatabase_Impl, 27);
        this.updateDeliveryTypeStatement = new ChatFragment(appDatabase_Impl, 28);
        this.updateOrderStatusStatement = new ChatFragment(appDatabase_Impl, 29);
        this.updateReceiptsStatement = new ChatFragment(appDatabase_Impl, 22);
    }

    /**
     * Stores eleven views in the same fields the database constructor fills, in declaration order.
     * On an instance built this way, getRoot returns rootLayout. The database methods cast these
     * same fields to database types, so they need an instance from the other constructor.
     */
    public OrderDao(RelativeLayout rootLayout, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, FrameLayout frameLayout, CustomTextInputEditText inputEditText, TextView textView, LinearLayout firstLinearLayout, RelativeLayout innerRelativeLayout, LinearLayout secondLinearLayout) {
        // rootLayout must go into this field because getRoot reads the root view from database.
        this.database = rootLayout;
        this.insertAdapter = firstButton;
        this.converter = secondButton;
        this.updateOrderStatementField = thirdButton;
        this.deleteOrderStatement = fourthButton;
        this.markPaymentCompletedStatement = frameLayout;
        this.markReceiptBarcodeUploadedStatement = inputEditText;
        this.updateBarcodeCardsStatement = textView;
        this.updateDeliveryTypeStatement = firstLinearLayout;
        this.updateOrderStatusStatement = innerRelativeLayout;
        this.updateReceiptsStatement = secondLinearLayout;
    }

    /**
     * Loads one order by its OrderID and returns null when no row matches. The SQL placeholder is
     * bound to id, the row is read column by column, and the cursor and query object are always
     * closed and released before returning.
     */
    public OrderEntity loadOrder(long id) {
        // The first argument equals the number of ? placeholders in the SQL: 1 here, 0 in
        // getAllOrders.
        PathRelativeCubic acquire = PathRelativeCubic.acquire(1, "Select * FROM `order` WHERE OrderID = ?");
        // Cursor-style bind indices start at 1, so 1 is the single ? in the WHERE clause.
        acquire.bindLong(1, id);
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        // The open check runs before the query, so a closed database fails here instead of inside
        // the read loop.
        appDatabase_Impl.assertOpen();
        Cursor query = appDatabase_Impl.query(acquire, null);
        OrderEntity orderEntity;
        try {
            // Indices are looked up once by column name, so the reads below do not depend on the
            // column order that SELECT * returns.
            int orderIdIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderID");
            int externalOrderIdIndex = app.scan.ViewBinder.getColumnIndex(query, "ExternalOrderID");
            int paymentCompletedIndex = app.scan.ViewBinder.getColumnIndex(query, "PaymentCompleted");
            int productCountIndex = app.scan.ViewBinder.getColumnIndex(query, "ProductCount");
            int overallProductCountIndex = app.scan.ViewBinder.getColumnIndex(query, "OverallProductCount");
            int orderStatusIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderStatus");
            int estimatedDeliveryDateIndex = app.scan.ViewBinder.getColumnIndex(query, "EstimatedDeliveryDate");
            int estimatedDistanceIndex = app.scan.ViewBinder.getColumnIndex(query, "EstimatedDistance");
            int currencyIndex = app.scan.ViewBinder.getColumnIndex(query, "Currency");
            int storeNameIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreName");
            int storeAddressIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreAddress");
            int storeImageIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreImage");
            int storeLatitudeIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreLatitude");
            int storeLongitudeIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreLongitude");
            int showBarcodeIndex = app.scan.ViewBinder.getColumnIndex(query, "ShowBarcode");
            int includeBagIndex = app.scan.ViewBinder.getColumnIndex(query, "IncludeBag");
            int substitionPreferenceIndex = app.scan.ViewBinder.getColumnIndex(query, "SubstitionPreference");
            int deliveryInstructionIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryInstruction");
            int deliveryDateIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryDate");
            int orderInstructionIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderInstruction");
            int deliveryTypeIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryType");
            int orderNewPriceIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderNewPrice");
            int receiptsIndex = app.scan.ViewBinder.getColumnIndex(query, "Receipts");
            int adjustmentIndex = app.scan.ViewBinder.getColumnIndex(query, "Adjustment");
            int specialRequestIndex = app.scan.ViewBinder.getColumnIndex(query, "SpecialRequest");
            int specialRequestIsSeenIndex = app.scan.ViewBinder.getColumnIndex(query, "SpecialRequestIsSeen");
            int pickingTimePerProductIndex = app.scan.ViewBinder.getColumnIndex(query, "PickingTimePerProduct");
            int branchIdIndex = app.scan.ViewBinder.getColumnIndex(query, "BranchID");
            int consumerNameIndex = app.scan.ViewBinder.getColumnIndex(query, "ConsumerName");
            int phoneIndex = app.scan.ViewBinder.getColumnIndex(query, "Phone");
            int deliveryAddressIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryAddress");
            int consumerLatitudeIndex = app.scan.ViewBinder.getColumnIndex(query, "ConsumerLatitude");
            int consumerLongitudeIndex = app.scan.ViewBinder.getColumnIndex(query, "ConsumerLongitude");
            int isBettaIndex = app.scan.ViewBinder.getColumnIndex(query, "IsBetta");
            int allowCallIndex = app.scan.ViewBinder.getColumnIndex(query, "AllowCall");
            int firstNameIndex = app.scan.ViewBinder.getColumnIndex(query, "FirstName");
            int lastNameIndex = app.scan.ViewBinder.getColumnIndex(query, "LastName");
            int receiptBarcodeUploadedIndex = app.scan.ViewBinder.getColumnIndex(query, "ReceiptBarcodeUploaded");
            int sequenceIndex = app.scan.ViewBinder.getColumnIndex(query, "sequence");
            int substitutionPreferenceIndex = app.scan.ViewBinder.getColumnIndex(query, "SubstitutionPreference");
            int deliveryPreferenceIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryPreference");
            int orderProcessTypeIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderProcessType");
            int bagCountIndex = app.scan.ViewBinder.getColumnIndex(query, "BagCount");
            int containsAlcoholIndex = app.scan.ViewBinder.getColumnIndex(query, "ContainsAlcohol");
            int showBarcodeCardsIndex = app.scan.ViewBinder.getColumnIndex(query, "ShowBarcodeCards");
            int barcodeCardsIndex = app.scan.ViewBinder.getColumnIndex(query, "BarcodeCards");
            int estimatedDeliveryDurationIndex = app.scan.ViewBinder.getColumnIndex(query, "EstimatedDeliveryDuration");
            int estimatedDeliveryIndex = app.scan.ViewBinder.getColumnIndex(query, "EstimatedDelivery");
            int orderNameIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderName");
            // moveToFirst returns false on an empty result, which leads to the null return. If
            // more than one row matched, only the first would be read.
            if (query.moveToFirst()) {
                // OrderID is read as a primitive long with no null check, unlike ExternalOrderID
                // on the next line.
                long orderId = query.getLong(orderIdIndex);
                // Nullable columns are checked with isNull first, so SQL NULL becomes Java null
                // instead of a zero. For example, a NULL ExternalOrderID gives null, while a
                // stored 0 gives Long 0.
                Long externalOrderId = query.isNull(externalOrderIdIndex) ? null : Long.valueOf(query.getLong(externalOrderIdIndex));
                Integer paymentCompletedValue = query.isNull(paymentCompletedIndex) ? null : Integer.valueOf(query.getInt(paymentCompletedIndex));
                // Flags are stored as integers and turned into Booleans: NULL gives null, 0 gives
                // false, and any other value (1, 2, -1) gives true.
                Boolean paymentCompleted = paymentCompletedValue == null ? null : Boolean.valueOf(paymentCompletedValue.intValue() != 0);
                Integer productCount = query.isNull(productCountIndex) ? null : Integer.valueOf(query.getInt(productCountIndex));
                Integer overallProductCount = query.isNull(overallProductCountIndex) ? null : Integer.valueOf(query.getInt(overallProductCountIndex));
                Integer orderStatus = query.isNull(orderStatusIndex) ? null : Integer.valueOf(query.getInt(orderStatusIndex));
                String estimatedDeliveryDate = query.isNull(estimatedDeliveryDateIndex) ? null : query.getString(estimatedDeliveryDateIndex);
                String estimatedDistance = query.isNull(estimatedDistanceIndex) ? null : query.getString(estimatedDistanceIndex);
                String currency = query.isNull(currencyIndex) ? null : query.getString(currencyIndex);
                String storeName = query.isNull(storeNameIndex) ? null : query.getString(storeNameIndex);
                String storeAddress = query.isNull(storeAddressIndex) ? null : query.getString(storeAddressIndex);
                String storeImage = query.isNull(storeImageIndex) ? null : query.getString(storeImageIndex);
                Double storeLatitude = query.isNull(storeLatitudeIndex) ? null : Double.valueOf(query.getDouble(storeLatitudeIndex));
                Double storeLongitude = query.isNull(storeLongitudeIndex) ? null : Double.valueOf(query.getDouble(storeLongitudeIndex));
                Integer showBarcodeValue = query.isNull(showBarcodeIndex) ? null : Integer.valueOf(query.getInt(showBarcodeIndex));
                Boolean showBarcode = showBarcodeValue == null ? null : Boolean.valueOf(showBarcodeValue.intValue() != 0);
                Integer includeBagValue = query.isNull(includeBagIndex) ? null : Integer.valueOf(query.getInt(includeBagIndex));
                Boolean includeBag = includeBagValue == null ? null : Boolean.valueOf(includeBagValue.intValue() != 0);
                String substitionPreference = query.isNull(substitionPreferenceIndex) ? null : query.getString(substitionPreferenceIndex);
                String deliveryInstruction = query.isNull(deliveryInstructionIndex) ? null : query.getString(deliveryInstructionIndex);
                String deliveryDate = query.isNull(deliveryDateIndex) ? null : query.getString(deliveryDateIndex);
                String orderInstruction = query.isNull(orderInstructionIndex) ? null : query.getString(orderInstructionIndex);
                String deliveryType = query.isNull(deliveryTypeIndex) ? null : query.getString(deliveryTypeIndex);
                String orderNewPrice = query.isNull(orderNewPriceIndex) ? null : query.getString(orderNewPriceIndex);
                // Receipts are stored as a JSON string
                String receiptsJson = query.isNull(receiptsIndex) ? null : query.getString(receiptsIndex);
                // The Type object is passed to fromJson so the converter knows what to build from
                // the receipts text. A new converter is created for each row.
                Type receiptsType = new ImageReceiptConvertor$stringToImageReceiptsEntity$myType$1().getType();
                // The result is cast to a raw List, so the element type is not checked at this
                // point.
                List receipts = (List) new JsonConverter().fromJson(receiptsJson, receiptsType);
                // Adjustment is read straight into a primitive double with no isNull check. The
                // entity therefore always receives a plain number for it.
                double adjustment = query.getDouble(adjustmentIndex);
                String specialRequest = query.isNull(specialRequestIndex) ? null : query.getString(specialRequestIndex);
                // SpecialRequestIsSeen and AllowCall become primitive booleans, where non-zero
                // means true. Unlike the Boolean flags above, they have no null state.
                boolean specialRequestIsSeen = query.getInt(specialRequestIsSeenIndex) != 0;
                // PickingTimePerProduct and BranchID are also read as primitive ints with no null
                // check.
                int pickingTimePerProduct = query.getInt(pickingTimePerProductIndex);
                int branchId = query.getInt(branchIdIndex);
                String consumerName = query.isNull(consumerNameIndex) ? null : query.getString(consumerNameIndex);
                String phone = query.isNull(phoneIndex) ? null : query.getString(phoneIndex);
                String deliveryAddress = query.isNull(deliveryAddressIndex) ? null : query.getString(deliveryAddressIndex);
                Double consumerLatitude = query.isNull(consumerLatitudeIndex) ? null : Double.valueOf(query.getDouble(consumerLatitudeIndex));
                Double consumerLongitude = query.isNull(consumerLongitudeIndex) ? null : Double.valueOf(query.getDouble(consumerLongitudeIndex));
                Integer isBettaValue = query.isNull(isBettaIndex) ? null : Integer.valueOf(query.getInt(isBettaIndex));
                Boolean isBetta = isBettaValue == null ? null : Boolean.valueOf(isBettaValue.intValue() != 0);
                boolean allowCall = query.getInt(allowCallIndex) != 0;
                String firstName = query.isNull(firstNameIndex) ? null : query.getString(firstNameIndex);
                String lastName = query.isNull(lastNameIndex) ? null : query.getString(lastNameIndex);
                Integer receiptBarcodeUploadedValue = query.isNull(receiptBarcodeUploadedIndex) ? null : Integer.valueOf(query.getInt(receiptBarcodeUploadedIndex));
                Boolean receiptBarcodeUploaded = receiptBarcodeUploadedValue == null ? null : Boolean.valueOf(receiptBarcodeUploadedValue.intValue() != 0);
                // sequence stays a nullable Integer. It is the column getAllOrders sorts by.
                Integer sequence = query.isNull(sequenceIndex) ? null : Integer.valueOf(query.getInt(sequenceIndex));
                Integer substitutionPreferenceValue = query.isNull(substitutionPreferenceIndex) ? null : Integer.valueOf(query.getInt(substitutionPreferenceIndex));
                Boolean substitutionPreference = substitutionPreferenceValue == null ? null : Boolean.valueOf(substitutionPreferenceValue.intValue() != 0);
                Integer deliveryPreferenceValue = query.isNull(deliveryPreferenceIndex) ? null : Integer.valueOf(query.getInt(deliveryPreferenceIndex));
                Boolean deliveryPreference = deliveryPreferenceValue == null ? null : Boolean.valueOf(deliveryPreferenceValue.intValue() != 0);
                Integer orderProcessType = query.isNull(orderProcessTypeIndex) ? null : Integer.valueOf(query.getInt(orderProcessTypeIndex));
                Integer bagCount = query.isNull(bagCountIndex) ? null : Integer.valueOf(query.getInt(bagCountIndex));
                Integer containsAlcoholValue = query.isNull(containsAlcoholIndex) ? null : Integer.valueOf(query.getInt(containsAlcoholIndex));
                Boolean containsAlcohol = containsAlcoholValue == null ? null : Boolean.valueOf(containsAlcoholValue.intValue() != 0);
                Integer showBarcodeCardsValue = query.isNull(showBarcodeCardsIndex) ? null : Integer.valueOf(query.getInt(showBarcodeCardsIndex));
                Boolean showBarcodeCards = showBarcodeCardsValue == null ? null : Boolean.valueOf(showBarcodeCardsValue.intValue() != 0);
                // Barcode cards are stored as a JSON string
                String barcodeCardsJson = query.isNull(barcodeCardsIndex) ? null : query.getString(barcodeCardsIndex);
                // Barcode cards are parsed the same way as receipts, but with their own Type
                // object.
                Type barcodeCardsType = new BarcodeCardConverter$stringToProductImageEntity$myType$1().getType();
                List barcodeCards = (List) new JsonConverter().fromJson(barcodeCardsJson, barcodeCardsType);
                String estimatedDeliveryDuration = query.isNull(estimatedDeliveryDurationIndex) ? null : query.getString(estimatedDeliveryDurationIndex);
                String estimatedDelivery = query.isNull(estimatedDeliveryIndex) ? null : query.getString(estimatedDeliveryIndex);
                String orderName = query.isNull(orderNameIndex) ? null : query.getString(orderNameIndex);
                // The arguments are positional and must follow OrderEntity's constructor order
                // exactly. Many neighbours share a type (String, Boolean, Integer), so swapping
                // two of them still compiles but stores values in the wrong fields.
                orderEntity = new OrderEntity(orderId, externalOrderId, paymentCompleted, productCount, overallProductCount, orderStatus, estimatedDeliveryDate, estimatedDistance, currency, storeName, storeAddress, storeImage, storeLatitude, storeLongitude, showBarcode, includeBag, substitionPreference, deliveryInstruction, deliveryDate, orderInstruction, deliveryType, orderNewPrice, receipts, adjustment, specialRequest, specialRequestIsSeen, pickingTimePerProduct, branchId, consumerName, phone, deliveryAddress, consumerLatitude, consumerLongitude, isBetta, allowCall, firstName, lastName, receiptBarcodeUploaded, sequence, substitutionPreference, deliveryPreference, orderProcessType, bagCount, containsAlcohol, showBarcodeCards, barcodeCards, estimatedDeliveryDuration, estimatedDelivery, orderName);
            } else {
                orderEntity = null;
            }
        } finally {
            // Runs even when a read or the entity constructor throws. The cursor is closed first,
            // then the query object is released.
            query.close();
            acquire.release();
        }
        // Null here means no row had the given OrderID.
        return orderEntity;
    }

    /**
     * Loads every stored order sorted by sequence. It returns an empty list, never null, when the
     * table has no rows. Each row is decoded exactly as in loadOrder, so a column added to one
     * method needs the same change in the other.
     */
    public ArrayList<OrderEntity> getAllOrders() {
        // No placeholders, so the bind count is 0. In SQLite, NULL sorts before every other value
        // in ascending order, so orders with no sequence come first.
        PathRelativeCubic acquire = PathRelativeCubic.acquire(0, "Select * FROM `order` ORDER BY sequence ASC");
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        // The second argument is null here, just as in loadOrder.
        Cursor query = appDatabase_Impl.query(acquire, null);
        ArrayList arrayList;
        try {
            int orderIdIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderID");
            int externalOrderIdIndex = app.scan.ViewBinder.getColumnIndex(query, "ExternalOrderID");
            int paymentCompletedIndex = app.scan.ViewBinder.getColumnIndex(query, "PaymentCompleted");
            int productCountIndex = app.scan.ViewBinder.getColumnIndex(query, "ProductCount");
            int overallProductCountIndex = app.scan.ViewBinder.getColumnIndex(query, "OverallProductCount");
            int orderStatusIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderStatus");
            int estimatedDeliveryDateIndex = app.scan.ViewBinder.getColumnIndex(query, "EstimatedDeliveryDate");
            int estimatedDistanceIndex = app.scan.ViewBinder.getColumnIndex(query, "EstimatedDistance");
            int currencyIndex = app.scan.ViewBinder.getColumnIndex(query, "Currency");
            int storeNameIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreName");
            int storeAddressIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreAddress");
            int storeImageIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreImage");
            int storeLatitudeIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreLatitude");
            int storeLongitudeIndex = app.scan.ViewBinder.getColumnIndex(query, "StoreLongitude");
            int showBarcodeIndex = app.scan.ViewBinder.getColumnIndex(query, "ShowBarcode");
            int includeBagIndex = app.scan.ViewBinder.getColumnIndex(query, "IncludeBag");
            int substitionPreferenceIndex = app.scan.ViewBinder.getColumnIndex(query, "SubstitionPreference");
            int deliveryInstructionIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryInstruction");
            int deliveryDateIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryDate");
            int orderInstructionIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderInstruction");
            int deliveryTypeIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryType");
            int orderNewPriceIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderNewPrice");
            int receiptsIndex = app.scan.ViewBinder.getColumnIndex(query, "Receipts");
            int adjustmentIndex = app.scan.ViewBinder.getColumnIndex(query, "Adjustment");
            int specialRequestIndex = app.scan.ViewBinder.getColumnIndex(query, "SpecialRequest");
            int specialRequestIsSeenIndex = app.scan.ViewBinder.getColumnIndex(query, "SpecialRequestIsSeen");
            int pickingTimePerProductIndex = app.scan.ViewBinder.getColumnIndex(query, "PickingTimePerProduct");
            int branchIdIndex = app.scan.ViewBinder.getColumnIndex(query, "BranchID");
            int consumerNameIndex = app.scan.ViewBinder.getColumnIndex(query, "ConsumerName");
            int phoneIndex = app.scan.ViewBinder.getColumnIndex(query, "Phone");
            int deliveryAddressIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryAddress");
            int consumerLatitudeIndex = app.scan.ViewBinder.getColumnIndex(query, "ConsumerLatitude");
            int consumerLongitudeIndex = app.scan.ViewBinder.getColumnIndex(query, "ConsumerLongitude");
            int isBettaIndex = app.scan.ViewBinder.getColumnIndex(query, "IsBetta");
            int allowCallIndex = app.scan.ViewBinder.getColumnIndex(query, "AllowCall");
            int firstNameIndex = app.scan.ViewBinder.getColumnIndex(query, "FirstName");
            int lastNameIndex = app.scan.ViewBinder.getColumnIndex(query, "LastName");
            int receiptBarcodeUploadedIndex = app.scan.ViewBinder.getColumnIndex(query, "ReceiptBarcodeUploaded");
            int sequenceIndex = app.scan.ViewBinder.getColumnIndex(query, "sequence");
            int substitutionPreferenceIndex = app.scan.ViewBinder.getColumnIndex(query, "SubstitutionPreference");
            int deliveryPreferenceIndex = app.scan.ViewBinder.getColumnIndex(query, "DeliveryPreference");
            int orderProcessTypeIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderProcessType");
            int bagCountIndex = app.scan.ViewBinder.getColumnIndex(query, "BagCount");
            int containsAlcoholIndex = app.scan.ViewBinder.getColumnIndex(query, "ContainsAlcohol");
            int showBarcodeCardsIndex = app.scan.ViewBinder.getColumnIndex(query, "ShowBarcodeCards");
            int barcodeCardsIndex = app.scan.ViewBinder.getColumnIndex(query, "BarcodeCards");
            int estimatedDeliveryDurationIndex = app.scan.ViewBinder.getColumnIndex(query, "EstimatedDeliveryDuration");
            int estimatedDeliveryIndex = app.scan.ViewBinder.getColumnIndex(query, "EstimatedDelivery");
            int orderNameIndex = app.scan.ViewBinder.getColumnIndex(query, "OrderName");
            // The list is sized from the row count up front. Zero rows give an empty list with
            // capacity 0.
            arrayList = new ArrayList(query.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits each row once,
            // starting with the first.
            while (query.moveToNext()) {
                // Each field below is read the same way as the matching line in loadOrder:
                // nullable values through isNull, flags from integers, lists from JSON.
                long orderId = query.getLong(orderIdIndex);
                Long externalOrderId = query.isNull(externalOrderIdIndex) ? null : Long.valueOf(query.getLong(externalOrderIdIndex));
                Integer paymentCompletedValue = query.isNull(paymentCompletedIndex) ? null : Integer.valueOf(query.getInt(paymentCompletedIndex));
                Boolean paymentCompleted = paymentCompletedValue == null ? null : Boolean.valueOf(paymentCompletedValue.intValue() != 0);
                Integer productCount = query.isNull(productCountIndex) ? null : Integer.valueOf(query.getInt(productCountIndex));
                Integer overallProductCount = query.isNull(overallProductCountIndex) ? null : Integer.valueOf(query.getInt(overallProductCountIndex));
                Integer orderStatus = query.isNull(orderStatusIndex) ? null : Integer.valueOf(query.getInt(orderStatusIndex));
                String estimatedDeliveryDate = query.isNull(estimatedDeliveryDateIndex) ? null : query.getString(estimatedDeliveryDateIndex);
                String estimatedDistance = query.isNull(estimatedDistanceIndex) ? null : query.getString(estimatedDistanceIndex);
                String currency = query.isNull(currencyIndex) ? null : query.getString(currencyIndex);
                String storeName = query.isNull(storeNameIndex) ? null : query.getString(storeNameIndex);
                String storeAddress = query.isNull(storeAddressIndex) ? null : query.getString(storeAddressIndex);
                String storeImage = query.isNull(storeImageIndex) ? null : query.getString(storeImageIndex);
                Double storeLatitude = query.isNull(storeLatitudeIndex) ? null : Double.valueOf(query.getDouble(storeLatitudeIndex));
                Double storeLongitude = query.isNull(storeLongitudeIndex) ? null : Double.valueOf(query.getDouble(storeLongitudeIndex));
                Integer showBarcodeValue = query.isNull(showBarcodeIndex) ? null : Integer.valueOf(query.getInt(showBarcodeIndex));
                Boolean showBarcode = showBarcodeValue == null ? null : Boolean.valueOf(showBarcodeValue.intValue() != 0);
                Integer includeBagValue = query.isNull(includeBagIndex) ? null : Integer.valueOf(query.getInt(includeBagIndex));
                Boolean includeBag = includeBagValue == null ? null : Boolean.valueOf(includeBagValue.intValue() != 0);
                String substitionPreference = query.isNull(substitionPreferenceIndex) ? null : query.getString(substitionPreferenceIndex);
                String deliveryInstruction = query.isNull(deliveryInstructionIndex) ? null : query.getString(deliveryInstructionIndex);
                String deliveryDate = query.isNull(deliveryDateIndex) ? null : query.getString(deliveryDateIndex);
                String orderInstruction = query.isNull(orderInstructionIndex) ? null : query.getString(orderInstructionIndex);
                String deliveryType = query.isNull(deliveryTypeIndex) ? null : query.getString(deliveryTypeIndex);
                String orderNewPrice = query.isNull(orderNewPriceIndex) ? null : query.getString(orderNewPriceIndex);
                // Receipts are stored as a JSON string
                String receiptsJson = query.isNull(receiptsIndex) ? null : query.getString(receiptsIndex);
                Type receiptsType = new ImageReceiptConvertor$stringToImageReceiptsEntity$myType$1().getType();
                // The receipts JSON is parsed separately for every row, with a new converter each
                // time.
                List receipts = (List) new JsonConverter().fromJson(receiptsJson, receiptsType);
                double adjustment = query.getDouble(adjustmentIndex);
                String specialRequest = query.isNull(specialRequestIndex) ? null : query.getString(specialRequestIndex);
                boolean specialRequestIsSeen = query.getInt(specialRequestIsSeenIndex) != 0;
                int pickingTimePerProduct = query.getInt(pickingTimePerProductIndex);
                int branchId = query.getInt(branchIdIndex);
                String consumerName = query.isNull(consumerNameIndex) ? null : query.getString(consumerNameIndex);
                String phone = query.isNull(phoneIndex) ? null : query.getString(phoneIndex);
                String deliveryAddress = query.isNull(deliveryAddressIndex) ? null : query.getString(deliveryAddressIndex);
                Double consumerLatitude = query.isNull(consumerLatitudeIndex) ? null : Double.valueOf(query.getDouble(consumerLatitudeIndex));
                Double consumerLongitude = query.isNull(consumerLongitudeIndex) ? null : Double.valueOf(query.getDouble(consumerLongitudeIndex));
                Integer isBettaValue = query.isNull(isBettaIndex) ? null : Integer.valueOf(query.getInt(isBettaIndex));
                Boolean isBetta = isBettaValue == null ? null : Boolean.valueOf(isBettaValue.intValue() != 0);
                boolean allowCall = query.getInt(allowCallIndex) != 0;
                String firstName = query.isNull(firstNameIndex) ? null : query.getString(firstNameIndex);
                String lastName = query.isNull(lastNameIndex) ? null : query.getString(lastNameIndex);
                Integer receiptBarcodeUploadedValue = query.isNull(receiptBarcodeUploadedIndex) ? null : Integer.valueOf(query.getInt(receiptBarcodeUploadedIndex));
                Boolean receiptBarcodeUploaded = receiptBarcodeUploadedValue == null ? null : Boolean.valueOf(receiptBarcodeUploadedValue.intValue() != 0);
                Integer sequence = query.isNull(sequenceIndex) ? null : Integer.valueOf(query.getInt(sequenceIndex));
                Integer substitutionPreferenceValue = query.isNull(substitutionPreferenceIndex) ? null : Integer.valueOf(query.getInt(substitutionPreferenceIndex));
                Boolean substitutionPreference = substitutionPreferenceValue == null ? null : Boolean.valueOf(substitutionPreferenceValue.intValue() != 0);
                Integer deliveryPreferenceValue = query.isNull(deliveryPreferenceIndex) ? null : Integer.valueOf(query.getInt(deliveryPreferenceIndex));
                Boolean deliveryPreference = deliveryPreferenceValue == null ? null : Boolean.valueOf(deliveryPreferenceValue.intValue() != 0);
                Integer orderProcessType = query.isNull(orderProcessTypeIndex) ? null : Integer.valueOf(query.getInt(orderProcessTypeIndex));
                Integer bagCount = query.isNull(bagCountIndex) ? null : Integer.valueOf(query.getInt(bagCountIndex));
                Integer containsAlcoholValue = query.isNull(containsAlcoholIndex) ? null : Integer.valueOf(query.getInt(containsAlcoholIndex));
                Boolean containsAlcohol = containsAlcoholValue == null ? null : Boolean.valueOf(containsAlcoholValue.intValue() != 0);
                Integer showBarcodeCardsValue = query.isNull(showBarcodeCardsIndex) ? null : Integer.valueOf(query.getInt(showBarcodeCardsIndex));
                Boolean showBarcodeCards = showBarcodeCardsValue == null ? null : Boolean.valueOf(showBarcodeCardsValue.intValue() != 0);
                // Barcode cards are stored as a JSON string
                String barcodeCardsJson = query.isNull(barcodeCardsIndex) ? null : query.getString(barcodeCardsIndex);
                Type barcodeCardsType = new BarcodeCardConverter$stringToProductImageEntity$myType$1().getType();
                // The barcode cards JSON is parsed separately for each row, just like the
                // receipts.
                List barcodeCards = (List) new JsonConverter().fromJson(barcodeCardsJson, barcodeCardsType);
                String estimatedDeliveryDuration = query.isNull(estimatedDeliveryDurationIndex) ? null : query.getString(estimatedDeliveryDurationIndex);
                String estimatedDelivery = query.isNull(estimatedDeliveryIndex) ? null : query.getString(estimatedDeliveryIndex);
                String orderName = query.isNull(orderNameIndex) ? null : query.getString(orderNameIndex);
                // One entity is added per row, so list order follows the ORDER BY sequence order.
                arrayList.add(new OrderEntity(orderId, externalOrderId, paymentCompleted, productCount, overallProductCount, orderStatus, estimatedDeliveryDate, estimatedDistance, currency, storeName, storeAddress, storeImage, storeLatitude, storeLongitude, showBarcode, includeBag, substitionPreference, deliveryInstruction, deliveryDate, orderInstruction, deliveryType, orderNewPrice, receipts, adjustment, specialRequest, specialRequestIsSeen, pickingTimePerProduct, branchId, consumerName, phone, deliveryAddress, consumerLatitude, consumerLongitude, isBetta, allowCall, firstName, lastName, receiptBarcodeUploaded, sequence, substitutionPreference, deliveryPreference, orderProcessType, bagCount, containsAlcohol, showBarcodeCards, barcodeCards, estimatedDeliveryDuration, estimatedDelivery, orderName));
            }
        } finally {
            // Closes and releases the query resources even if decoding a row throws, in which case
            // nothing is returned.
            query.close();
            acquire.release();
        }
        // When no exception occurs, the list holds one entry per row.
        return arrayList;
    }

    /**
     * Replaces the stored barcode cards of one order with the JSON form of the given list. The
     * JSON is built and bound before the transaction opens, and the update runs in its own
     * transaction.
     */
    public void updateBarcodeCards(long orderId, ArrayList barcodeCards) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        ChatFragment sharedSQLiteStatement = (ChatFragment) this.updateBarcodeCardsStatement;
        ChangeNotifyContinuation acquire = sharedSQLiteStatement.acquire();
        // Serialisation happens outside the transaction, so converting the list does not hold the
        // transaction open.
        String json = new JsonConverter().toJson(barcodeCards);
        // A null JSON result is bound as SQL NULL, which loadOrder reads back as a null
        // barcodeCardsJson.
        if (json == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, json);
        }
        // The order id fills the second placeholder, after the JSON value.
        acquire.bindLong(2, orderId);
        try {
            // The transaction opens only after all parameters are bound.
            appDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // This is reached only if the update did not throw. endTransaction commits only
                // when it has run, so a failed update leaves the row unchanged.
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                // Closes the transaction whether the update succeeded or not.
                appDatabase_Impl.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to its shared owner even when the
            // transaction code throws, so the next acquire can reuse it.
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Returns the rootLayout passed to the view constructor, which is stored in the database
     * field.
     */
    @Override
    public View getRoot() {
        return (RelativeLayout) this.database;
    }

    /**
     * Stores the orders, replacing a stored order with the same OrderID. All are written in one
     * transaction, so a failure leaves none of them stored.
     */
    public void insert(List<OrderEntity> orders) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        // The transaction wraps the whole adapter call, which is what makes the all-or-nothing
        // rule in the comment above hold for any list size.
        appDatabase_Impl.beginTransaction();
        try {
            ((OrderInsertAdapter) this.insertAdapter).insert(orders);
            // The commit happens only when the adapter returns without throwing.
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    /**
     * Removes every stored order.
     */
    public void deleteAllOrders() {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        ChatFragment sharedSQLiteStatement = (ChatFragment) this.deleteOrderStatement;
        // Nothing is bound before execution, which is unlike every other write method here.
        ChangeNotifyContinuation acquire = sharedSQLiteStatement.acquire();
        try {
            appDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Marks the delete for commit. It is skipped if executeUpdateDelete throws.
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Runs the payment statement for one order inside its own transaction. No result is returned,
     * so a caller cannot tell from this method how many rows changed.
     */
    public void markPaymentCompleted(long orderId) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        ChatFragment sharedSQLiteStatement = (ChatFragment) this.markPaymentCompletedStatement;
        ChangeNotifyContinuation acquire = sharedSQLiteStatement.acquire();
        // The value bound first is always the constant 1, never a parameter. loadOrder reads a
        // stored 1 back as Boolean true.
        acquire.bindLong(1, 1);
        acquire.bindLong(2, orderId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                // The update runs between beginTransaction and endTransaction, like every other
                // write method in this class.
                acquire.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    /** Sets the special request's seen flag (statement 23, the one slot that had no method). */
    public void markSpecialRequestSeen(long orderId) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        ChatFragment sharedSQLiteStatement = (ChatFragment) this.updateOrderStatementField;
        ChangeNotifyContinuation acquire = sharedSQLiteStatement.acquire();
        // The order id is bound at placeholder 1 because this statement takes no value parameter
        // before it.
        acquire.bindLong(1, orderId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Runs the receipt-barcode statement for one order, following the same order of steps as
     * markPaymentCompleted.
     */
    public void markReceiptBarcodeUploaded(long orderId) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        ChatFragment sharedSQLiteStatement = (ChatFragment) this.markReceiptBarcodeUploadedStatement;
        ChangeNotifyContinuation acquire = sharedSQLiteStatement.acquire();
        // Constant 1 first, then the order id, matching the layout of the payment statement.
        acquire.bindLong(1, 1);
        acquire.bindLong(2, orderId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * The value comes before the id in both the signature and the binding order, so a caller
     * swapping the two arguments writes the id as the value.
     */
    public void updateDeliveryType(int deliveryType, long orderId) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        ChatFragment sharedSQLiteStatement = (ChatFragment) this.updateDeliveryTypeStatement;
        ChangeNotifyContinuation acquire = sharedSQLiteStatement.acquire();
        // The int is widened to long for binding. For example, deliveryType 2 and orderId 42 bind
        // 2 at placeholder 1 and 42 at placeholder 2.
        acquire.bindLong(1, deliveryType);
        acquire.bindLong(2, orderId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Writes one order's status in its own transaction. For example, status 3 and orderId 42 bind
     * 3 at placeholder 1 and 42 at placeholder 2 before the statement runs.
     */
    public void updateOrderStatus(int status, long orderId) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        ChatFragment sharedSQLiteStatement = (ChatFragment) this.updateOrderStatusStatement;
        ChangeNotifyContinuation acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, status);
        acquire.bindLong(2, orderId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Replaces one order's receipts with the JSON form of the given list. The steps match
     * updateBarcodeCards: serialise, bind the JSON or NULL, bind the id, run in a transaction,
     * release.
     */
    public void updateReceipts(List receipts, long orderId) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
        appDatabase_Impl.assertOpen();
        ChatFragment sharedSQLiteStatement = (ChatFragment) this.updateReceiptsStatement;
        ChangeNotifyContinuation acquire = sharedSQLiteStatement.acquire();
        // A new converter is created for each call. A null JSON result is bound as SQL NULL in the
        // next branch.
        String json = new JsonConverter().toJson(receipts);
        if (json == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, json);
        }
        acquire.bindLong(2, orderId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
