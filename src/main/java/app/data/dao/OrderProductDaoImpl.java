/*
 * Keeps three unrelated roles in one class, chosen by the constructor and recorded in variant, and
 * all three share the ten public Object fields. Built from AppDatabase_Impl (variant 0), it reads
 * and writes the order_product table: findById and findByOrderId map cursor rows into
 * OrderProductEntity, insert hands a list to OrderInsertAdapter, and each other write takes a
 * prepared OrderProductModifyQuery from a field, binds its arguments and runs it. Built by inflate
 * (variant 7), the same fields hold views of the rating screen, and the typed getters cast them
 * back. Built with no arguments (variant 1), the fields are builder slots that the caller fills
 * before build checks the required ones and creates an h_2. Each method casts the fields to its
 * own role's types, so calling it on an instance built for another role throws ClassCastException
 * or gets nulls.
 */
package app.data.dao;

import B.x_2;

import C5.h_2;
import C5.m_2;

import F3.j_2;

import analytics.CallbackHolder;

import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;

import eu.garlatra.data.converters.BarcodeConverters$stringToBarcodeEntity$myType$1;
import eu.garlatra.data.converters.OrderProductConverter$stringToOrderProductEntity$myType$1;
import eu.garlatra.data.converters.ProductImageConverters$stringToProductImageEntity$myType$1;
import eu.garlatra.data.db.AppDatabase_Impl;
import eu.garlatra.data.entities.OrderProductEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import z3.q_2;
import z3.r;

/**
 * Which type each field holds depends only on the constructor used; no method checks variant
 * before casting.
 */
public final class OrderProductDaoImpl implements N3.a_2 {
    // Tells which role this instance was built for; the fields below are shared between the roles.
    public final int variant;
    /**
     * Role 0: the AppDatabase_Impl every query runs on. Builder: the required transportName
     * String. View role: the root LinearLayout.
     */
    public Object database;
    /**
     * Role 0: the OrderInsertAdapter used by insert. Builder: an optional Integer. View role: the
     * back image.
     */
    public Object insertAdapter;
    /**
     * Role 0: a CallbackHolder(15). Builder: the required m_2 reported as encodedPayload. View
     * role: the submit button.
     */
    public Object converters;
    /**
     * Role 0: query 0, used by markPicked. Builder: the required Long eventMillis. View role: the
     * stars view.
     */
    public Object markPickedStatement;
    /**
     * Role 0: query 1, used by updateFlag. Builder: the required Long uptimeMillis. View role: the
     * reason tags flow.
     */
    public Object updateFlagStatement;
    /**
     * Role 0: query 2, used by updatePriceAndQuantity. Builder: the required HashMap autoMetadata
     * that addMetadata writes into. View role: the comment input.
     */
    public Object updatePriceStatement;
    /**
     * Role 0: query 4, used by deleteById. Builder: an optional Integer. View role: the info view.
     */
    public Object deleteStatement;
    /**
     * Role 0: query 5, used by updateIndexById. Builder: an optional String. It is null after
     * inflate.
     */
    public Object deleteByOrderStatement;
    /**
     * Role 0: query 6, used by updateIfDeleted. Builder: an optional byte[]. It is null after
     * inflate.
     */
    public Object updateIndexStatement;
    /**
     * Role 0: query 7, used by clearAll. Builder: an optional byte[]. It is null after inflate.
     */
    public Object clearStatement;

    /**
     * Builder role. Every slot starts null, so each of the five required slots must be assigned
     * before build, or build throws.
     */
    public OrderProductDaoImpl() {
        variant = 1;
    }

    /**
     * Copies the arguments into the slots in parameter order. inflate passes null for the last
     * three and 7 for variant.
     */
    public OrderProductDaoImpl(LinearLayout layout, View view1, View view2, View view3, View view4, View view5,
            View view6, Object other, View view7, View view8, int variant) {
        this.variant = variant;
        this.database = layout;
        this.insertAdapter = view1;
        this.converters = view2;
        this.markPickedStatement = view3;
        this.updateFlagStatement = view4;
        this.updatePriceStatement = view5;
        this.deleteStatement = view6;
        this.deleteByOrderStatement = other;
        this.updateIndexStatement = view7;
        this.clearStatement = view8;
    }

