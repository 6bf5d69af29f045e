package com.lanvalor.sdk;

import android.content.Context;

/**
 * Last start-up step: keeps the application context and marks the SDK initialized.
 */
class SdkBootstrap {
    static void init(Context context) {
        AppContextProvider.setContext(context);
        SdkState.setInitialized(true);
    }
}
