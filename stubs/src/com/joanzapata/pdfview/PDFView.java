// Stand-in for com.joanzapata.pdfview.PDFView (android-pdfview), which is not served: a view with the zoom,
// offset and page state the app's touch handling drives. It renders no PDF pages.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import app.core.TagItemsFlowBinding;

public class PDFView extends View {
    public float zoom = 1f;
    public float currentXOffset;
    public float currentYOffset;
    public final TagItemsFlowBinding animationManager = new TagItemsFlowBinding(this);
    private int currentPage;
    private boolean swipeVertical;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The loading state the app's invoice preview sets up under the library's shrunk names:
    // the configurator d (e and f are its swipe and annotation switches), the page paint v,
    // whether the view is recycled (q) and the two loading tasks (s decodes, t renders).
    public final Configurator d = new Configurator();
    public android.graphics.Paint v = new android.graphics.Paint();
    public boolean q = true;
    public android.os.AsyncTask<?, ?, ?> s;
    public android.os.AsyncTask<?, ?, ?> t;

    /** The options of a load. */
    public static final class Configurator {
        public boolean e;
        public boolean f;
    }

    /** Recycles the view before a new document is loaded. */
    public void n() {
        q = true;
        invalidate();
    }

    // Steps of the library's load configuration (default page, page range, minimap, swipe); the
    // stand-in keeps no pages, so they change nothing.
    public static void a(PDFView view) {
    }

    public static void b(PDFView view) {
    }

    public static void c(PDFView view) {
    }

    public static void d(PDFView view) {
    }

    public boolean isZooming() {
        return zoom != 1f;
    }

    public float getZoom() {
        return zoom;
    }

    public float getOptimalPageWidth() {
        return getWidth();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void showPage(int page) {
        currentPage = Math.max(page, 0);
        invalidate();
    }

    public void loadPages() {
        invalidate();
    }

    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    /** Zooms to zoom, keeping the pivot point in place. */
    public void zoomCenteredTo(float zoom, PointF pivot) {
        float factor = zoom / this.zoom;
        this.zoom = zoom;
        currentXOffset = currentXOffset * factor + pivot.x - pivot.x * factor;
        currentYOffset = currentYOffset * factor + pivot.y - pivot.y * factor;
        invalidate();
    }

    public void moveTo(float offsetX, float offsetY) {
        currentXOffset = offsetX;
        currentYOffset = offsetY;
        invalidate();
    }
}
