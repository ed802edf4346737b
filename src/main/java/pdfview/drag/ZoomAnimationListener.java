package pdfview.drag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.joanzapata.pdfview.PDFView;

import app.core.TagItemsFlowBinding;

/**
 * Applies an animated zoom to the PDF view of an animation manager (its target), around the view's
 * center; the finished animation is cleared from the manager and the pages are reloaded.
 */
public final class ZoomAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    private final TagItemsFlowBinding animations;

    public ZoomAnimationListener(final TagItemsFlowBinding animations) {
        this.animations = animations;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        final PDFView pdfView = (PDFView) animations.target;
        final float zoom = (Float) animation.getAnimatedValue();
        pdfView.zoomCenteredTo(zoom, new PointF(pdfView.getWidth() / 2f, pdfView.getHeight() / 2f));
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        animations.animator = null;
        ((PDFView) animations.target).loadPages();
    }
}
