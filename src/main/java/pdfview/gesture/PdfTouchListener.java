/*
 * Turns touch events on a PDF view into page swipes, pinch zoom, panning and a double-tap reset to
 * 1x zoom. onTouch keeps a mode (NONE, ZOOM or DRAG) that pointer down and up events set and that
 * each move reads. The three SwipeState trackers hold the target PDFView; panTracker also holds
 * the start point and start time of the current gesture. On release, swipe distance and speed
 * decide whether to change page. A short, nearly still tap is timed against the previous tap to
 * detect a double tap.
 */
package pdfview.gesture;

import app.core.TagItemsFlowBinding;

import pdfview.drag.SwipeState;

import pdfview.drag.ZoomAnimationListener;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.joanzapata.pdfview.PDFView;

import app.enums.TouchState;

public final class PdfTouchListener implements View.OnTouchListener {

    public float pointerDownX, pointerDownY;
    public float downX, downY;

    public int mode;
    public float startX, startY;
    public float initialSpan;

    public SwipeState panTracker, zoomTracker, doubleTapTracker;

    public long lastTapTime;

    /**
     * Returns the distance between the first two pointers, or 0 with fewer than two; for example,
     * pointers at (0,0) and (3,4) give 5.
     */
    public static float spacing(final MotionEvent event) {
        return event.getPointerCount() < 2 ? 0f : PointF.length(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * Stores the running start point that move deltas use, and panTracker's start point and time,
     * which the swipe test on release uses.
     */
    public void startTracking(final MotionEvent event) {
        startX = event.getX(0);
        startY = event.getY(0);

        final SwipeState tracker = panTracker;
        tracker.startTime = System.currentTimeMillis();
        tracker.startX = startX;
        tracker.startY = startY;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(event);
                mode = MotionMode.DRAG;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP: {
                mode = MotionMode.NONE;

                // These hold the last move position, because each move updates them; subtracting
                // the tracker's start gives the total travel of the gesture.
                final float startX = this.startX;
                final float startY = this.startY;
                final SwipeState tracker = panTracker;
                final PDFView pdfView = tracker.pdfView;
                if (!pdfView.isZooming()) {
                    if (tracker.swipeEnabled) {
                        final float distance;
                        if (tracker.swipeVertical) {
                            distance = startY - tracker.startY;
                        } else {
                            distance = startX - tracker.startX;
                        }
                        final long elapsed = System.currentTimeMillis() - tracker.startTime;
                        // Positive travel (finger moved right or down) steps back one page. A page
                        // turns on a 50 px flick within 250 ms, or on a move longer than half the
                        // zoomed page width; for example, a 400 px page at zoom 1.5 needs more
                        // than 300 px.
                        final int step = distance > 0f ? -1 : 1;
                        // A quick flick or a move past half a page turns the page
                        if (Math.abs(distance) >= 50f && elapsed <= 250L
                                || Math.abs(distance) > Math.abs(pdfView.getOptimalPageWidth() * pdfView.zoom / 2f)) {
                            pdfView.showPage(pdfView.getCurrentPage() + step);
                        } else {
                            // Otherwise the view snaps back to the current page.
                            pdfView.showPage(pdfView.getCurrentPage());
                        }
                    }
                } else {
                    // While zoomed, no page turn happens; only the pages are reloaded.
                    pdfView.loadPages();
                }

                final float thresholdX = 500f;
                final float thresholdY = 5f;

                final long eventTime = event.getEventTime();
                final long duration = eventTime - event.getDownTime();
                final float distance = PointF.length(downX - event.getX(), downY - event.getY());
                // A click lasts under 500 ms and moves under 5 px; thresholdX is used here as a
                // time limit.
                final boolean isClick = duration < thresholdX &&
                        distance < thresholdY;

                if (isClick) {
                    final long now = System.currentTimeMillis();
                    // A second click within 280 ms (500 × 0.56) of the previous one counts as a
                    // double tap.
                    if ((now - lastTapTime) < (thresholdX * 0.56f)) {
                        final SwipeState tapTracker = doubleTapTracker;
                        if (tapTracker != null) {
                            final PDFView tappedView = tapTracker.pdfView;
                            if (tappedView.isZooming()) {
                                // Animate the zoom back to 1x
                                final float zoom = tappedView.zoom;
                                final TagItemsFlowBinding animations = tappedView.animationManager;
                                final ValueAnimator running = (ValueAnimator) animations.animator;
                                if (running != null) {
                                    // Cancels any running animation so that two animators do not
                                    // drive the zoom at once.
                                    running.cancel();
                                }
                                // Animates from the current zoom down to 1x over 400 ms; the
                                // listener gets both update and lifecycle callbacks.
                                final ValueAnimator animator = ValueAnimator.ofFloat(zoom, 1.0f);
                                animations.animator = animator;
                                animator.setInterpolator(new DecelerateInterpolator());
                                final ZoomAnimationListener listener = new ZoomAnimationListener(animations);
                                ((ValueAnimator) animations.animator).addUpdateListener(listener);
                                ((ValueAnimator) animations.animator).addListener(listener);
                                ((ValueAnimator) animations.animator).setDuration(400L);
                                ((ValueAnimator) animations.animator).start();
                            }
                        }
                        // Resetting to 0 makes a third tap start a new pair instead of counting as
                        // another double tap.
                        lastTapTime = 0;
                    } else {
                        lastTapTime = System.currentTimeMillis();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerDownX = event.getX(0);
                pointerDownY = event.getY(0);
                startTracking(event);
                initialSpan = spacing(event);
                mode = MotionMode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Dragging resumes from the point last stored in pointerDownX/Y: pointer 0 at
                // pointer-down, or pointer 1 during zoom moves.
                startX = this.pointerDownX;
                startY = this.pointerDownY;
                mode = MotionMode.DRAG;
                break;
            case MotionEvent.ACTION_POINTER_2_DOWN:
                startTracking(event);
                initialSpan = spacing(event);
                mode = MotionMode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_2_UP:
                mode = MotionMode.DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                // Case 1 has no break, so a zoom move also falls through into case 2 and pans by
                // the first pointer's motion.
                switch (TouchState.classify(mode)) {
                    case 1: // zoom
                        pointerDownX = event.getX(1);
                        pointerDownY = event.getY(1);
                        final float span = spacing(event);
                        final SwipeState zoomListener = zoomTracker;
                        if (zoomListener != null) {
                            // The zoom is scaled by the ratio of the current span to the previous
                            // one; for example, a span of 150 after 100 gives 1.5.
                            float factor = span / initialSpan;
                            final PointF pivot = new PointF(event.getX(0), event.getY(0));
                            final PDFView pdfView = zoomListener.pdfView;
                            // The clamp keeps zoom between 1x and 10x; for example, zoom 8 with
                            // factor 1.5 wants 12, so the factor becomes 10 / 8 = 1.25.
                            final float wantedZoom = pdfView.getZoom() * factor;
                            // Keep the zoom between 1x and 10x
                            if (wantedZoom < 1.0f) {
                                factor = 1.0f / pdfView.getZoom();
                            } else if (wantedZoom > 10.0f) {
                                factor = 10.0f / pdfView.getZoom();
                            }
                            pdfView.zoomCenteredTo(pdfView.zoom * factor, pivot);
                        }
                        // The baseline span resets on every move, so factors compound step by step
                        // instead of being measured from the start of the gesture.
                        initialSpan = span;
                    case 2: // draggingPointer
                        final float newX = event.getX(0);
                        final float newY = event.getY(0);
                        final SwipeState dragListener = panTracker;
                        if (dragListener != null) {
                            // Deltas are taken against the previous move's position, which is
                            // saved at the end of this case.
                            final float dx = newX - startX;
                            final float dy = newY - startY;
                            final PDFView pdfView = dragListener.pdfView;
                            // Panning happens only when the view is zoomed in or swiping is
                            // enabled.
                            if (pdfView.isZooming() || dragListener.swipeEnabled) {
                                pdfView.moveTo(pdfView.currentXOffset + dx, pdfView.currentYOffset + dy);
                            }
                        }
                        startX = newX;
                        startY = newY;
                }
                break;
        }
        return true;
    }

    /**
     * These values are stored in mode; ACTION_MOVE maps them through TouchState.classify instead
     * of comparing them directly.
     */
    private interface MotionMode {

        int NONE = 1;
        int ZOOM = 2;
        int DRAG = 3;
    }
}
