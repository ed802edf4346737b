// Stand-in for Play's AppUpdateManagerFactory: there is no Play Store here, so the app gets the served library's
// FakeAppUpdateManager, one per process, which reports no update until it is told that one is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private static FakeAppUpdateManager store;

    public static synchronized FakeAppUpdateManager create(Context context) {
        if (store == null) store = new FakeAppUpdateManager(context.getApplicationContext());
        return store;
    }
}
