/*
 * Builds one advertising slot inside article content, choosing between a Google Ad Manager banner
 * and a LanvaLor placement from the slot count and whether the app keys enable Google. createView
 * inflates the base frame and passes it to one of two builders, which clear it and put their ad
 * view in. Failures hide the slot: LanvaLor through setError, Google by collapsing the frame. The
 * count also sets the position tag sent with Google requests.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldedor.android.R;
import com.soldedor.android.ads.GoogleAdManager;
import com.soldedor.android.ads.LanvaLorAd;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.shortcodes.AbstractShortcode;
import com.soldedor.android.utils.StringUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lanvalor.sdk.YMException;
import com.lanvalor.sdk.YMPlacementView;

public class AdsShortcode extends AbstractShortcode<FrameLayout> {
    private static final String TAG = "AdsShortcode";
    private AppKeys appKeys;
    /**
     * Slot number that chooses the branch in createView and offsets the position tag; values other
     * than 1 and 2 share the default branch.
     */
    private int count;
    /**
     * LanvaLor view for this slot; stays null when Google serves the slot or no activity is live.
     */
    private YMPlacementView ymAdView;

    public AdsShortcode(Activity activity, AppKeys appKeys, int count) {
        super(activity, "Ads", null, null);
        this.appKeys = appKeys;
        this.count = count;
        this.viewId = R.layout.shortcode_frame;
    }

    @Override
    public FrameLayout createView(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout frame = super.createView(inflater, parent);
        // Null keys return the inflated frame with no ad.
        if (this.appKeys != null) {
            // With Google enabled every count gets the Google banner; count 1 with Google off gets
            // no ad at all.
            switch (this.count) {
                case 1:
                    if (this.appKeys == null || !this.appKeys.isGoogleEnabled()) {
                        // This replacement frame comes from the parent's context and receives no
                        // ad view, so the inflated frame is dropped.
                        frame = new FrameLayout(parent.getContext());
                        break;
                    }
                    frame = createGoogleAdView(frame);
                    break;
                // With Google disabled, the second slot uses the LanvaLor footer placement, and
                // every later slot uses the first in-content placement.
                case 2:
                    if (this.appKeys == null || !this.appKeys.isGoogleEnabled()) {
                        frame = createLanvaLorAdView(frame, this.appKeys.getLanvaLorInFooter());
                        break;
                    }
                    frame = createGoogleAdView(frame);
                    break;
                default:
                    if (this.appKeys == null || !this.appKeys.isGoogleEnabled()) {
                        frame = createLanvaLorAdView(frame, this.appKeys.getLanvaLorInContent1());
                        break;
                    }
                    frame = createGoogleAdView(frame);
                    break;
            }
        }
        // Applied on every path, including null keys, so accessibility services announce the slot
        // as an advertisement.
        frame.setContentDescription(inflater.getContext().getString(R.string.label_advertisement));
        return frame;
    }

    private FrameLayout createLanvaLorAdView(final FrameLayout frame, int placementId) {
        // With no live activity, no LanvaLor view is created and the frame is returned unchanged.
        if (!(this.activity == null || this.activity.get() == null)) {
            this.ymAdView = LanvaLorAd.getAd(this.activity.get(), placementId, new LanvaLorAd.YMPlacementErrorListener() {
                @Override
                public void adDisplayFailed(YMException e) {
                    AdsShortcode.this.setError();
                }

                @Override
                public void adDisplayed() {
                    Log.d("TAG", "GGOOO");
                }
            });
            // A null view from getAd is handled like a later display failure and hides the slot.
            if (this.ymAdView != null) {
                frame.removeAllViews();
                frame.addView(this.ymAdView);
            } else {
                setError();
            }
        }
        return frame;
    }

    private FrameLayout createGoogleAdView(final FrameLayout frame) {
        Authenticator authenticator = Authenticator.Companion.getInstance(this.activity.get(), AppPreferences.getInstance(this.activity.get()));
        final AdManagerAdView adView = new AdManagerAdView(this.activity.get());
        adView.setAdSizes(new AdSize(300, 250));
        // The Android Google key supplies the ad unit; it is passed as null when the keys or their
        // Android block are missing.
        adView.setAdUnitId(GoogleAdManager.buildAdUnit(false, (this.appKeys == null || this.appKeys.getAndroid() == null) ? null : this.appKeys.getAndroid().getGoogle()));
        // Targeting carries the authenticator's user id and unid, the Google object id, tags and
        // no-ad flag, an empty value and the position tag.
        AdManagerAdRequest adRequest = new GoogleAdManager.DisplayAdBuilder(authenticator.getUserId(), authenticator.getUnid(), this.appKeys.getGoogleObjectId(), this.appKeys.getGoogleTags(), StringUtils.EMPTY, getAdPositionTag(), this.appKeys.getGoogleNoad()).createPublisherAdRequest();
        adView.loadAd(adRequest);
        Log.d(TAG, "gam: " + adRequest.getCustomTargeting().toString());
        // Clearing happens before the load finishes, so the slot shows only the white background
        // until onAdLoaded adds the view.
        frame.removeAllViews();
        frame.setBackgroundResource(R.color.white);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad view joins the frame only after a successful load, and visibility is
                // restored in case a failure had set GONE.
                frame.addView(adView);
                // A failed load collapses the slot so it takes no space.
                frame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                frame.setVisibility(View.GONE);
                Log.e(AdsShortcode.TAG, "gam: onAdFailedToLoad error " + (loadAdError.getResponseInfo() != null ? loadAdError.getResponseInfo().getResponseId() : "Not available error message"));
            }
        });
        return frame;
    }

    private String getAdPositionTag() {
        // Example: count 1 gives incontent2, count 3 gives incontent4.
        return "incontent" + (this.count + 1);
    }

    private void setError() {
        hideView();
    }
}
