package pdfview.drag;

import com.joanzapata.pdfview.PDFView;

/** One gesture's state on a PDF view: where and when it started, and whether swipes turn pages (vertically). */
public final class SwipeState {
    public final PDFView pdfView;
    public long startTime;
    public float startX;
    public float startY;
    public boolean swipeEnabled = true;
    public boolean swipeVertical;

    public SwipeState(final PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
