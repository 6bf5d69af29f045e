/*
 * Builds the fragment for each home tab on demand, pairs it with its presenter and caches it by
 * position until the pager destroys that page. Position 1 is My News, 2 is Explore, 3 is Weather,
 * 4 is Settings, and 0 or any other index is Top News. The cached array is shared state read by
 * getItem, the video toggling, profile updates and destroyItem. A stored profile is applied every
 * time a page is returned. Saved fragment states are dropped from the pager's state, so pages come
 * back without their saved state.
 */
package com.soldedor.android.views.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AbstractViewPagerFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.media.VideoPlayerEnabler;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.views.explore.ExploreContract;
import com.soldedor.android.views.explore.ExploreFragment;
import com.soldedor.android.views.explore.ExplorePresenter;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.soldedor.android.views.myNews.MyNewsContract;
import com.soldedor.android.views.myNews.MyNewsFragment;
import com.soldedor.android.views.myNews.MyNewsPresenter;
import com.soldedor.android.views.settings.SettingsContract;
import com.soldedor.android.views.settings.SettingsFragment;
import com.soldedor.android.views.settings.SettingsPresenter;
import com.soldedor.android.views.topNews.TopNewsContract;
import com.soldedor.android.views.topNews.TopNewsFragment;
import com.soldedor.android.views.topNews.TopNewsPresenter;
import com.soldedor.android.views.weather.WeatherContract;
import com.soldedor.android.views.weather.WeatherFragment;
import com.soldedor.android.views.weather.WeatherPresenter;

/**
 * Creates and caches the fragments of the home tabs.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final OnHomeInteractionListener listener;
    private final LiveVideoInteractionListener liveVideoListener;
    /**
     * Fixed at construction, this is both the page count reported to the pager and the size of the
     * cache array.
     */
    private final int pageCount;
    /**
     * One slot per tab; a null slot means the page is not cached and getItem must build it.
     */
    private AbstractViewPagerFragment[] fragmentList;
    /**
     * Null until a profile is known; while null, getItem leaves the fragment's profile untouched.
     */
    private Profile profile;

    public HomePagerAdapter(Context context, FragmentManager fragmentManager,
                     OnHomeInteractionListener listener, LiveVideoInteractionListener liveVideoListener,
                     int numberOfTabs, Profile profile) {
        super(fragmentManager);
        this.context = context;
        this.listener = listener;
        this.liveVideoListener = liveVideoListener;
        pageCount = numberOfTabs;
        this.profile = profile;
        fragmentList = new AbstractViewPagerFragment[numberOfTabs];
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses a cached fragment when the slot exists and is filled.
        AbstractViewPagerFragment f = fragmentList.length > position ? fragmentList[position] : null;
        if (f == null) {
            // Each presenter is created with its fragment as view and is not kept here; only the
            // fragment is cached.
            switch (position) {
                case 1:
                    f = MyNewsFragment.newInstance(listener, liveVideoListener);
                    new MyNewsPresenter((MyNewsContract.View) f);
                    break;
                case 2:
                    f = ExploreFragment.newInstance(listener, liveVideoListener);
                    new ExplorePresenter((ExploreContract.View) f);
                    break;
                case 3:
                    f = WeatherFragment.newInstance(listener, liveVideoListener);
                    new WeatherPresenter((WeatherContract.View) f);
                    break;
                case 4:
                    f = SettingsFragment.newInstance(listener, liveVideoListener);
                    // The Settings presenter also needs the shared preferences, authenticator and
                    // analytics helper, all fetched for the current context.
                    AppPreferences preferences = AppPreferences.getInstance(context);
                    Authenticator authenticator
                            = Authenticator.Companion.getInstance(context, preferences);
                    AdobeAnalyticsHelper analyticsHelper = AdobeAnalyticsHelper.getInstance(context);
                    new SettingsPresenter(
                            (SettingsContract.View) f,
                            authenticator,
                            preferences,
                            analyticsHelper
                    );
                    break;
                default:
                    f = TopNewsFragment.newInstance(listener, liveVideoListener);
                    new TopNewsPresenter((TopNewsContract.View) f);
            }
            // Caching here lets reselectItem, releaseVideoOnFragmentsExcept and setOtvProfile
            // reach this fragment later.
            fragmentList[position] = f;
        } else {
            // A reused fragment gets the listeners again, so it always holds the ones this adapter
            // was built with.
            f.setListener(listener);
            f.setLiveVideoListener(liveVideoListener);
        }

        // Applied on both new and reused pages, so a page built after setOtvProfile still gets the
        // latest profile.
        if (profile != null) {
            f.setOtvProfile(profile);
        }

        return f;
    }

    public void reselectItem(int position) {
        // Goes through getItem, so an uncached position builds a new fragment first and then
        // receives the reselect.
        AbstractViewPagerFragment item = (AbstractViewPagerFragment) getItem(position);
        if (item != null) {
            item.onTabReselect();
        }
    }

    /**
     * Only cached fragments that implement VideoPlayerEnabler are touched. With index 2, cached
     * players at 0, 1, 3 and 4 are disabled and the one at 2 is enabled.
     */
    public void releaseVideoOnFragmentsExcept(int index) {
        for (int i = 0; i < fragmentList.length; i++) {
            if (fragmentList[i] != null && fragmentList[i] instanceof VideoPlayerEnabler) {
                if (i != index) {
                    ((VideoPlayerEnabler) fragmentList[i]).setVideoManagerEnabled(false);
                } else {
                    // Revert the DISABLED and make it ENABLED for the current fragment
                    ((VideoPlayerEnabler) fragmentList[i]).setVideoManagerEnabled(true);
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Clearing the slot makes the next getItem for this position build a new fragment and
        // presenter.
        fragmentList[position] = null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Only fragments currently added receive the profile. The profile is also stored, and getItem
     * applies it to pages built or reused later.
     */
    public void setOtvProfile(Profile profile) {
        this.profile = profile;
        if (fragmentList != null) {
            for (int fragmentIndex = 0, fragmentListLength = fragmentList.length; fragmentIndex < fragmentListLength; fragmentIndex++) {
                if (fragmentList[fragmentIndex] != null && fragmentList[fragmentIndex].isAdded()) {
                    try {
                        fragmentList[fragmentIndex].setOtvProfile(profile);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    public void deleteAll() {
        // Replaces the cache with an empty array of the same size. Fragments already created are
        // forgotten, and each page is rebuilt on its next getItem.
        fragmentList = null;
        fragmentList = new AbstractViewPagerFragment[pageCount];
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            // Nulling the states array keeps the pager from restoring saved fragment states, so
            // the rebuilt tabs start without them.
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }
}
