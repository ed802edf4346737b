// Stand-in for com.joanzapata.pdfview.exception.FileNotFoundException (android-pdfview), which is not served.
package com.joanzapata.pdfview.exception;

/** Thrown when the document to show does not exist. */
public class FileNotFoundException extends RuntimeException {
    public FileNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
