package com.soldedor.android.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Started when a list is pulled to refresh: tells the live video strips on screen to load the live
 * channels and the broadcast schedule again (a local broadcast, ACTION_LIVE_VIDEO_REFRESH).
 */
public class LiveVideoIntentService extends IntentService {
    public static final String ACTION_LIVE_VIDEO_REFRESH = "com.soldedor.android.ACTION_LIVE_VIDEO_REFRESH";

    public LiveVideoIntentService() {
        super(LiveVideoIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_LIVE_VIDEO_REFRESH));
    }
}
