/*
 * Builds LanvaLor placement views and supplies listener bases with empty bodies for the callbacks
 * a caller does not need.
 */
package com.soldedor.android.ads;

import android.content.Context;

import com.soldedor.android.R;
import com.soldedor.android.utils.Utils;
import com.lanvalor.sdk.YMException;
import com.lanvalor.sdk.YMLogger;
import com.lanvalor.sdk.YMPlacementListener;
import com.lanvalor.sdk.YMPlacementView;

public class LanvaLorAd {

    public static final String TAG = AdConstants.AD_TAG + ":YM";

    private LanvaLorAd() {

    }

    public static YMPlacementView getAd(Context context, int placementIndex, YMPlacementListener listener) {
        // The id comes from resources. Outside release builds it is replaced by a test id and
        // logging turns verbose, and any placementIndex other than -1 replaces it again.
        String placementId = context.getString(R.string.lanvalor_placement_id);
        if(!Utils.isRelease()) {
            placementId = "YOUR_LANVALOR_TEST_PLACEMENT_ID";
            YMLogger.setLogLevel(YMLogger.LogLevel.Verbose);
        }
        if (placementIndex != -1) {
            placementId = String.valueOf(placementIndex);
        }
        YMPlacementView.Builder builder = new YMPlacementView.Builder(context).placementId(placementId);
        if (listener != null) {
            builder.listener(listener);
        }
        YMPlacementView placementView = null;
        // Any build exception is swallowed and null is returned, so callers must handle a null
        // view.
        try {
            placementView = builder.build();
        } catch (Exception ignored) {

        }
        return placementView;
    }

    /**
     * Leaves adDisplayFailed to subclasses, while YMPlacementSuccessListener leaves adDisplayed
     * instead.
     */
    public static abstract class YMPlacementErrorListener implements YMPlacementListener {

        @Override
        public void adDisplayed() {

        }

        @Override
        public void adClicked() {

        }

        @Override
        public void adLeavesApplication() {

        }
    }

    public static abstract class YMPlacementSuccessListener implements YMPlacementListener {

        @Override
        public void adDisplayFailed(YMException e) {

        }

        @Override
        public void adClicked() {

        }

        @Override
        public void adLeavesApplication() {

        }
    }

}
