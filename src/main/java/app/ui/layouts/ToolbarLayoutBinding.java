/*
 * Binds two unrelated screens through one set of fifteen fields besides variant, which records the
 * constructor that filled them: 0 for the bags and receipts screen, 1 for the order screen. Each
 * inflate method inflates its layout without a parent, looks up its views by id and passes them by
 * position, so what a field holds depends on variant. dataHolder is an Object because it takes a
 * receipt binding in one variant and an image view in the other.
 */
package app.ui.layouts;

import app.receipt.ReceiptLayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import eu.garlatra.picker.view.customVews.CustomInfoView;
import eu.garlatra.picker.view.customVews.CustomOrderTopTabs;
import eu.garlatra.picker.view.customVews.CustomTimelineTopView;
import eu.garlatra.picker.view.customVews.CustomToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {
  public final int variant;

  /**
   * The inflated root of either layout, cast to LinearLayout by both inflate methods.
   */
  public final LinearLayout rootView;

  /**
   * Declared as View because it takes an EditText in variant 0 and a CustomTimelineTopView in
   * variant 1; primaryButton and tabsView are widened the same way.
   */
  public final View editField;

  public final CustomToolbar toolbar;

  public final TextView titleView;

  public final View tabsView;

  public final LinearLayout contentLayout;

  public final View primaryButton;

  public final ImageView iconView;

  /**
   * Variant 0 stores a CustomInfoView here, which compiles only because that type is a
   * LinearLayout.
   */
  public final LinearLayout footerLayout;

  public final LinearLayout leftLayout;

  public final TextView captionView;

  public final LinearLayout rightLayout;

  /**
   * Holds a Button in variant 0 and a Chronometer in variant 1, both TextView subtypes.
   */
  public final TextView secondaryButton;

  public final Object dataHolder;

  public final TextView subtitleView;

  public ToolbarLayoutBinding(LinearLayout rootView, LinearLayout content,
      Button collapsedTitleButton, Button expandedTitleButton,
      LinearLayout leftLayout, CustomToolbar rightLayout,
      ImageView additionalInfoIcon, EditText footerLayout,
      ReceiptLayoutBinding contentLayout, TextView primaryButton,
      TextView secondaryButton, TextView captionView,
      TextView navigationBottomBarView, LinearLayout filterBar,
      CustomInfoView copyVatNumber) {
    // Parameters are stored out of order by name: rightLayout, a CustomToolbar, becomes toolbar;
    // filterBar becomes rightLayout; and footerLayout, an EditText, becomes editField.
    this.variant = 0;
    this.rootView = rootView;
    this.contentLayout = content;
    this.primaryButton = collapsedTitleButton;
    this.secondaryButton = expandedTitleButton;
    this.leftLayout = leftLayout;
    this.toolbar = rightLayout;
    this.iconView = additionalInfoIcon;
    this.editField = footerLayout;
    // Receives the ReceiptLayoutBinding argument, which inflate always passes as null.
    this.dataHolder = contentLayout;
    this.titleView = primaryButton;
    this.subtitleView = secondaryButton;
    this.captionView = captionView;
    this.tabsView = navigationBottomBarView;
    this.rightLayout = filterBar;
    this.footerLayout = copyVatNumber;
  }

  public ToolbarLayoutBinding(LinearLayout rootView, LinearLayout content,
      BottomNavigationView removeListButton, Chronometer showHistoryListButton,
      CustomTimelineTopView textView, ImageView arrowIcon,
      ImageView arrowIconBackground, TextView orderInfoLabel,
      TextView mrTextView, TextView taTextView,
      LinearLayout csTitleLayout, LinearLayout mrTitleLayout,
      CustomOrderTopTabs taTitleLayout, CustomToolbar searchButton,
      LinearLayout toolsLayout) {
    // Here taTitleLayout, the tab strip, fills tabsView, searchButton fills toolbar and
    // arrowIconBackground fills dataHolder.
    this.variant = 1;
    this.rootView = rootView;
    this.contentLayout = content;
    this.primaryButton = removeListButton;
    this.secondaryButton = showHistoryListButton;
    this.editField = textView;
    this.iconView = arrowIcon;
    this.dataHolder = arrowIconBackground;
    this.titleView = orderInfoLabel;
    this.subtitleView = mrTextView;
    this.captionView = taTextView;
    this.leftLayout = csTitleLayout;
    this.rightLayout = mrTitleLayout;
    this.tabsView = taTitleLayout;
    this.toolbar = searchButton;
    this.footerLayout = toolsLayout;
  }

  /**
   * Inflates the order screen (layout activity_order) into the second variant. The bags screen
   * (CydaLixActivity) uses the first variant and needs its own inflater.
   */
  public static ToolbarLayoutBinding inflateOrderScreen(LayoutInflater inflater) {
    // Inflated without a parent; each findViewById result goes in unchecked, so an absent id gives
    // a null field instead of an exception.
    View root = inflater.inflate(eu.garlatra.picker.R.layout.activity_order, null, false);
    return new ToolbarLayoutBinding((LinearLayout) root,
        root.findViewById(eu.garlatra.picker.R.id.picking_timer_layout),
        root.findViewById(eu.garlatra.picker.R.id.bottom_navigation),
        root.findViewById(eu.garlatra.picker.R.id.chronometer),
        root.findViewById(eu.garlatra.picker.R.id.timeline_view),
        root.findViewById(eu.garlatra.picker.R.id.substitution_icon),
        root.findViewById(eu.garlatra.picker.R.id.delivery_preference_icon),
        root.findViewById(eu.garlatra.picker.R.id.picking_time_text),
        root.findViewById(eu.garlatra.picker.R.id.substitution_text),
        root.findViewById(eu.garlatra.picker.R.id.delivery_preference_text),
        root.findViewById(eu.garlatra.picker.R.id.substitution_layout),
        root.findViewById(eu.garlatra.picker.R.id.loading_layout),
        root.findViewById(eu.garlatra.picker.R.id.order_top_tabs),
        root.findViewById(eu.garlatra.picker.R.id.toolbar),
        root.findViewById(eu.garlatra.picker.R.id.delivery_preference_layout));
  }

  /** Inflates the bags and receipts screen (layout activity_cyda_lix) into the first variant. */
  public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent and unattached; the arguments then map by position, so
    // takePhotoButton becomes primaryButton, submitBagsButton secondaryButton, bagsInput
    // editField, bagsHintText tabsView and receiptInfoView footerLayout.
    View root = inflater.inflate(eu.garlatra.picker.R.layout.activity_cyda_lix, null, false);
    // The casts pick the first constructor; without them both would fit the generic lookups.
    return new ToolbarLayoutBinding((LinearLayout) root,
        (LinearLayout) root.findViewById(eu.garlatra.picker.R.id.addMorePhotoLayout),
        (Button) root.findViewById(eu.garlatra.picker.R.id.takePhotoButton),
        (Button) root.findViewById(eu.garlatra.picker.R.id.submitBagsButton),
        (LinearLayout) root.findViewById(eu.garlatra.picker.R.id.receiptPhotosLayout),
        (CustomToolbar) root.findViewById(eu.garlatra.picker.R.id.toolbar),
        (ImageView) root.findViewById(eu.garlatra.picker.R.id.bagsErrorIcon),
        (EditText) root.findViewById(eu.garlatra.picker.R.id.bagsInput),
        (ReceiptLayoutBinding) null,
        (TextView) root.findViewById(eu.garlatra.picker.R.id.bagsTitleText),
        (TextView) root.findViewById(eu.garlatra.picker.R.id.receiptsTitleText),
        (TextView) root.findViewById(eu.garlatra.picker.R.id.addMorePhotoText),
        (TextView) root.findViewById(eu.garlatra.picker.R.id.bagsHintText),
        (LinearLayout) root.findViewById(eu.garlatra.picker.R.id.bagsLayout),
        (CustomInfoView) root.findViewById(eu.garlatra.picker.R.id.receiptInfoView));
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so the variant never changes the root; it is a LinearLayout
    // on either screen.
    switch (variant) {
      case 0: {
        return rootView;
      }
      default: {
        return rootView;
      }
    }
  }
}
