/*
 * Holds mutable left and top ints and a fixed type. captureBounds fills left and top from a
 * RecyclerView item's view, and toPoint copies them into a Point. VersionInfo reads left as a
 * block count and top as a per-block codeword count.
 */
package model;

import core.GetInvoicesContinuation;

import graphics.PathRelativeCubic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.gms.internal.measurement.ToStringHelper;

import geometry.Point;

public final class ItemPosition implements PathRelativeCubic {
    public int left;
    public int top;
    public final int type;

    public ItemPosition(int i, int i2, int i3) {
        this.type = i3;
        this.left = i;
        this.top = i2;
    }

    @Override
    public int adjustForward(int i) {
        // Returns i unchanged in every case. Only when 0 ≤ i ≤ top is checkForwardOffset called
        // first, with i and left; with top 5, an i of 3 is checked and an i of 7 passes straight
        // through.
        if (i >= 0 && i <= this.top) {
            GetInvoicesContinuation.checkForwardOffset(i, this.left, i);
        }
        return i;
    }

    @Override
    public int adjustBackward(int i) {
        // Mirrors adjustForward with the roles swapped: left bounds the range, and top goes to
        // checkBackwardOffset.
        if (i >= 0 && i <= this.left) {
            GetInvoicesContinuation.checkBackwardOffset(i, this.top, i);
        }
        return i;
    }

    public int getTypeCode() {
        // Maps top, not type, to a code: 2 gives 10, 5 gives 11, 29 gives 12, 23 gives 15, 42
        // gives 16, 22 gives 1073741824, and any other value gives 0.
        int i = this.top;
        if (i == 2) {
            return 10;
        }
        if (i != 5) {
            if (i != 29) {
                if (i != 42) {
                    if (i != 22) {
                        return i != 23 ? 0 : 15;
                    }
                    return 1073741824;
                }
                return 16;
            }
            return 12;
        }
        return 11;
    }

    public void captureBounds(ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public Point toPoint() {
        return new Point(this.left, this.top);
    }

    @Override
    public String toString() {
        // Only type 12 gets its own form: '<', left and a space, then top and '>' handed to
        // appendWithEnd. Every other type uses Object's default text.
        switch (this.type) {
            case 12:
                StringBuilder append = new StringBuilder().append('<').append(this.left).append(' ');
                return ToStringHelper.appendWithEnd(append, this.top, '>');
            default:
                return super.toString();
        }
    }

    public ItemPosition(int i) {
        this.type = i;
    }
}
