// Stand-in for com.nex3z.flowlayout.FlowLayout (no served version has the classes used): a horizontal row of children.
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlowLayout extends LinearLayout {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
