/*
 * Holds twelve untyped slots that each constructor fills with different objects, and tags the
 * result with variant. Variant 0 is the home drawer screen, 1 and 2 are two other view sets, and 3
 * marks the two constructors that build no views. inflate builds variant 0 from the main layout,
 * and the typed getters and getRoot read the slots back with casts. toPresenterState copies all
 * twelve slots, in declaration order, into a ChangeNotifyContinuation, casting them to the mapper,
 * value-source and logger types that the no-argument constructor stores.
 */
package app.ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import app.flow.AtStoreContinuation;
import app.flow.ChangeNotifyContinuation;
import app.flow.FloatValue;
import app.flow.MapperHolder;
import app.flow.MessageTypeLogger;
import app.flow.ValueSource;
import app.mapper.ProductMapper;

import eu.garlatra.picker.R;
import eu.garlatra.picker.view.customVews.CustomDrawerItem;
import eu.garlatra.picker.view.customVews.CustomInfoView;
import eu.garlatra.picker.view.customVews.CustomTimelineTopView;
import eu.garlatra.picker.view.customVews.CustomToolbar;

public final class HomeViewBinding implements ViewBinding {
  /**
   * getRoot switches on this to choose the root cast; variants 2 and 3 share its default branch.
   */
  public final int variant;

  /**
   * Slot names don't follow their contents: titleView holds a DrawerLayout in variant 0, a Button
   * in variant 1 and a TextView in variant 2.
   */
  private Object root;

  private Object titleView;

  private Object firstButton;

  private Object secondButton;

  private Object infoView;

  private Object timelineView;

  private Object toolbar;

  private Object drawerItemOne;

  private Object drawerItemTwo;

  private Object drawerItemThree;

  private Object container;

  private Object subtitleView;

  // Leaves every part unset
  public HomeViewBinding(boolean empty) {
    // The flag is never read and every slot stays null, so toPresenterState on this binding
    // returns a state whose twelve fields are all null, since casting null succeeds.
    this.variant = 3;
  }

  public HomeViewBinding(
      DrawerLayout rootView,
      CustomDrawerItem button,
      CustomDrawerItem backButton,
      CustomDrawerItem writeUsButton,
      CustomDrawerItem contactsButton,
      CustomDrawerItem savesButton,
      CustomDrawerItem showInGoogleMapsButton,
      CustomDrawerItem cancelOrderButton,
      CustomDrawerItem myOrdersButton,
      CustomToolbar navigationIcon,
      DrawerLayout homeDrawerLayout,
      TextView title) {
    // Parameters are stored out of their listed order; for example the eleventh, the drawer
    // layout, goes to titleView, and navigationIcon goes to container.
    this.variant = 0;
    this.root = rootView;
    this.firstButton = button;
    this.secondButton = backButton;
    this.infoView = writeUsButton;
    this.timelineView = contactsButton;
    this.toolbar = savesButton;
    this.drawerItemOne = showInGoogleMapsButton;
    this.drawerItemTwo = cancelOrderButton;
    this.drawerItemThree = myOrdersButton;
    this.container = navigationIcon;
    // inflate passes rootView for this parameter too, so getTitleView returns the same
    // DrawerLayout as getRoot.
    this.titleView = homeDrawerLayout;
    this.subtitleView = title;
  }

  public HomeViewBinding(
      LinearLayout rootView,
      TextView showInfoLayoutButton,
      TextView instructionsView,
      TextView newOrderButton,
      TextView callButton,
      TextView showGoogleMapsButton,
      TextView showInfoView,
      View topBarBackgroundView,
      View freeDeliveryHorizontalProgressBarBackground,
      View freeDeliveryHorizontalProgressBar,
      View servingNowAdditionalInfoDotContainer,
      View deliveryTimeButtonsContainer) {
    // Here subtitleView takes the first TextView, and the five plain Views fill toolbar, the three
    // drawerItem slots and container.
    this.variant = 2;
    this.root = rootView;
    this.subtitleView = showInfoLayoutButton;
    this.titleView = instructionsView;
    this.firstButton = newOrderButton;
    this.secondButton = callButton;
    this.infoView = showGoogleMapsButton;
    this.timelineView = showInfoView;
    this.toolbar = topBarBackgroundView;
    this.drawerItemOne = freeDeliveryHorizontalProgressBarBackground;
    this.drawerItemTwo = freeDeliveryHorizontalProgressBar;
    this.drawerItemThree = servingNowAdditionalInfoDotContainer;
    this.container = deliveryTimeButtonsContainer;
  }

