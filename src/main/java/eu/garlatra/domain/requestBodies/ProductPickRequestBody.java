/*
 * Mutable holder for picking one order product: its id, a barcode and barcode note, and an
 * optional manual pick reason and pick method.
 */
package eu.garlatra.domain.requestBodies;

public final class ProductPickRequestBody {
    private String Barcode;
    private String BarcodeNote;
    /**
     * ManualPickReasonID and PickMethod are boxed Integers, so each may be null when no value
     * applies.
     */
    private Integer ManualPickReasonID;
    private long OrderProductID;
    private Integer PickMethod;

    /**
     * The barcodeNote comes before the barcode, and both are Strings, so swapping them compiles;
     * the two Integer parameters are likewise interchangeable at compile time.
     */
    public ProductPickRequestBody(long orderProductID, String barcodeNote, String barcode, Integer manualPickReasonID, Integer pickMethod) {
        this.OrderProductID = orderProductID;
        this.BarcodeNote = barcodeNote;
        this.Barcode = barcode;
        this.ManualPickReasonID = manualPickReasonID;
        this.PickMethod = pickMethod;
    }

    public final String getBarcode() {
        return this.Barcode;
    }

    public final String getBarcodeNote() {
        return this.BarcodeNote;
    }

    public final Integer getManualPickReasonID() {
        return this.ManualPickReasonID;
    }

    public final long getOrderProductID() {
        return this.OrderProductID;
    }

    public final Integer getPickMethod() {
        return this.PickMethod;
    }

    public final void setBarcode(String barcode) {
        this.Barcode = barcode;
    }

    public final void setBarcodeNote(String barcodeNote) {
        this.BarcodeNote = barcodeNote;
    }

    public final void setManualPickReasonID(Integer manualPickReasonID) {
        this.ManualPickReasonID = manualPickReasonID;
    }

    public final void setOrderProductID(long orderProductID) {
        this.OrderProductID = orderProductID;
    }

    public final void setPickMethod(Integer pickMethod) {
        this.PickMethod = pickMethod;
    }
}
