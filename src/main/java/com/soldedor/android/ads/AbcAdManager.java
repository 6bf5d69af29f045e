/*
 * Keeps the list positions that hold LanvaLor ads, converts between list positions and ad counts,
 * and inserts Google ad posts into a post list. fetchLanvaLorAds walks the config once, and
 * requestLanvaLorPosition records each position, notifies the listener and asks LanvaLorAd for a
 * view. A failed display or a missing view sends the position through removeLanvaLorAd, which
 * drops it from both the position list and the config. A CountingIdlingResource counts pending
 * requests for Espresso tests. The Google indices in addPostForAds and getAdPositionPlacement both
 * shift by one when Utils.checkGoogleAdOffset holds for the section.
 */
package com.soldedor.android.ads;

import android.view.Gravity;

import androidx.test.espresso.IdlingResource;
import androidx.test.espresso.idling.CountingIdlingResource;

import com.soldedor.android.R;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.Utils;
import com.lanvalor.sdk.YMException;
import com.lanvalor.sdk.YMPlacementView;

import java.util.ArrayList;

/**
 * Tracks which list positions hold LanvaLor ads and inserts Google ad posts at fixed positions.
 * Only the config constructor gives LanvaLor ads to fetch; the other two leave the config null.
 */
public class AbcAdManager {

    public static final String TAG = "AbcAdmanager";

    /**
     * Positions in the order they were requested; the list's size also picks the placement key for
     * the next request.
     */
    private ArrayList<Integer> lanvaLorPositions = new ArrayList<>();

    /**
     * Stays null unless the config constructor is used, and then fetchLanvaLorAds has nothing to
     * request.
     */
    private ArrayList<LanvaLorAdPosition> lanvaLorAdConfig = null;

    private String tag = "adman";

    /**
     * Set on the first fetchLanvaLorAds call, so later calls request nothing even if the config
     * changes.
     */
    private boolean hasFetchedAds = false;

    private CountingIdlingResource adIdlingResource;

    private boolean googleAdEnabled = false;
    private String section = "";

    public boolean isGoogleAdEnabled() {
        return googleAdEnabled;
    }

    /**
     * Matches the indices addPostForAds inserts at: 3, 9 and 15, or 4, 10 and 16 when the section
     * offset applies.
     */
    public boolean getAdPositionPlacement(int position) {
        if (Utils.checkGoogleAdOffset(section)) {
            return position == 4 || position == 10 || position == 16;
        } else {
            return position == 3 || position == 9 || position == 15;
        }
    }

    public AbcAdManager() {
        adIdlingResource = new CountingIdlingResource("AD_MANAGER");
    }

    public AbcAdManager(boolean googleAdEnabled, String section) {
        this.googleAdEnabled = googleAdEnabled;
        this.section = section;
        adIdlingResource = new CountingIdlingResource("AD_MANAGER");
    }

