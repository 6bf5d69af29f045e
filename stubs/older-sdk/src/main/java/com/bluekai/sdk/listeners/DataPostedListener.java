// Stand-in for BlueKai's post callback (com.bluekai.sdk.listeners.DataPostedListener).
package com.bluekai.sdk.listeners;

public interface DataPostedListener {
    void onDataPosted(boolean success, String message);
}
