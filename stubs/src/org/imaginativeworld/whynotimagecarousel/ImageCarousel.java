// Stand-in for org.imaginativeworld.whynotimagecarousel's ImageCarousel (the library is not served in a usable form).
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;

import java.util.Collections;
import java.util.List;

/**
 * A horizontal carousel of items; it follows the lifecycle it is registered with.
 */
public class ImageCarousel extends FrameLayout implements DefaultLifecycleObserver {

    private List<?> data = Collections.emptyList();
    private CarouselListener carouselListener;

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerLifecycle(@NonNull Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setCarouselListener(CarouselListener listener) {
        this.carouselListener = listener;
    }
}
