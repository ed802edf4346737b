/*
 * Fragment-level component that stores the AppComponent it was made from and implements the
 * fragment injector interfaces of many UI packages. Among them is
 * app.ui.ForgotPasswordFragmentInjector, the type BaseInjectedFragment casts its component to on
 * attach. It declares no methods, and its only state is the stored AppComponent.
 */
package app.di.factory;

public final class ViewModelComponentImpl implements app.ui2.FragmentEntryPoint, r9.b_2, u9.a_2, app.chat2.FragmentInjector, order.delivery.ui.FragmentInjector, app.delivery.listeners.FragmentInjector, app.delivery.FragmentInjector, app.picker.forgotpassword.FragmentInjector, app.ui.ForgotPasswordFragmentInjector, pane.FragmentInjector, app.orders.FragmentInjector, app.dashboard.FragmentInjector, app.drarilix.FragmentInjector, section.FragmentInjector, tab.FragmentInjector, app.profile.FragmentInjector, card.FragmentInjector, app.picker.orders.FragmentInjector, app.order.FragmentInjector, app.order.ui.FragmentInjector, app.orderdetails.FragmentInjector, app.orderdetails2.FragmentInjector, orderdetails.FragmentInjector, app.orders.manualreason.FragmentInjector, app.dispatch3.FragmentInjector, app.ui2.FragmentInjector, app.scan.FragmentInjector, addproduct.fragment.FragmentInjector, sheet.FragmentInjector {
    public final AppComponent component;

    public ViewModelComponentImpl(AppComponent componentParam) {
        this.component = componentParam;
    }
}
