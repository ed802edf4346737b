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
