// Stand-in for the Taboola Android SDK (com.taboola.android, not served): TBLClassicPage.
package com.taboola.android;

import android.content.Context;
import com.taboola.android.listeners.TBLClassicListener;

public final class TBLClassicPage {
    private final String pageUrl;
    private final String pageType;

    TBLClassicPage(String pageUrl, String pageType) {
        this.pageUrl = pageUrl;
        this.pageType = pageType;
    }

    /**
     * Drops placement, mode and type, which Taboola's unit uses.
     */
    public TBLClassicUnit build(Context context, String placement, String mode, int placementType,
            TBLClassicListener listener) {
        return new TBLClassicUnit(context, listener);
    }
}
