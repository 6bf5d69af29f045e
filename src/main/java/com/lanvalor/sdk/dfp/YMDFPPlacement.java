/*
 * Acts as a Google Mobile Ads custom-event banner that forwards requests to this SDK's ad flow.
 * requestBannerAd keeps the context weakly and stores the mediation listener. It installs a
 * placement listener, splits the server parameter into ad unit and lf ids, copies any request
 * location to LocationHelper, and then starts an AdRequester for this controller. A loaded view
 * comes back through onAdLoaded, and failures go through notifyFailure, which maps SDK error codes
 * to mediation integers. The stored mediation listener is the state every callback path reads, so
 * none of them forward anything before a request.
 */
package com.lanvalor.sdk.dfp;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.lanvalor.sdk.AdRequester;
import com.lanvalor.sdk.LocationHelper;
import com.lanvalor.sdk.PlacementController;
import com.lanvalor.sdk.UniqueId;
import com.lanvalor.sdk.YMException;
import com.lanvalor.sdk.YMLogger;
import com.lanvalor.sdk.YMPlacementListener;

import java.lang.ref.WeakReference;

public class YMDFPPlacement extends PlacementController implements CustomEventBanner {

    private CustomEventBannerListener listener2;
    private String adUnitId;
    private String lfId;
    private static final String LOG_TAG = "YMDFPPlacement";

    /**
     * Each instance gets a fresh id from UniqueId.next(), which is handed to the
     * PlacementController constructor.
     */
    public YMDFPPlacement() {
        super(UniqueId.next());
    }

    @Override
    public void onAdLoaded(View view) {
        // Without a stored mediation listener, the loaded view is dropped after a warning instead
        // of being shown.
        if (listener2 == null) {
            YMLogger.w(LOG_TAG, "Ad loaded with no custom listener available");
            return;
        }
        listener2.onAdLoaded(view);
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener customEventBannerListener, String serverParameter, AdSize size, MediationAdRequest mediationAdRequest, Bundle bundle) {
        // The placement listener is replaced on every request and is set before the AdRequester
        // exists, so callbacks raised during this request reach the current mediation listener.
        initPlacementListener();
        contextRef = new WeakReference<Context>(context);
        listener2 = customEventBannerListener;
        // A malformed server parameter shows up as IndexOutOfBoundsException from
        // parseServerParameters. It is reported as INVALID_REQUEST, and no AdRequester is created.
        try {
            parseServerParameters(serverParameter);
            applyLocation(mediationAdRequest);
            new AdRequester(this, adUnitId, lfId).requestAd();
        } catch (IndexOutOfBoundsException e) {
            YMLogger.w(LOG_TAG, "AdRequested with invalid server Parameter");
            notifyFailure(YMException.ErrorCode.INVALID_REQUEST);
        }
    }

    private void initPlacementListener() {
        listener = new YMPlacementListener() {
            // Nothing is forwarded when the ad is displayed.
            @Override
            public void adDisplayed() {
            }

            @Override
            public void adDisplayFailed(YMException e) {
                // A display failure reaches mediation as a load failure, through the same
                // error-code mapping.
                notifyFailure(e.getErrorCode());
            }

            @Override
            public void adLeavesApplication() {
                if (listener2 != null) {
                    listener2.onAdLeftApplication();
                }
            }

            @Override
            public void adClicked() {
                if (listener2 != null) {
                    listener2.onAdClicked();
                }
            }
        };
    }

    private void applyLocation(MediationAdRequest mediationAdRequest) {
        // A request without a location leaves the value already held by LocationHelper unchanged.
        Location location = mediationAdRequest.getLocation();
        if (location == null) {
            return;
        }
        LocationHelper.setLocation(location);
    }

    /**
     * The parameter is split on underscores and the first part is ignored. For example, "x_123"
     * sets adUnitId to "123", and "x_123_456" also sets lfId to "456" when the third part is all
     * digits. With fewer than two or more than three parts, the request fails as an invalid
     * request.
     */
    private void parseServerParameters(String serverParameter) {

        String[] values = serverParameter.split("_");
        if (values.length < 2) {
            YMLogger.w(LOG_TAG, "Invalid server parameter provided");
            throw new IndexOutOfBoundsException("Invalid server parameter");
        }

        switch (values.length) {
            case 2:
                adUnitId = values[1];
                break;
            case 3:
                adUnitId = values[1];
                // For "x_123_abc" the ad unit is still "123", but the non-numeric part is only
                // logged, and lfId keeps whatever value it held before.
                if (values[2].matches("\\d+") && values[2] != null && values[2] != "") {
                    lfId = values[2];
                } else {
                    YMLogger.w(LOG_TAG, "Invalid lf-id provided. Lf id should be numeric and 19 characters long ");
                }
                break;
            default:
                YMLogger.i(LOG_TAG, "There are total of " + values.length + " server parameters");
                throw new IndexOutOfBoundsException("Invalid server parameter");
        }
    }

    private void notifyFailure(YMException.ErrorCode errorCode) {
        if (listener2 == null) {
            YMLogger.w(LOG_TAG, "");
            return;
        }

        // Error codes passed to the mediation listener: 0 = other, 1 = invalid request, 2 = network error
        int reason = 0;

        // Any other error code keeps reason 0. For example, NETWORK_ERROR becomes 2 and
        // INVALID_REQUEST becomes 1.
        switch (errorCode) {
            case INVALID_REQUEST:
                reason = 1;
                break;
            case NETWORK_ERROR:
                reason = 2;
                break;
        }

        listener2.onAdFailedToLoad(reason);
    }

    /**
     * The lifecycle callbacks do nothing for this placement.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
