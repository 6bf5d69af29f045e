/*
 * Adds medium-rectangle banner ad views to post and weather lists and manages their lifecycle. The
 * add methods fill googleAdItemsList with one ad view per slot and hand the whole list to the
 * adapter. Only a few slots are actually requested, in a chain: each load result, success or
 * failure, triggers the slot six places further on. The list is shared with the lifecycle
 * callbacks, which resume, pause and destroy every ad view in it. The authenticator set in
 * onCreate is read when requests are built, so ads must be added after onCreate.
 */
package com.soldedor.android.common;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.ads.GoogleAdManager;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.StringUtils;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.postsCards.PostsAdapter;
import com.soldedor.android.views.weatherCards.WeatherAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AbcAdFragment extends Fragment {

    private static final String TAG = AbcAdFragment.class.getSimpleName();

    /**
     * Holds the created ad views by slot index. It is typed as Object, so loadBannerAd checks each
     * item's type before loading it.
     */
    protected List<Object> googleAdItemsList = new ArrayList<>();
    protected AppKeys appKeys;
    protected Authenticator authenticator;
    private String section = "";

    public AbcAdFragment() {
        this.appKeys = AbcApplication.getAdConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadBannerAd reads the user id and unid from this when it builds each ad request.
        authenticator = Authenticator.Companion.getInstance(getContext(), AppPreferences.getInstance(getContext()));
    }

    @Override
    public void onResume() {
        if (appKeys != null && appKeys.isGoogleEnabled()) {
            for (Object item : googleAdItemsList) {
                if (item instanceof AdManagerAdView) {
                    AdManagerAdView adView = (AdManagerAdView) item;
                    adView.resume();
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (appKeys != null && appKeys.isGoogleEnabled()) {
            for (Object item : googleAdItemsList) {
                if (item instanceof AdManagerAdView) {
                    AdManagerAdView adView = (AdManagerAdView) item;
                    adView.pause();
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The iterator removes each destroyed view, so the next add starts from an empty list
        // instead of shifting new views in front of dead ones.
        if (appKeys != null && appKeys.isGoogleEnabled()) {
            Iterator<Object> iterator = googleAdItemsList.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof AdManagerAdView) {
                    AdManagerAdView adView = (AdManagerAdView) item;
                    adView.destroy();
                    iterator.remove();
                }
            }
        }
        super.onDestroyView();
    }

    /**
     * Inserts at the given index, which shifts any items already at or after it one place to the
     * right.
     */
    private void createAd(int index) {
        AdManagerAdView adView = new AdManagerAdView(getActivity());
        adView.setAdSizes(new AdSize(AdSize.MEDIUM_RECTANGLE.getWidth(), AdSize.MEDIUM_RECTANGLE.getHeight()));
        String adUnit = GoogleAdManager.buildAdUnit(false, appKeys != null && appKeys.getAndroid() != null ? appKeys.getAndroid().getGoogle() : null);
        adView.setAdUnitId(adUnit);
        googleAdItemsList.add(index, adView);
    }

    protected void addWeatherBannerAds(ArrayList<Post> posts, WeatherAdapter adapter, String section) {
        // && binds tighter than ||, so this returns only when the keys exist with Google ads
        // disabled, or when posts is null. When appKeys is null the method continues.
        if (appKeys != null && !appKeys.isGoogleEnabled() || posts == null) return;

        this.section = section != null ? section : "";

        // The bound is <=, so this creates one more ad than there are posts. For example, 5 posts
        // give 6 views at indexes 0 to 5.
        for (int i = 0; i <= posts.size(); i++) {
            createAd(i);
        }
        loadBannerAds();

        if (adapter != null && googleAdItemsList.size() > 0) {
            adapter.addAds(googleAdItemsList);
        }
    }

    protected void addGooglePostBannerAds(ArrayList<Post> posts, PostsAdapter adapter, String section) {
        if (appKeys != null && !appKeys.isGoogleEnabled() || posts == null) return;

        this.section = section != null ? section : "";

        for (int i = 0; i <= posts.size(); i++) {
            createAd(i);
        }
        loadBannerAds();

        if (adapter != null && googleAdItemsList.size() > 0) {
            adapter.addAds(googleAdItemsList);
        }
    }

    /**
     * Picks the first slot of the chain: 4 when the section needs the offset, otherwise 3.
     */
    private void loadBannerAds() {
        if (Utils.checkGoogleAdOffset(section)) {
            loadBannerAd(4);
        } else {
            loadBannerAd(3);
        }
    }

    /**
     * Returns quietly past the end of the list, which ends the chain. Starting at 3 requests slots
     * 3, 9 and 15. Slot 21 would get a listener but no request, because it is over 16; starting at
     * 4 the requested slots are 4, 10 and 16.
     */
    private void loadBannerAd(final int index) {
        if (index >= googleAdItemsList.size()) return;

        Object item = googleAdItemsList.get(index);

        if (item instanceof AdManagerAdView) {
            AdManagerAdView adView = (AdManagerAdView) item;
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    checkMaxAdsAndLoadAd(index);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("MainActivity", "The previous banner ad failed to load. "
                            + "Attempting to"
                            + " load the next banner ad in the items list.");
                    checkMaxAdsAndLoadAd(index);
                }
            });

            // Slots over 16 get a listener but no request. A null appKeys also skips the request,
            // which stops the chain at this slot.
            if (index <= 16 && appKeys != null) {
                adView.loadAd(new GoogleAdManager.DisplayAdBuilder(authenticator.getUserId(), authenticator.getUnid(), "-1",
                        StringUtils.EMPTY, appKeys.getGooglePageSection(section), getPosition(index), appKeys.getGoogleNoad()).createPublisherAdRequest());
            }
        } else {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad"
                    + " ad.");
        }
    }

    /**
     * Success and failure both step six slots ahead, so one failed ad does not stop the later
     * ones.
     */
    private void checkMaxAdsAndLoadAd(int index) {
        if (index <= 16) {
            loadBannerAd(index + 6);
        }
    }

    /**
     * Maps a slot in the chain to its position string. Slots 9 and 10 give rectangle2, 15 and 16
     * give rectangle3, and every other slot, including the first (3 or 4), gives rectangle.
     */
    private String getPosition(int index) {
        String position;
        switch (index) {
            case 9:
            case 10:
                position = "rectangle2";
                break;

            case 15:
            case 16:
                position = "rectangle3";
                break;

            default:
                position = "rectangle";
                break;
        }
        return position;
    }
}
