// Stand-in for the BlueKai data-collection SDK (com.bluekai.sdk.BlueKai), which no registry serves: keeps the
// opt-in and the values put, and posts nothing.
package com.bluekai.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.bluekai.sdk.listeners.DataPostedListener;

import java.util.HashMap;
import java.util.Map;

public class BlueKai {
    private final Map<String, String> params = new HashMap<>();
    private boolean optIn;

    private BlueKai() {
    }

    public static BlueKai getInstance(Activity activity, Context context, boolean devMode, boolean httpsEnabled,
                                      String siteId, String appVersion, DataPostedListener listener, Handler handler,
                                      boolean useWebView) {
        return new BlueKai();
    }

    public void setOptInPreference(boolean optIn) {
        this.optIn = optIn;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void resume() {
    }
}