    /**
     * DAO role. It creates one OrderProductModifyQuery for each number from 0 to 7 on the same
     * database, and each field keeps the query whose number is noted at that field.
     */
    public OrderProductDaoImpl(AppDatabase_Impl __db_Impl) {
        this.variant = 0;
        this.converters = new CallbackHolder(15);
        this.database = __db_Impl;
        this.insertAdapter = new OrderInsertAdapter(this, __db_Impl, 1);
        this.markPickedStatement = new OrderProductModifyQuery(__db_Impl, 0);
        this.updateFlagStatement = new OrderProductModifyQuery(__db_Impl, 1);
        this.updatePriceStatement = new OrderProductModifyQuery(__db_Impl, 2);
        new OrderProductModifyQuery(__db_Impl, 3);
        this.deleteStatement = new OrderProductModifyQuery(__db_Impl, 4);
        this.deleteByOrderStatement = new OrderProductModifyQuery(__db_Impl, 5);
        this.updateIndexStatement = new OrderProductModifyQuery(__db_Impl, 6);
        this.clearStatement = new OrderProductModifyQuery(__db_Impl, 7);
    }

    /**
     * Builder helper. The HashMap must already sit in updatePriceStatement, because this method
     * never creates one. A repeated key replaces the earlier value, since HashMap.put overwrites.
     */
    public void addMetadata(String key, String value) {
        HashMap metadata = (HashMap) this.updatePriceStatement;
        if (metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadata.put(key, value);
    }

    // Collects the names of all unset required properties before creating the event.
    public h_2 build() {
        // Starts with a leading space before each missing name. For example, with only database
        // and converters unset, missing becomes " transportName encodedPayload", and the exception
        // reads "Missing required properties: transportName encodedPayload".
        String missing;
        if ((String) database == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((m_2) converters == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long) markPickedStatement == null) {
            missing = x_2.g(missing, " eventMillis");
        }
        if ((Long) updateFlagStatement == null) {
            missing = x_2.g(missing, " uptimeMillis");
        }
        if ((HashMap) updatePriceStatement == null) {
            missing = x_2.g(missing, " autoMetadata");
        }
        // Only the five slots checked above are required. Nothing is created unless all of them
        // are set.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The optional slots insertAdapter, deleteStatement, deleteByOrderStatement,
        // updateIndexStatement and clearStatement are passed on as they stand, possibly null. A
        // slot that holds some other type throws ClassCastException at its cast.
        return new h_2((String) database, (Integer) insertAdapter, (m_2) converters, (Long) markPickedStatement,
                (Long) updateFlagStatement, (HashMap) updatePriceStatement, (Integer) deleteStatement,
                (String) deleteByOrderStatement, (byte[]) updateIndexStatement, (byte[]) clearStatement);
    }

    /**
     * Runs query 4 with the constant 3 at position 1 and id at position 2. As in every
     * single-statement write below, __db.n() is reached only when statement.b() returns normally.
     * __db.j() runs in the inner finally whatever happens, and r(statement) in the outer finally
     * hands the statement back even when c() or b() throws.
     */
    public void deleteById(long id) {
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        OrderProductModifyQuery orderProductModifyQuery = (OrderProductModifyQuery) this.deleteStatement;
        j_2 statement = orderProductModifyQuery.a();
        statement.F(1, 3);
        statement.F(2, id);
        try {
            __db.c();
            try {
                statement.b();
                __db.n();
            } finally {
                __db.j();
            }
        } finally {
            orderProductModifyQuery.r(statement);
        }
    }

    /**
     * Runs query 5, taken from deleteByOrderStatement, with index at position 1 and id at position
     * 2.
     */
    public void updateIndexById(int index, long id) {
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        OrderProductModifyQuery orderProductModifyQuery = (OrderProductModifyQuery) this.deleteByOrderStatement;
        j_2 statement = orderProductModifyQuery.a();
        statement.F(1, index);
        statement.F(2, id);
        try {
            __db.c();
            try {
                statement.b();
                __db.n();
            } finally {
                __db.j();
            }
        } finally {
            orderProductModifyQuery.r(statement);
        }
    }

    public OrderProductEntity findById(long id) {
        // The single placeholder gets id at position 1 on the next line.
        r acquire = r.c(1, "Select * FROM `order_product` WHERE OrderProductID = ?");
        acquire.F(1, id);
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        Cursor query = __db.l(acquire, null);
        try {
            // Each column's position is looked up by name once. The row reads below then use these
            // ints as Cursor column indexes.
            int indexOrderProductId = gc.a_2.m(query, "OrderProductID");
            int indexOrderId = gc.a_2.m(query, "OrderID");
            int indexIndex = gc.a_2.m(query, "Index");
            int indexId = gc.a_2.m(query, "ID");
            int indexName = gc.a_2.m(query, "Name");
            int indexPrice = gc.a_2.m(query, "Price");
            int indexQuantity = gc.a_2.m(query, "Quantity");
            int indexIsPicked = gc.a_2.m(query, "IsPicked");
            int indexInstructions = gc.a_2.m(query, "Instructions");
            int indexStatus = gc.a_2.m(query, "Status");
            int indexOrderProductStatus = gc.a_2.m(query, "OrderProductStatus");
            int indexCategoryName = gc.a_2.m(query, "CategoryName");
            int indexIsFlagged = gc.a_2.m(query, "IsFlagged");
            int indexAgeLimit = gc.a_2.m(query, "AgeLimit");
            int indexSequence = gc.a_2.m(query, "Sequence");
            int indexIsMixed = gc.a_2.m(query, "IsMixed");
            int indexIsLoose = gc.a_2.m(query, "IsLoose");
            int indexImages = gc.a_2.m(query, "Images");
            int indexSpecialPrice = gc.a_2.m(query, "SpecialPrice");
            int indexCurrency = gc.a_2.m(query, "Currency");
            int indexBarcodes = gc.a_2.m(query, "Barcodes");
            int indexShowBarcode = gc.a_2.m(query, "ShowBarcode");
            int indexIsCatchweight = gc.a_2.m(query, "IsCatchweight");
            int indexQuantityLimit = gc.a_2.m(query, "QuantityLimit");
            int indexLowestCategoryId = gc.a_2.m(query, "LowestCategoryID");
            int indexIsAlcohol = gc.a_2.m(query, "IsAlcohol");
            int indexSubstitutedProductId = gc.a_2.m(query, "SubstitutedProductId");
            int indexSubstitutedByProduct = gc.a_2.m(query, "SubstitutedByProduct");
            OrderProductEntity orderProductEntity = null;
            // Reads only the first row. With no match, orderProductEntity stays null and null is
            // returned.
            if (query.moveToFirst()) {
                long orderProductId = query.getLong(indexOrderProductId);
                long orderId = query.getLong(indexOrderId);
                // Nullable columns are checked with isNull first, so a SQL NULL becomes a null
                // wrapper instead of a default number.
                Integer index = query.isNull(indexIndex) ? null : Integer.valueOf(query.getInt(indexIndex));
                long productId = query.getLong(indexId);
                String name = query.isNull(indexName) ? null : query.getString(indexName);
                Double price = query.isNull(indexPrice) ? null : Double.valueOf(query.getDouble(indexPrice));
                Integer quantity = query.isNull(indexQuantity) ? null : Integer.valueOf(query.getInt(indexQuantity));
                Integer pickedValue = query.isNull(indexIsPicked) ? null : Integer.valueOf(query.getInt(indexIsPicked));
                // Integer flags turn into Boolean with any nonzero value meaning true. For
                // example, IsPicked 2 gives TRUE, 0 gives FALSE and NULL gives null. IsFlagged,
                // IsMixed and IsLoose follow the same pattern.
                Boolean isPicked = pickedValue == null ? null : Boolean.valueOf(pickedValue.intValue() != 0);
                String instructions = query.isNull(indexInstructions) ? null : query.getString(indexInstructions);
                String status = query.isNull(indexStatus) ? null : query.getString(indexStatus);
                Integer orderProductStatus = query.isNull(indexOrderProductStatus) ? null : Integer.valueOf(query.getInt(indexOrderProductStatus));
                String categoryName = query.isNull(indexCategoryName) ? null : query.getString(indexCategoryName);
                Integer flaggedValue = query.isNull(indexIsFlagged) ? null : Integer.valueOf(query.getInt(indexIsFlagged));
                Boolean isFlagged = flaggedValue == null ? null : Boolean.valueOf(flaggedValue.intValue() != 0);
                Integer ageLimit = query.isNull(indexAgeLimit) ? null : Integer.valueOf(query.getInt(indexAgeLimit));
                // Sequence, like OrderProductID, OrderID, ID and LowestCategoryID, is read with no
                // null check straight into a primitive.
                int sequence = query.getInt(indexSequence);
                Integer mixedValue = query.isNull(indexIsMixed) ? null : Integer.valueOf(query.getInt(indexIsMixed));
                Boolean isMixed = mixedValue == null ? null : Boolean.valueOf(mixedValue.intValue() != 0);
                Integer looseValue = query.isNull(indexIsLoose) ? null : Integer.valueOf(query.getInt(indexIsLoose));
                Boolean isLoose = looseValue == null ? null : Boolean.valueOf(looseValue.intValue() != 0);
                String imagesJson = query.isNull(indexImages) ? null : query.getString(indexImages);
                Type imagesType = new ProductImageConverters$stringToProductImageEntity$myType$1().getType();
                // The Images text, possibly null, is passed with a Type from the converter class
                // to a fresh p8.m_2 through e, and the result is cast to List. Barcodes and
                // SubstitutedByProduct go the same way with their own Type.
                List images = (List) new p8.m_2().e(imagesJson, imagesType);
                Double specialPrice = query.isNull(indexSpecialPrice) ? null : Double.valueOf(query.getDouble(indexSpecialPrice));
                String currency = query.isNull(indexCurrency) ? null : query.getString(indexCurrency);
                String barcodesJson = query.isNull(indexBarcodes) ? null : query.getString(indexBarcodes);
                Type barcodesType = new BarcodeConverters$stringToBarcodeEntity$myType$1().getType();
                List barcodes = (List) new p8.m_2().e(barcodesJson, barcodesType);
                // ShowBarcode, IsCatchweight and IsAlcohol have no null check and become primitive
                // booleans, with nonzero meaning true.
                boolean showBarcode = query.getInt(indexShowBarcode) != 0;
                boolean isCatchweight = query.getInt(indexIsCatchweight) != 0;
                Integer quantityLimit = query.isNull(indexQuantityLimit) ? null : Integer.valueOf(query.getInt(indexQuantityLimit));
                long lowestCategoryId = query.getLong(indexLowestCategoryId);
                boolean isAlcohol = query.getInt(indexIsAlcohol) != 0;
                Long substitutedProductId = query.isNull(indexSubstitutedProductId) ? null : Long.valueOf(query.getLong(indexSubstitutedProductId));
                String substitutedJson = query.isNull(indexSubstitutedByProduct) ? null : query.getString(indexSubstitutedByProduct);
                Type substitutedType = new OrderProductConverter$stringToOrderProductEntity$myType$1().getType();
                // The substitute is decoded from the row's own JSON text into a nested
                // OrderProductEntity, not looked up in the table.
                OrderProductEntity substitutedByProduct = (OrderProductEntity) new p8.m_2().e(substitutedJson, substitutedType);
                // The arguments follow the order in which the columns were read above. Changing
                // the entity constructor means keeping this order in step.
                orderProductEntity = new OrderProductEntity(orderProductId, orderId, index, productId, name, price, quantity, isPicked, instructions, status, orderProductStatus, categoryName, isFlagged, ageLimit, sequence, isMixed, isLoose, images, specialPrice, currency, barcodes, showBarcode, isCatchweight, quantityLimit, lowestCategoryId, isAlcohol, substitutedProductId, substitutedByProduct);
            }
            return orderProductEntity;
        } finally {
            // The cursor is closed and acquire.i() is called in finally, so both run even when a
            // read or a decode throws.
            query.close();
            acquire.i();
        }
    }

    /**
     * Maps every matching row exactly as findById maps its single row.
     */
    public ArrayList<OrderProductEntity> findByOrderId(long orderIdArg) {
        // Index is quoted with backticks because INDEX is an SQL keyword. Rows come back in
        // ascending Index order, and SQLite sorts NULL Index values first.
        r acquire = r.c(1, "Select * FROM `order_product` WHERE OrderID = ? ORDER BY `Index`");
        acquire.F(1, orderIdArg);
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        Cursor query = __db.l(acquire, null);
        try {
            int indexOrderProductId = gc.a_2.m(query, "OrderProductID");
            int indexOrderId = gc.a_2.m(query, "OrderID");
            int indexIndex = gc.a_2.m(query, "Index");
            int indexId = gc.a_2.m(query, "ID");
            int indexName = gc.a_2.m(query, "Name");
            int indexPrice = gc.a_2.m(query, "Price");
            int indexQuantity = gc.a_2.m(query, "Quantity");
            int indexIsPicked = gc.a_2.m(query, "IsPicked");
            int indexInstructions = gc.a_2.m(query, "Instructions");
            int indexStatus = gc.a_2.m(query, "Status");
            int indexOrderProductStatus = gc.a_2.m(query, "OrderProductStatus");
            int indexCategoryName = gc.a_2.m(query, "CategoryName");
            int indexIsFlagged = gc.a_2.m(query, "IsFlagged");
            int indexAgeLimit = gc.a_2.m(query, "AgeLimit");
            int indexSequence = gc.a_2.m(query, "Sequence");
            int indexIsMixed = gc.a_2.m(query, "IsMixed");
            int indexIsLoose = gc.a_2.m(query, "IsLoose");
            int indexImages = gc.a_2.m(query, "Images");
            int indexSpecialPrice = gc.a_2.m(query, "SpecialPrice");
            int indexCurrency = gc.a_2.m(query, "Currency");
            int indexBarcodes = gc.a_2.m(query, "Barcodes");
            int indexShowBarcode = gc.a_2.m(query, "ShowBarcode");
            int indexIsCatchweight = gc.a_2.m(query, "IsCatchweight");
            int indexQuantityLimit = gc.a_2.m(query, "QuantityLimit");
            int indexLowestCategoryId = gc.a_2.m(query, "LowestCategoryID");
            int indexIsAlcohol = gc.a_2.m(query, "IsAlcohol");
            int indexSubstitutedProductId = gc.a_2.m(query, "SubstitutedProductId");
            int indexSubstitutedByProduct = gc.a_2.m(query, "SubstitutedByProduct");
            // Sized by the cursor's row count. When no rows match, an empty list is returned,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, starting
            // with the first.
            while (query.moveToNext()) {
                long orderProductId = query.getLong(indexOrderProductId);
                long orderId = query.getLong(indexOrderId);
                Integer index = query.isNull(indexIndex) ? null : Integer.valueOf(query.getInt(indexIndex));
                long productId = query.getLong(indexId);
                String name = query.isNull(indexName) ? null : query.getString(indexName);
                Double price = query.isNull(indexPrice) ? null : Double.valueOf(query.getDouble(indexPrice));
                Integer quantity = query.isNull(indexQuantity) ? null : Integer.valueOf(query.getInt(indexQuantity));
                Integer pickedValue = query.isNull(indexIsPicked) ? null : Integer.valueOf(query.getInt(indexIsPicked));
                Boolean isPicked = pickedValue == null ? null : Boolean.valueOf(pickedValue.intValue() != 0);
                String instructions = query.isNull(indexInstructions) ? null : query.getString(indexInstructions);
                String status = query.isNull(indexStatus) ? null : query.getString(indexStatus);
                Integer orderProductStatus = query.isNull(indexOrderProductStatus) ? null : Integer.valueOf(query.getInt(indexOrderProductStatus));
                String categoryName = query.isNull(indexCategoryName) ? null : query.getString(indexCategoryName);
                Integer flaggedValue = query.isNull(indexIsFlagged) ? null : Integer.valueOf(query.getInt(indexIsFlagged));
                Boolean isFlagged = flaggedValue == null ? null : Boolean.valueOf(flaggedValue.intValue() != 0);
                Integer ageLimit = query.isNull(indexAgeLimit) ? null : Integer.valueOf(query.getInt(indexAgeLimit));
                int sequence = query.getInt(indexSequence);
                Integer mixedValue = query.isNull(indexIsMixed) ? null : Integer.valueOf(query.getInt(indexIsMixed));
                Boolean isMixed = mixedValue == null ? null : Boolean.valueOf(mixedValue.intValue() != 0);
                Integer looseValue = query.isNull(indexIsLoose) ? null : Integer.valueOf(query.getInt(indexIsLoose));
                Boolean isLoose = looseValue == null ? null : Boolean.valueOf(looseValue.intValue() != 0);
                String imagesJson = query.isNull(indexImages) ? null : query.getString(indexImages);
                Type imagesType = new ProductImageConverters$stringToProductImageEntity$myType$1().getType();
                List images = (List) new p8.m_2().e(imagesJson, imagesType);
                Double specialPrice = query.isNull(indexSpecialPrice) ? null : Double.valueOf(query.getDouble(indexSpecialPrice));
                String currency = query.isNull(indexCurrency) ? null : query.getString(indexCurrency);
                String barcodesJson = query.isNull(indexBarcodes) ? null : query.getString(indexBarcodes);
                Type barcodesType = new BarcodeConverters$stringToBarcodeEntity$myType$1().getType();
                List barcodes = (List) new p8.m_2().e(barcodesJson, barcodesType);
                boolean showBarcode = query.getInt(indexShowBarcode) != 0;
                boolean isCatchweight = query.getInt(indexIsCatchweight) != 0;
                Integer quantityLimit = query.isNull(indexQuantityLimit) ? null : Integer.valueOf(query.getInt(indexQuantityLimit));
                long lowestCategoryId = query.getLong(indexLowestCategoryId);
                boolean isAlcohol = query.getInt(indexIsAlcohol) != 0;
                Long substitutedProductId = query.isNull(indexSubstitutedProductId) ? null : Long.valueOf(query.getLong(indexSubstitutedProductId));
                String substitutedJson = query.isNull(indexSubstitutedByProduct) ? null : query.getString(indexSubstitutedByProduct);
                Type substitutedType = new OrderProductConverter$stringToOrderProductEntity$myType$1().getType();
                OrderProductEntity substitutedByProduct = (OrderProductEntity) new p8.m_2().e(substitutedJson, substitutedType);
                // Each row gets new List objects from its own decode calls, so entities share no
                // lists.
                arrayList.add(new OrderProductEntity(orderProductId, orderId, index, productId, name, price, quantity, isPicked, instructions, status, orderProductStatus, categoryName, isFlagged, ageLimit, sequence, isMixed, isLoose, images, specialPrice, currency, barcodes, showBarcode, isCatchweight, quantityLimit, lowestCategoryId, isAlcohol, substitutedProductId, substitutedByProduct));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.i();
        }
    }

    /**
     * Stores the products, replacing a stored product with the same OrderProductID. All are
     * written in one transaction.
     */
    public void insert(List<OrderProductEntity> products) {
        // The adapter call sits between c() and j(), and n() is skipped if insert throws. An empty
        // list still runs c(), n() and j().
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        __db.c();
        try {
            ((OrderInsertAdapter) this.insertAdapter).insert(products);
            __db.n();
        } finally {
            __db.j();
        }
    }

    /**
     * Removes the stored rows with this product ID, with query 6 held in updateIndexStatement.
     */
    public void updateIfDeleted(long id) {
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        OrderProductModifyQuery orderProductModifyQuery = (OrderProductModifyQuery) this.updateIndexStatement;
        j_2 statement = orderProductModifyQuery.a();
        // id is the only argument bound before b() runs.
        statement.F(1, id);
        try {
            __db.c();
            try {
                statement.b();
                __db.n();
            } finally {
                __db.j();
            }
        } finally {
            orderProductModifyQuery.r(statement);
        }
    }

    /**
     * Removes every stored product, with query 7 held in clearStatement.
     */
    public void clearAll() {
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        OrderProductModifyQuery orderProductModifyQuery = (OrderProductModifyQuery) this.clearStatement;
        // Nothing is bound, because this query takes no arguments from the caller.
        j_2 statement = orderProductModifyQuery.a();
        try {
            __db.c();
            try {
                statement.b();
                __db.n();
            } finally {
                __db.j();
            }
        } finally {
            orderProductModifyQuery.r(statement);
        }
    }

    /**
     * Runs query 0 with the constant 1 at position 1 and id at position 2.
     */
    public void markPicked(long id) {
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        OrderProductModifyQuery orderProductModifyQuery = (OrderProductModifyQuery) this.markPickedStatement;
        j_2 statement = orderProductModifyQuery.a();
        statement.F(1, 1);
        statement.F(2, id);
        try {
            __db.c();
            try {
                statement.b();
                __db.n();
            } finally {
                __db.j();
            }
        } finally {
            orderProductModifyQuery.r(statement);
        }
    }

    @Override
    public View getRoot() {
        // Valid only on a view-role instance. When database holds an AppDatabase_Impl or a String,
        // the cast throws ClassCastException.
        return (LinearLayout) this.database;
    }

    /**
     * Runs query 1 with flagged as 1 or 0 at position 1, the constant 1 at position 2 and id at
     * position 3. For example, updateFlag(42, false) binds 0, 1, 42.
     */
    public void updateFlag(long id, boolean flagged) {
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        OrderProductModifyQuery orderProductModifyQuery = (OrderProductModifyQuery) this.updateFlagStatement;
        j_2 statement = orderProductModifyQuery.a();
        statement.F(1, flagged ? 1L : 0L);
        statement.F(2, 1);
        statement.F(3, id);
        try {
            __db.c();
            try {
                statement.b();
                __db.n();
            } finally {
                __db.j();
            }
        } finally {
            orderProductModifyQuery.r(statement);
        }
    }

    public void updatePriceAndQuantity(Long id, Double price, Integer quantity) {
        q_2 __db = (AppDatabase_Impl) this.database;
        __db.b();
        OrderProductModifyQuery orderProductModifyQuery = (OrderProductModifyQuery) this.updatePriceStatement;
        j_2 statement = orderProductModifyQuery.a();
        // Each null argument goes through Q at its position instead of t or F, so a boxed null is
        // never unboxed. For example, (5L, null, 3) leads to Q(1), F(2, 3) and F(3, 5).
        if (price == null) {
            statement.Q(1);
        } else {
            statement.t(1, price.doubleValue());
        }
        if (quantity == null) {
            statement.Q(2);
        } else {
            statement.F(2, quantity.intValue());
        }
        if (id == null) {
            statement.Q(3);
        } else {
            statement.F(3, id.longValue());
        }
        try {
            __db.c();
            try {
                statement.b();
                __db.n();
            } finally {
                __db.j();
            }
        } finally {
            orderProductModifyQuery.r(statement);
        }
    }

    /**
     * Inflates the bundle rating screen (MiraToActivity), variant 7. Its views sit in the slots as:
     * database the root, insertAdapter the back image, converters the submit button,
     * markPickedStatement the stars, updateFlagStatement the reason tags, updatePriceStatement the
     * comment input, deleteStatement the hint shown when nothing was chosen.
     */
    public static OrderProductDaoImpl inflate(android.view.LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller gets a detached root and
        // must attach it itself.
        LinearLayout root = (LinearLayout) inflater.inflate(eu.garlatra.picker.R.layout.activity_mira_to, null, false);
        // findViewById returns null for an id missing from the layout, and that null is stored in
        // the slot. It surfaces only later, when a getter's result is used.
        return new OrderProductDaoImpl(root,
                root.findViewById(eu.garlatra.picker.R.id.mira_to_back_image),
                root.findViewById(eu.garlatra.picker.R.id.mira_to_submit_button),
                root.findViewById(eu.garlatra.picker.R.id.mira_to_stars_rate),
                root.findViewById(eu.garlatra.picker.R.id.mira_to_tags_flow),
                root.findViewById(eu.garlatra.picker.R.id.mira_to_comment_input),
                root.findViewById(eu.garlatra.picker.R.id.mira_to_info_view),
                null, null, null, 7);
    }

    // Typed reads of the rating screen's slots (variant 7).

    public LinearLayout getFeedbackContainer() {
        // This is the same object getRoot and getContentLayout return.
        return (LinearLayout) this.database;
    }

    public android.widget.ImageView getBackImage() {
        // Like the other typed reads, it throws ClassCastException on an instance of another role.
        return (android.widget.ImageView) this.insertAdapter;
    }

    public android.widget.Button getSubmitButton() {
        return (android.widget.Button) this.converters;
    }

    public eu.garlatra.picker.view.customVews.CustomStarsRate getStarsRate() {
        return (eu.garlatra.picker.view.customVews.CustomStarsRate) this.markPickedStatement;
    }

    public eu.garlatra.picker.view.customVews.CustomTagItemsFlow getTagsFlow() {
        return (eu.garlatra.picker.view.customVews.CustomTagItemsFlow) this.updateFlagStatement;
    }

    public eu.garlatra.picker.view.customVews.CustomTextInputEditText getCommentInput() {
        return (eu.garlatra.picker.view.customVews.CustomTextInputEditText) this.updatePriceStatement;
    }

    /** The box around the comment input, shown while a reason tag is checked. */
    public LinearLayout getCommentLayout() {
        // Not kept in a slot. It is searched for by id from the root on every call and is null
        // when the layout lacks that id.
        return ((View) this.database).findViewById(eu.garlatra.picker.R.id.mira_to_comment_layout);
    }

    /** The comment input again, under the name the submit check uses. */
    public eu.garlatra.picker.view.customVews.CustomTextInputEditText getInputText() {
        // Returns the same object as getCommentInput, so both names always give the same view.
        return getCommentInput();
    }

    public View getInfoView() {
        // The hint view sits in the deleteStatement slot, the last view that inflate fills.
        return (View) this.deleteStatement;
    }

    /** The root column, under the name the keyboard check uses. */
    public LinearLayout getContentLayout() {
        // Returns the same object as getFeedbackContainer and getRoot.
        return getFeedbackContainer();
    }

    /** The scroll view around the content, or null when the layout has none. */
    public android.widget.ScrollView getScrollView() {
        // Searched for from the root on each call, like getCommentLayout. It throws
        // ClassCastException if the view with that id is not a ScrollView.
        return ((View) this.database).findViewById(eu.garlatra.picker.R.id.mira_to_scroll_view);
    }
}
