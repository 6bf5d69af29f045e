/*
 * Stand-in for the Nielsen App SDK's AppSdk (com.nielsen.app.sdk), which no registry serves: only
 * the members the app's mParticle Nielsen kit calls. It measures nothing and sends nothing.
 */
package com.nielsen.app.sdk;

import android.content.Context;

import org.json.JSONObject;

public class AppSdk {
    public AppSdk(Context context, JSONObject appInfo, IAppNotifier notifier) {}

    public void play(JSONObject channelInfo) {}

    public void loadMetadata(JSONObject metadata) {}

    public void setPlayheadPosition(long playheadPosition) {}

    public void sendID3(String payload) {}

    public void stop() {}

    public void end() {}

    public void close() {}

    public void appInForeground(Context context) {}

    public void appInBackground(Context context) {}
}