  /**
   * Fills the slots in groups of four: AtStoreContinuation in the first four, FloatValue(0) in the
   * next four and MessageTypeLogger(0) in the last four. This is the same slot order and grouping
   * that toPresenterState casts to mapper, value source and logger.
   */
  public HomeViewBinding() {
    this.variant = 3;
    AtStoreContinuation atStoreContinuation1 = new AtStoreContinuation();
    this.root = atStoreContinuation1;
    AtStoreContinuation atStoreContinuation2 = new AtStoreContinuation();
    this.titleView = atStoreContinuation2;
    AtStoreContinuation atStoreContinuation3 = new AtStoreContinuation();
    this.firstButton = atStoreContinuation3;
    AtStoreContinuation atStoreContinuation4 = new AtStoreContinuation();
    this.secondButton = atStoreContinuation4;
    FloatValue floatValue1 = new FloatValue(0.0F);
    this.infoView = floatValue1;
    FloatValue floatValue2 = new FloatValue(0.0F);
    this.timelineView = floatValue2;
    FloatValue floatValue3 = new FloatValue(0.0F);
    this.toolbar = floatValue3;
    FloatValue floatValue4 = new FloatValue(0.0F);
    this.drawerItemOne = floatValue4;
    MessageTypeLogger messageTypeLogger1 = new MessageTypeLogger(0);
    this.drawerItemTwo = messageTypeLogger1;
    MessageTypeLogger messageTypeLogger2 = new MessageTypeLogger(0);
    this.drawerItemThree = messageTypeLogger2;
    MessageTypeLogger messageTypeLogger3 = new MessageTypeLogger(0);
    this.container = messageTypeLogger3;
    MessageTypeLogger messageTypeLogger4 = new MessageTypeLogger(0);
    this.subtitleView = messageTypeLogger4;
  }

  public HomeViewBinding(LinearLayout rootView, Button showHideMapButton,
      Button cancelOrderButton, CustomInfoView orderInfoLayout,
      CustomTimelineTopView timelineLayout, CustomToolbar filtering, TextView removeFilterButton,
      TextView removeSorterButton, TextView sorterInfoHorizontalLayout,
      LinearLayout csTitleLayout, LinearLayout mrTitleLayout, LinearLayout taTitleLayout) {
    // container gets the CustomToolbar here, as it does in variant 0 where it holds
    // navigationIcon, so getContainer reads a toolbar in both variants.
    this.variant = 1;
    this.root = rootView;
    this.titleView = showHideMapButton;
    this.firstButton = cancelOrderButton;
    this.secondButton = orderInfoLayout;
    this.infoView = timelineLayout;
    this.container = filtering;
    this.subtitleView = removeFilterButton;
    this.timelineView = removeSorterButton;
    this.toolbar = sorterInfoHorizontalLayout;
    this.drawerItemOne = csTitleLayout;
    this.drawerItemTwo = mrTitleLayout;
    this.drawerItemThree = taTitleLayout;
  }

  /**
   * Tests for AtStoreContinuation first and returns on a match, so MapperHolder is tested only
   * otherwise; a null argument matches neither test.
   */
  public static void clearState(ProductMapper calculateOrderUseCase) {
    if (calculateOrderUseCase instanceof AtStoreContinuation) {
      ((AtStoreContinuation) calculateOrderUseCase).getClass();
      return;
    }
    if (calculateOrderUseCase instanceof MapperHolder) {
      ((MapperHolder) calculateOrderUseCase).getClass();
    }
  }

