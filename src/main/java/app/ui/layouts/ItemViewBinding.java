/*
 * Binds the shop list item layout. inflate looks up ten required child views in a fixed order,
 * then either hands them to the constructor or throws with the name of the first one that is
 * absent. The constructor stores each view in a field whose name differs from its parameter, and
 * the three getters return some of those fields under names of their own.
 */
package app.ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.ViewBinder;
import app.location.ObjectWrapper;

import eu.garlatra.picker.R;

public final class ItemViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button firstButton;

  public final LinearLayout endLayout;

  public final Button thirdButton;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final LinearLayout startLayout;

  public final Button secondButton;

  public final ImageView iconView;

  public final ObjectWrapper includedBinding;

  /**
   * Parameters map by position, not by name: editButton to firstButton, removeButton to
   * secondButton, button to thirdButton, priceValue to iconView, and the two extraInfo layouts to
   * startLayout and endLayout.
   */
  public ItemViewBinding(LinearLayout rootView, Button editButton,
      Button removeButton, Button button, ImageView priceValue,
      LinearLayout textView, TextView extraInfoIcon, TextView state,
      LinearLayout extraInfoLocationIcon, LinearLayout extraInfoTimeIcon,
      ObjectWrapper placeholderIcon) {
    this.rootView = rootView;
    this.firstButton = editButton;
    this.secondButton = removeButton;
    this.thirdButton = button;
    this.iconView = priceValue;
    this.contentLayout = textView;
    this.titleView = extraInfoIcon;
    this.subtitleView = state;
    this.startLayout = extraInfoLocationIcon;
    this.endLayout = extraInfoTimeIcon;
    this.includedBinding = placeholderIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The barcode-scan card's confirm/problem buttons row. */
  public LinearLayout getLayoutItemDunnesBarcodeBottomConfirm() {
    // inflate fills this from linearLayout30.
    return startLayout;
  }

  /** The barcode-scan card's row shown once an action was taken. */
  public LinearLayout getLayoutItemDunnesBarcodeBottomAfterAction() {
    // inflate fills this from linearLayout31.
    return endLayout;
  }

  /** The barcode-scan card's status label after an action. */
  public TextView getLabelItemDunnesBarcodeAfterAction() {
    // inflate fills this from items_list_desc.
    return subtitleView;
  }

  public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflated against parent for its layout parameters but not attached, so the caller adds the
    // root itself.
    View rootView = inflater.inflate(R.layout.shop_list_item, parent, false);
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, which skips the remaining lookups and the
    // return, so execution reaches the throw below.
    missingId: {
      id = R.id.edit_saves_button;
      Button editButton = (Button) ViewBinder.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.remove_saves_button;
      Button removeButton = (Button) ViewBinder.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.items_list_button_more_info;
      Button button = (Button) ViewBinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.items_list_image;
      ImageView priceValue = (ImageView) ViewBinder.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout textView = (LinearLayout) ViewBinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.items_list_title;
      TextView extraInfoIcon = (TextView) ViewBinder.findChildViewById(rootView, id);
      if (extraInfoIcon == null) {
        break missingId;
      }

      id = R.id.items_list_desc;
      TextView state = (TextView) ViewBinder.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.linearLayout30;
      LinearLayout extraInfoLocationIcon = (LinearLayout) ViewBinder.findChildViewById(rootView, id);
      if (extraInfoLocationIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout31;
      LinearLayout extraInfoTimeIcon = (LinearLayout) ViewBinder.findChildViewById(rootView, id);
      if (extraInfoTimeIcon == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBinder.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The placeholder is cast to LinearLayout and stored wrapped in an ObjectWrapper rather than
      // as a bare view.
      ObjectWrapper placeholderBinding = new ObjectWrapper(14, (LinearLayout) placeholder);

      return new ItemViewBinding((LinearLayout) rootView, editButton, removeButton, button, priceValue,
          textView, extraInfoIcon, state, extraInfoLocationIcon, extraInfoTimeIcon, placeholderBinding);
    }
    // Resolved only on the failure path, from the id the last lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
