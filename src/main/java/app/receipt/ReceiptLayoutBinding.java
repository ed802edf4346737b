package app.receipt;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the receipt block included in the bags and receipts screen; the screen's binding keeps it as its data
 * holder.
 */
public final class ReceiptLayoutBinding implements ViewBinding {
    public final View rootView;

    public ReceiptLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