  public ChangeNotifyContinuation toPresenterState() {
    // The twelve slots go to first through twelfth in field declaration order, root first and
    // subtitleView last.
    ChangeNotifyContinuation changeNotifyContinuation = new ChangeNotifyContinuation(0);
    changeNotifyContinuation.first = (ProductMapper) this.root;
    changeNotifyContinuation.second = (ProductMapper) this.titleView;
    changeNotifyContinuation.third = (ProductMapper) this.firstButton;
    changeNotifyContinuation.fourth = (ProductMapper) this.secondButton;
    changeNotifyContinuation.fifth = (ValueSource) this.infoView;
    changeNotifyContinuation.sixth = (ValueSource) this.timelineView;
    changeNotifyContinuation.seventh = (ValueSource) this.toolbar;
    changeNotifyContinuation.eighth = (ValueSource) this.drawerItemOne;
    changeNotifyContinuation.ninth = (MessageTypeLogger) this.drawerItemTwo;
    changeNotifyContinuation.tenth = (MessageTypeLogger) this.drawerItemThree;
    changeNotifyContinuation.eleventh = (MessageTypeLogger) this.container;
    changeNotifyContinuation.twelfth = (MessageTypeLogger) this.subtitleView;
    return changeNotifyContinuation;
  }

  /** Inflates the home screen: the drawer layout holding the toolbar, the page frame and the drawer. */
  public static HomeViewBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached; the views found are passed on unchecked, so an
    // absent id leaves its slot null.
    DrawerLayout rootView = (DrawerLayout) inflater.inflate(R.layout.activity_main, null, false);
    // Drawer items land in slots by position: drawer_support in firstButton, drawer_profile in
    // secondButton and so on, so drawer_logout ends in toolbar and home_toolbar in container.
    return new HomeViewBinding(rootView,
        (CustomDrawerItem) rootView.findViewById(R.id.drawer_support),
        (CustomDrawerItem) rootView.findViewById(R.id.drawer_profile),
        (CustomDrawerItem) rootView.findViewById(R.id.drawer_payment_card),
        (CustomDrawerItem) rootView.findViewById(R.id.drawer_dashboard),
        (CustomDrawerItem) rootView.findViewById(R.id.drawer_logout),
        (CustomDrawerItem) rootView.findViewById(R.id.drawer_orders),
        (CustomDrawerItem) rootView.findViewById(R.id.drawer_settings),
        (CustomDrawerItem) rootView.findViewById(R.id.drawer_messages),
        (CustomToolbar) rootView.findViewById(R.id.home_toolbar),
        rootView,
        (TextView) rootView.findViewById(R.id.app_version_text));
  }

  // Typed reads of the slots as the home screen (variant 0) fills them; subtitleView is a TextView
  // in every variant.

  public DrawerLayout getTitleView() {
    return (DrawerLayout) titleView;
  }

  public CustomDrawerItem getFirstButton() {
    // After inflate this is the drawer_support item.
    return (CustomDrawerItem) firstButton;
  }

  public CustomDrawerItem getSecondButton() {
    return (CustomDrawerItem) secondButton;
  }

  public CustomDrawerItem getInfoView() {
    // After inflate this is the drawer_payment_card item.
    return (CustomDrawerItem) infoView;
  }

  public CustomDrawerItem getTimelineView() {
    return (CustomDrawerItem) timelineView;
  }

  public CustomDrawerItem getToolbar() {
    // After inflate this is the drawer_logout item, not the screen's toolbar; that one comes from
    // getContainer.
    return (CustomDrawerItem) toolbar;
  }

  public CustomDrawerItem getDrawerItemOne() {
    return (CustomDrawerItem) drawerItemOne;
  }

  public CustomDrawerItem getDrawerItemTwo() {
    return (CustomDrawerItem) drawerItemTwo;
  }

  public CustomDrawerItem getDrawerItemThree() {
    return (CustomDrawerItem) drawerItemThree;
  }

  public CustomToolbar getContainer() {
    // After inflate this is the home_toolbar view.
    return (CustomToolbar) container;
  }

  public TextView getSubtitleView() {
    // After inflate this is the app_version_text view.
    return (TextView) subtitleView;
  }

  @Override
  public View getRoot() {
    // Variant 0 roots at a DrawerLayout; every other variant takes the LinearLayout cast.
    switch (variant) {
      case 0: {
        return ((DrawerLayout) root);
      }
      case 1: {
        return ((LinearLayout) root);
      }
      default: {
        return ((LinearLayout) root);
      }
    }
  }
}
