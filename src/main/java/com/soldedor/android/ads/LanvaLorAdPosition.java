package com.soldedor.android.ads;

import android.content.Context;

import com.soldedor.android.models.advertising.AppKeys;
import com.lanvalor.sdk.YMPlacementView;

/**
 * The index is the list position the ad occupies, and removeLanvaLorAd matches entries by it.
 * adView stays null until a placement view is built.
 */
public class LanvaLorAdPosition {

    private Context context;
    private int index;
    private AppKeys appKeys;

    private YMPlacementView adView = null;

    public LanvaLorAdPosition(Context context, int index, AppKeys appKeys) {
        this.context = context;
        this.index = index;
        this.appKeys = appKeys;
    }

    public int getIndex() {
        return index;
    }

    public AppKeys getAppKeys() {
        return appKeys;
    }

    public Context getContext() {
        return context;
    }

    public YMPlacementView getAdView() {
        return adView;
    }

    public void setAdView(YMPlacementView adView) {
        this.adView = adView;
    }

}
