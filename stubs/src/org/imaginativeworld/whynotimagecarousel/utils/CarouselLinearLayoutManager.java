// Stand-in for org.imaginativeworld.whynotimagecarousel's CarouselLinearLayoutManager (the library is not served in a usable form).
package org.imaginativeworld.whynotimagecarousel.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The carousel list's layout manager; q gives the view shown at a position, if any. */
public class CarouselLinearLayoutManager extends LinearLayoutManager {

    public CarouselLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public View q(int position) {
        return findViewByPosition(position);
    }
}
