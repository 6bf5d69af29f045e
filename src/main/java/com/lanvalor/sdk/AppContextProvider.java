package com.lanvalor.sdk;

import android.content.Context;

/**
 * Holds the application context from start-up on, for placements whose own context is gone.
 */
class AppContextProvider {
    private static Context context;

    static void setContext(Context context) {
        AppContextProvider.context = context.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