    public AbcAdManager(ArrayList<LanvaLorAdPosition> lanvaLorAdConfig) {
        this.lanvaLorAdConfig = lanvaLorAdConfig;
        adIdlingResource = new CountingIdlingResource("AD_MANAGER");
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Counts recorded positions strictly below position; with positions [2, 7], position 7 gives 1
     * and position 8 gives 2.
     */
    public int getAdsBeforePosition(int position) {
        int ads = 0;
        if (lanvaLorPositions != null) {
            final int POS_SIZE = lanvaLorPositions.size();
            for (int i = 0; i < POS_SIZE; i += 1) {
                if (lanvaLorPositions.get(i) < position) {
                    ads += 1;
                }
            }
        }
        return ads;
    }

    /**
     * Adds one when position itself holds an ad, so with positions [2, 7], position 7 gives 2.
     */
    public int getLanvaLorAdsUpToIncludingPosition(int position) {
        int ads = getAdsBeforePosition(position);
        if (shouldReturnLanvaLorAd(position)) {
            ads += 1;
        }
        return ads;
    }

    public int getLanvaLorAdCount() {
        int ads = 0;
        if (lanvaLorPositions != null) {
            ads += lanvaLorPositions.size();
        }
        return ads;
    }

    public boolean shouldReturnLanvaLorAd(int position) {
        return lanvaLorPositions != null && lanvaLorPositions.indexOf(position) != -1;
    }

    public interface OnAdapterInteraction {
        void onDatasetChanged();
    }

    public void fetchLanvaLorAds(OnAdapterInteraction listener) {
        if (!hasFetchedAds) {
            hasFetchedAds = true;
            if (lanvaLorAdConfig != null) {
                // The index advances only when the entry at i is still the one just requested.
                // requestLanvaLorPosition can remove that entry at once when no view is built, and
                // the next entry then shifts into slot i.
                for (int i = 0; i < lanvaLorAdConfig.size(); ) {
                    final LanvaLorAdPosition position = lanvaLorAdConfig.get(i);
                    requestLanvaLorPosition(position, listener);
                    if (i < lanvaLorAdConfig.size() && lanvaLorAdConfig.get(i) == position) {
                        i += 1;
                    }
                }
            }
        }
    }

    public ArrayList<LanvaLorAdPosition> getLanvaLorAdConfig() {
        return lanvaLorAdConfig;
    }

    public void removeLanvaLorAd(final int index, OnAdapterInteraction listener) {
        if (lanvaLorPositions != null) {

            final int POS_SIZE = lanvaLorPositions.size();
            for (int i = 0; i < POS_SIZE; i += 1) {
                // Only the first matching position is removed; the comparison unboxes the stored
                // Integer.
                if (i < lanvaLorPositions.size() && lanvaLorPositions.get(i) == index) {
                    lanvaLorPositions.remove(i);
                    break;
                }
            }

            final int CFG_SIZE = lanvaLorAdConfig.size();
            // Every config entry with this index is removed; stepping i back keeps the entry that
            // shifts into slot i from being skipped.
            for (int i = 0; i < CFG_SIZE; i += 1) {
                if (i < lanvaLorAdConfig.size()) {
                    final LanvaLorAdPosition position = lanvaLorAdConfig.get(i);
                    if (position.getIndex() == index) {
                        lanvaLorAdConfig.remove(position);
                        i -= 1;
                    }
                }
            }

            listener.onDatasetChanged();
        }
    }

    public IdlingResource getIdlingResource() {
        return adIdlingResource;
    }

    private void requestLanvaLorPosition(final LanvaLorAdPosition position, final OnAdapterInteraction listener) {
        final int index = position.getIndex();
        final AppKeys appKeys = position.getAppKeys();
        int placementId = -1;
        if (appKeys != null) {
            // The number of positions already recorded picks the key: the first request gets
            // in-content 1, the second in-content 2, and every later one the footer key. With no
            // AppKeys the id stays -1, and LanvaLorAd then uses its own id.
            int placementListSize = lanvaLorPositions.size();
            if (placementListSize == 0) {
                placementId = appKeys.getLanvaLorInContent1();
            } else if (placementListSize == 1) {
                placementId = appKeys.getLanvaLorInContent2();
            } else {
                placementId = appKeys.getLanvaLorInFooter();
            }
        }
        // The position is recorded and the adapter told before the view exists, so the slot is
        // reserved while the request is pending.
        lanvaLorPositions.add(index);

        listener.onDatasetChanged();
        // Marks a request as pending; the callbacks decrement only while the counter is above
        // zero, so it cannot go negative.
        adIdlingResource.increment();
        YMPlacementView ad = LanvaLorAd.getAd(position.getContext(), placementId, new LanvaLorAd.YMPlacementSuccessListener() {

            @Override
            public void adDisplayed() {
                if (!adIdlingResource.isIdleNow()) {
                    adIdlingResource.decrement();
                }
            }

            @Override
            public void adDisplayFailed(YMException e) {
                if (!adIdlingResource.isIdleNow()) {
                    adIdlingResource.decrement();
                }
                removeLanvaLorAd(index, listener);
            }
        });

        if (ad != null) {
            ad.setBackgroundResource(R.color.black);
            ad.setGravity(Gravity.CENTER);
            position.setAdView(ad);
        } else {
            // No view was built, so the reserved slot is released again.
            removeLanvaLorAd(index, listener);
        }
    }

    private String tag() {
        return TAG + ":" + this.tag;
    }

    /**
     * Adds a google ad post at three fixed positions of the list, if google ads are enabled.
     */
    public void addPostForAds(ArrayList<Post> postList) {
        if (isGoogleAdEnabled()) {
            Post gPost = new Post();
            gPost.setType("google_ad");
            int OFFSET = 0;
            if (Utils.checkGoogleAdOffset(section)) {
                OFFSET += 1;
            }
            // Each insert lengthens the list, so later indices and size checks count the earlier
            // google posts. For 20 posts without offset, inserts at 3, 9 and 15 give 23 items, and
            // all three are the same Post object.
            int googleAdPosition = 3 + OFFSET;
            if (postList.size() > googleAdPosition) {
                postList.add(googleAdPosition, gPost);
            }
            int adPostIndexTwo = 9 + OFFSET;
            if (postList.size() > adPostIndexTwo) {
                postList.add(adPostIndexTwo, gPost);
            }
            int adPostIndexThird = 15 + OFFSET;
            if (postList.size() > adPostIndexThird) {
                postList.add(adPostIndexThird, gPost);
            }
        }
    }

}
