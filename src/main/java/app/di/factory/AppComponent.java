/*
 * Ties the singleton and service components together and turns them, with a fixed set of string
 * keys, into a Y3.c_2. The constructor only stores the two components. buildFactory reads them on
 * every call and builds a new key set, key map and ChildComponentBuilder each time, so nothing is
 * cached between calls.
 */
package app.di.factory;

import F0.v_2;

import app.core.ChildComponentBuilder;

import c7.e0_2;
import c7.p_2;

public final class AppComponent implements r9.a_2, s9.g_2, u9.a_2, app.backpress.ActivityInjector, app.forgotpassword.ActivityInjector, view.signin.ActivityInjector, banking.ActivityInjector, start.ActivityInjector, app.viewmodel.ActivityInjector, entry.ActivityInjector, app.main.listeners.ActivityInjector, app.components.ActivityInjector, app.chat3.ActivityInjector, host.ActivityInjector, ui.consumerinfo.ActivityInjector, shell.ActivityInjector, app.picker.forgotpassword.ActivityInjector, app.orders.barcode.ActivityInjector, panel.ActivityInjector, page.ActivityInjector, app.dashboard.ActivityInjector, app.order.ui2.ActivityInjector, app.picker.orders2.ActivityInjector, cydalix.ActivityInjector, app.receipt.listeners.ActivityInjector, app.mirato.ActivityInjector, display.ActivityInjector, app.renviza.ActivityInjector, window.ActivityInjector, screen.ActivityInjector {
    public final SingletonComponentImpl singletonComponent;

    public final ServiceComponentImpl componentImpl;

    /**
     * Refers to this same instance, assigned first in the constructor.
     */
    public final AppComponent self;

    public AppComponent(SingletonComponentImpl singletonComponent,
        ServiceComponentImpl componentImpl) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.componentImpl = componentImpl;
    }

    /**
     * The 42 keys go into keysBuilder and the result of e() becomes a q2.j_2 with argument 1. That
     * map, the literal 20 and a builder over both stored components are then passed to Y3.c_2.
     */
    public final Y3.c_2 buildFactory() {
        // Keys of the view models that can be created for this component
        p_2.c(42, "expectedSize");
        // The 42 given here and to p_2.c equals the number of x calls below, so keep both in step
        // when a key is added or removed.
        v_2 keysBuilder = new v_2(42);
        // Every key is paired with the same Boolean.TRUE value, so only the key strings differ
        // between entries.
        Boolean flag = Boolean.TRUE;
        keysBuilder.x("fa.g", flag);
        keysBuilder.x("Z9.e", flag);
        keysBuilder.x("aa.b", flag);
        keysBuilder.x("Na.h", flag);
        keysBuilder.x("cb.d", flag);
        keysBuilder.x("ga.e", flag);
        keysBuilder.x("Ga.i", flag);
        keysBuilder.x("Ha.g", flag);
        keysBuilder.x("ia.g", flag);
        keysBuilder.x("ha.d", flag);
        keysBuilder.x("Oa.g", flag);
        keysBuilder.x("ka.f", flag);
        keysBuilder.x("Ia.g", flag);
        keysBuilder.x("la.g", flag);
        keysBuilder.x("Pa.f", flag);
        keysBuilder.x("Ua.e", flag);
        keysBuilder.x("X9.e", flag);
        keysBuilder.x("ca.g", flag);
        keysBuilder.x("da.j", flag);
        keysBuilder.x("Qa.g", flag);
        keysBuilder.x("ea.k", flag);
        keysBuilder.x("Ra.h", flag);
        keysBuilder.x("oa.e", flag);
        keysBuilder.x("ra.i", flag);
        keysBuilder.x("na.g", flag);
        keysBuilder.x("Ya.e", flag);
        keysBuilder.x("Za.e", flag);
        keysBuilder.x("ab.f", flag);
        keysBuilder.x("bb.g", flag);
        keysBuilder.x("pa.j", flag);
        keysBuilder.x("Va.g", flag);
        keysBuilder.x("db.d", flag);
        keysBuilder.x("qa.g", flag);
        keysBuilder.x("eb.e", flag);
        keysBuilder.x("Sa.h", flag);
        keysBuilder.x("ta.j", flag);
        keysBuilder.x("sa.j", flag);
        keysBuilder.x("Ta.e", flag);
        keysBuilder.x("Wa.f", flag);
        keysBuilder.x("Y9.f", flag);
        keysBuilder.x("wa.b", flag);
        keysBuilder.x("Ja.h", flag);
        e0_2 keys = keysBuilder.e();
        q2.j_2 keyMap = new q2.j_2(keys, 1);
        ServiceComponentImpl componentImpl = this.componentImpl;
        SingletonComponentImpl singletonComponent = this.singletonComponent;
        // The builder receives the same two components this object was constructed with, copied
        // into locals first.
        ChildComponentBuilder builder = new ChildComponentBuilder(singletonComponent, componentImpl);
        return new Y3.c_2(keyMap, 20, builder);
    }
}
