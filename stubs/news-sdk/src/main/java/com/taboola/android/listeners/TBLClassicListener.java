// Stand-in for the Taboola Android SDK (com.taboola.android, not served): TBLClassicListener.
package com.taboola.android.listeners;

public class TBLClassicListener {
    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }
}
