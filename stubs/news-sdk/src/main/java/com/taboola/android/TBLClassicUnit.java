// Stand-in for the Taboola Android SDK (com.taboola.android, not served): TBLClassicUnit.
// No recommendation service is reached: fetchContent reports that nothing was received.
package com.taboola.android;

import android.content.Context;
import android.widget.FrameLayout;
import com.taboola.android.listeners.TBLClassicListener;
import java.util.HashMap;
import java.util.Map;

public class TBLClassicUnit extends FrameLayout {
    private final TBLClassicListener listener;
    private final Map<String, String> unitExtraProperties = new HashMap<>();
    private boolean interceptScroll = true;

    TBLClassicUnit(Context context, TBLClassicListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setUnitExtraProperties(Map<String, String> properties) {
        unitExtraProperties.putAll(properties);
    }

    public void setInterceptScroll(boolean interceptScroll) {
        this.interceptScroll = interceptScroll;
    }

    public void fetchContent() {
        post(() -> {
            if (listener != null) {
                listener.onAdReceiveFail("No items received");
            }
        });
    }
}
