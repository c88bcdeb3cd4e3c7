// Stand-in for the AppLovin MAX SDK entry point: it initialises at once and records, per application, the ads shown.
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final Context context;
    private boolean initialized;
    /** Ad-unit ids of the full-screen ads shown in this application, in order (tests read it). */
    public final List<String> shownAdUnits = new ArrayList<>();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new AppLovinSdk(app);
        return instance;
    }

    public void setMediationProvider(String provider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context).initialized = true;
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration() {});
    }

    public boolean isInitialized() {
        return initialized;
    }
}
