package com.lanvalor.sdk.ymraid;

import com.lanvalor.sdk.YMLogger;

import org.json.JSONObject;

/**
 * Receives the commands an ad creative sends through YMRAIDParser.
 */
public interface YMRAIDListener {
    void onResize(int width, int height);

    void onAdLoaded();

    void onAdFailed(String reason);

    void onAdClicked();

    void onLogMessagedReceived(String message, YMLogger.LogLevel level);

    void onContextUpdate(JSONObject context);
}
