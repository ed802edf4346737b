package core;

import androidx.room.RoomDatabase;

import b0.a_2;
import sqlite.ChangeNotifyContinuation;

/**
 * One reusable UPDATE or DELETE statement of OrderDao, picked by kind. Each statement binds its
 * new value first and the order's id second.
 */
public final class ChatFragment extends a_2 {
    public final int kind;

    public ChatFragment(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String d() {
        switch (kind) {
            case 22:
                return "UPDATE `order` SET Receipts = ? WHERE OrderID = ?";
            case 23:
                // OrderDao.markSpecialRequestSeen: once the server has the special request seen
                // (ConsumerRequestSender); the order screen reads the flag back before it lets the
                // picking end.
                return "UPDATE `order` SET SpecialRequestIsSeen = 1 WHERE OrderID = ?";
            case 24:
                return "DELETE FROM `order`";
            case 25:
                // OrderDao.markPaymentCompleted: once the order is completed (OrderRepository).
                return "UPDATE `order` SET PaymentCompleted = ? WHERE OrderID = ?";
            case 26:
                return "UPDATE `order` SET ReceiptBarcodeUploaded = ? WHERE OrderID = ?";
            case 27:
                return "UPDATE `order` SET BarcodeCards = ? WHERE OrderID = ?";
            case 28:
                return "UPDATE `order` SET DeliveryType = ? WHERE OrderID = ?";
            case 29:
                return "UPDATE `order` SET OrderStatus = ? WHERE OrderID = ?";
            default:
                throw new IllegalArgumentException("No statement for kind " + kind);
        }
    }

    @Override
    public ChangeNotifyContinuation acquire() {
        return a();
    }
}
