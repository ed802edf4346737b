/*
 * Root component that keeps two modules and thirty providers, all created in the constructor and
 * never reassigned. ActivityComponentImpl, ServiceComponentImpl and AppComponent each hold a
 * reference to it. BaseApplication.onCreate casts its component manager's result to
 * PickingEndContinuation, which this class implements. Providers 0 to 24 come from
 * FileNames.create, and providers 25 to 29 from a SwitchingProvider wrapped by v9.a_2.a; in both
 * cases the component passes itself and the provider's own index.
 */
package app.di.factory;

import util.FileNames;

import app.main.listeners.PickerCallbacks;

public final class SingletonComponentImpl implements p9.a_2, s9.c_2, s9.h_2, u9.a_2, PickingEndContinuation {
    public final SingletonComponentImpl self;

    public final S6.e_2 appModule;

    public final PickerCallbacks contextModule;

    /**
     * The number in each field name is the index passed when that provider is created, so a
     * provider's index can be read from its name.
     */
    public final v9.b_2 provider0;
    public final v9.b_2 provider1;
    public final v9.b_2 provider2;
    public final v9.b_2 provider3;
    public final v9.b_2 provider4;
    public final v9.b_2 provider5;
    public final v9.b_2 provider6;
    public final v9.b_2 provider7;
    public final v9.b_2 provider8;
    public final v9.b_2 provider9;
    public final v9.b_2 provider10;
    public final v9.b_2 provider11;
    public final v9.b_2 provider12;
    public final v9.b_2 provider13;
    public final v9.b_2 provider14;
    public final v9.b_2 provider15;
    public final v9.b_2 provider16;
    public final v9.b_2 provider17;
    public final v9.b_2 provider18;
    public final v9.b_2 provider19;
    public final v9.b_2 provider20;
    public final v9.b_2 provider21;
    public final v9.b_2 provider22;
    public final v9.b_2 provider23;
    public final v9.b_2 provider24;
    public final v9.b_2 provider25;
    public final v9.b_2 provider26;
    public final v9.b_2 provider27;
    public final v9.b_2 provider28;
    public final v9.b_2 provider29;

    /**
     * Takes the context module first and the app module second, the reverse of the order in which
     * the fields are declared.
     */
    public SingletonComponentImpl(PickerCallbacks contextModuleParam,
        S6.e_2 appModuleParam) {
        this.self = this;
        this.appModule = appModuleParam;
        this.contextModule = contextModuleParam;
        // Both module fields are assigned above before any provider is made, so a provider that
        // reads them through this finds them already set.
        this.provider0 = FileNames.create(this, 0);
        this.provider1 = FileNames.create(this, 1);
        this.provider2 = FileNames.create(this, 2);
        this.provider3 = FileNames.create(this, 3);
        this.provider4 = FileNames.create(this, 4);
        this.provider5 = FileNames.create(this, 5);
        this.provider6 = FileNames.create(this, 6);
        this.provider7 = FileNames.create(this, 7);
        this.provider8 = FileNames.create(this, 8);
        this.provider9 = FileNames.create(this, 9);
        this.provider10 = FileNames.create(this, 10);
        this.provider11 = FileNames.create(this, 11);
        this.provider12 = FileNames.create(this, 12);
        this.provider13 = FileNames.create(this, 13);
        this.provider14 = FileNames.create(this, 14);
        this.provider15 = FileNames.create(this, 15);
        this.provider16 = FileNames.create(this, 16);
        this.provider17 = FileNames.create(this, 17);
        this.provider18 = FileNames.create(this, 18);
        this.provider19 = FileNames.create(this, 19);
        this.provider20 = FileNames.create(this, 20);
        this.provider21 = FileNames.create(this, 21);
        this.provider22 = FileNames.create(this, 22);
        this.provider23 = FileNames.create(this, 23);
        this.provider24 = FileNames.create(this, 24);
        // The remaining providers are wrapped so their value is created only once
        this.provider25 = v9.a_2.a(new SwitchingProvider(this, 25, 0));
        // All five SwitchingProvider instances get 0 as their third argument and differ only in
        // index.
        this.provider26 = v9.a_2.a(new SwitchingProvider(this, 26, 0));
        this.provider27 = v9.a_2.a(new SwitchingProvider(this, 27, 0));
        this.provider28 = v9.a_2.a(new SwitchingProvider(this, 28, 0));
        this.provider29 = v9.a_2.a(new SwitchingProvider(this, 29, 0));
    }
}
