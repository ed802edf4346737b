package eu.garlatra.data.net;

import eu.garlatra.domain.models.ReceiptImage;

/**
 * Multi part response listener
 *
 */
public interface MultiPartResponseListener {
    /**
     * On error
     *
     * @param message String
     */
    public void onError2(String message);

    /**
     * Receives the details of a receipt after a successful upload.
     */
    public void onReceiptUploaded(ReceiptImage receiptImage);
}
