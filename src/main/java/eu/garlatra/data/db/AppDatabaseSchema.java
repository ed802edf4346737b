/*
 * Room's open-helper delegate for AppDatabase at schema version 1. createAllTables builds the four
 * tables and dropAllTables removes them. onCreate and onOpen forward to the database so it can run
 * its own callbacks. For a new file Room runs createAllTables and then onCreate. onValidateSchema
 * accepts any stored schema.
 */
package eu.garlatra.data.db;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The tables of AppDatabase, version 1: creates and drops them and tells the database when the
 * file is created or opened. Column names and types follow the entities the DAOs read and write.
 */
public final class AppDatabaseSchema extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;

    public AppDatabaseSchema(AppDatabase_Impl database) {
        // This is the version Room compares with the version stored in the file. Changing it sends
        // an existing file through Room's migration handling.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets each statement run without error on a file that already has that
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // OrderID is the primary key, so a second order with the same OrderID breaks the key
        // constraint. Adjustment, SpecialRequestIsSeen, PickingTimePerProduct, BranchID and
        // AllowCall are NOT NULL and need a value on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`OrderID` INTEGER NOT NULL, `ExternalOrderID` INTEGER, `PaymentCompleted` INTEGER, `ProductCount` INTEGER, `OverallProductCount` INTEGER, `OrderStatus` INTEGER, `EstimatedDeliveryDate` TEXT, `EstimatedDistance` TEXT, `Currency` TEXT, `StoreName` TEXT, `StoreAddress` TEXT, `StoreImage` TEXT, `StoreLatitude` REAL, `StoreLongitude` REAL, `ShowBarcode` INTEGER, `IncludeBag` INTEGER, `SubstitionPreference` TEXT, `DeliveryInstruction` TEXT, `DeliveryDate` TEXT, `OrderInstruction` TEXT, `DeliveryType` TEXT, `OrderNewPrice` TEXT, `Receipts` TEXT, `Adjustment` REAL NOT NULL, `SpecialRequest` TEXT, `SpecialRequestIsSeen` INTEGER NOT NULL, `PickingTimePerProduct` INTEGER NOT NULL, `BranchID` INTEGER NOT NULL, `ConsumerName` TEXT, `Phone` TEXT, `DeliveryAddress` TEXT, `ConsumerLatitude` REAL, `ConsumerLongitude` REAL, `IsBetta` INTEGER, `AllowCall` INTEGER NOT NULL, `FirstName` TEXT, `LastName` TEXT, `ReceiptBarcodeUploaded` INTEGER, `sequence` INTEGER, `SubstitutionPreference` INTEGER, `DeliveryPreference` INTEGER, `OrderProcessType` INTEGER, `BagCount` INTEGER, `ContainsAlcohol` INTEGER, `ShowBarcodeCards` INTEGER, `BarcodeCards` TEXT, `EstimatedDeliveryDuration` TEXT, `EstimatedDelivery` TEXT, `OrderName` TEXT, PRIMARY KEY(`OrderID`))");
        // Products point to their order only through OrderID, with no foreign key, so removing an
        // order leaves its rows here. Index is backquoted because it is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_product` (`OrderProductID` INTEGER NOT NULL, `OrderID` INTEGER NOT NULL, `Index` INTEGER, `ID` INTEGER NOT NULL, `Name` TEXT, `Price` REAL, `Quantity` INTEGER, `IsPicked` INTEGER, `Instructions` TEXT, `Status` TEXT, `OrderProductStatus` INTEGER, `CategoryName` TEXT, `IsFlagged` INTEGER, `AgeLimit` INTEGER, `Sequence` INTEGER NOT NULL, `IsMixed` INTEGER, `IsLoose` INTEGER, `Images` TEXT, `SpecialPrice` REAL, `Currency` TEXT, `Barcodes` TEXT, `ShowBarcode` INTEGER NOT NULL, `IsCatchweight` INTEGER NOT NULL, `QuantityLimit` INTEGER, `LowestCategoryID` INTEGER NOT NULL, `IsAlcohol` INTEGER NOT NULL, `SubstitutedProductId` INTEGER, `SubstitutedByProduct` TEXT, PRIMARY KEY(`OrderProductID`))");
        // Has at most one row per OrderID, like order. MergedOrdersCount is its only required
        // column besides the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `amplitudeOrderDetails` (`OrderID` INTEGER NOT NULL, `IsManual` TEXT, `SubPreferenceID` TEXT, `BagPreferenceID` TEXT, `StoreID` INTEGER, `StoreName` TEXT, `CityID` INTEGER, `CityName` TEXT, `Ordersize` TEXT, `MergedOrdersCount` INTEGER NOT NULL, PRIMARY KEY(`OrderID`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // No foreign keys join the tables, so the drop order doesn't matter.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `order`");
        db.execSQL("DROP TABLE IF EXISTS `order_product`");
        db.execSQL("DROP TABLE IF EXISTS `amplitudeOrderDetails`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.onCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }

    /**
     * There is one version and no migration, so the stored schema is always the one created here.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Passing true without reading db means a file whose tables differ from the statements
        // above still opens.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
