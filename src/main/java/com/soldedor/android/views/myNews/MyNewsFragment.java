/*
 * Switches the My News page between two child fragments in one content frame: a news list when the
 * Personalization profile exists and has favorites, and personalization settings otherwise.
 * checkProfile makes that choice and is rerun on resume, when the page becomes visible, when the
 * first profile arrives, when a child attaches and on tab reselect. showNews and
 * showPersonalization each create their child only when none is held, and clear the other
 * reference after replacing it. While settings are shown, toggling a category refreshes a message
 * whose button, once favorites exist, goes through MyNewsPresenter back to showNews.
 */
package com.soldedor.android.views.myNews;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldedor.android.R;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AbstractViewPagerFragment;
import com.soldedor.android.media.VideoPlayerEnabler;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.views.home.OnHomeInteractionListener;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;
import com.soldedor.android.views.myNewsList.MyNewsListFragment;
import com.soldedor.android.views.myNewsList.MyNewsListPresenter;
import com.soldedor.android.views.settings.personalization.PersonalizationAdapter;
import com.soldedor.android.views.settings.personalization.SettingsPersonalizationFragment;
import com.soldedor.android.views.settings.personalization.SettingsPersonalizationPresenter;

public class MyNewsFragment extends AbstractViewPagerFragment implements MyNewsContract.View, VideoPlayerEnabler, SettingsPersonalizationFragment.onSettingChangeListener {
    public final static String PATH_MY_NEWS = "my news";

    private static final String TAG = "MyNewsFragment";
    private static final int MAX_RETRIES = 2;
    private MyNewsListFragment listFragment;
    private SettingsPersonalizationFragment settingsFragment;
    private String userId = null;
    /**
     * Created lazily in onResume; MyNewsPresenter's constructor registers itself here through
     * setPresenter.
     */
    private MyNewsContract.Presenter presenter;

    // viewpager elements
    private LinearLayout contentMessage;
    private ImageView contentIcon;
    private TextView contentButton;
    private FrameLayout contentFrame;

    // video support
    private boolean videoEnabled = false;
    private AppKeys appKeys;

    private int retries = 0;

    /**
     * Creates a MyNewsFragment with the given listeners.
     */
    public static MyNewsFragment newInstance(OnHomeInteractionListener listener, LiveVideoInteractionListener liveVideoListener) {
        // The listeners are stored on the fragment and later handed on by showNews to the list
        // fragment it creates.
        MyNewsFragment fragment = new MyNewsFragment();
        fragment.setListener(listener);
        fragment.setLiveVideoListener(liveVideoListener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        personalization = com.soldedor.android.authentication.Personalization.getInstance(getContext());
        super.onCreate(savedInstanceState);
        this.userId = authenticator.getSWID();
        this.cacheKey = "MY_NEWS";
        // Each newly created fragment starts with nothing cached under the MY_NEWS key.
        dataCache.clearCacheData(cacheKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_mynews, container, false);

        contentMessage = (LinearLayout) rootView.findViewById(R.id.my_news_content_message);
        contentIcon = (ImageView) rootView.findViewById(R.id.my_news_about_icon);
        contentButton = (TextView) rootView.findViewById(R.id.my_news_about_button);
        contentFrame = (FrameLayout) rootView.findViewById(R.id.my_news_content_frame);

        // presenter.onShowNews calls back into showNews, which creates listFragment synchronously
        // when its commit succeeds, so by the null check the list normally exists and is marked
        // visible.
        contentButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onShowNews();
                    if(listFragment !=null) {
                        listFragment.setUserVisibleHint(true);
                    }
                }
            });


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Child fragment references are dropped along with the view, so once the view is rebuilt,
        // checkProfile creates and commits new children into the new content frame.
        contentMessage = null;
        contentIcon = null;
        contentButton = null;
        contentFrame = null;
        listFragment = null;
        settingsFragment = null;
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Kept across resumes; only the first resume creates it.
        if (presenter == null) {
            presenter = new MyNewsPresenter(this);
        }

        if(personalization==null) {
            personalization = com.soldedor.android.authentication.Personalization.getInstance(getContext());
        }
        // Rerun on each resume so that a change in favorites since the last check switches the
        // page between the list and the settings.
        checkProfile();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if(personalization==null) {
            personalization = com.soldedor.android.authentication.Personalization.getInstance(getContext());
        }

        // True when this page becomes the current one; the visible hint reaches the list only when
        // favorites exist.
        if (menuVisible) {
            checkProfile();
            if(listFragment != null) {
                if (personalization != null && personalization.hasFavorites()) {
                    try {
                        listFragment.setUserVisibleHint(menuVisible);
                    } catch (Exception e) {
                        Log.d(TAG, "empty fragment");
                    }
                }
            }
        } else {
            try {
                // With no list fragment this throws, and the catch only logs it.
                listFragment.setUserVisibleHint(menuVisible);
            }
            catch(Exception e) {
                Log.d(TAG, "empty fragment");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setOtvProfile(Profile myProfile) {
        // Only the first profile, when none was set before, triggers checkProfile; later profiles
        // are just handed to an existing settings fragment.
        boolean newProfile = getOtvProfile()==null;
        super.setOtvProfile(myProfile);
        if (settingsFragment != null) {
            settingsFragment.setProfile(myProfile);
        }
        if (newProfile) {
            checkProfile();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The choice between list and settings is rechecked each time a child fragment attaches.
        checkProfile();
    }

    @Override
    public void onTabReselect() {
        if (listFragment != null) {
            // The list handles the reselection first, then the list/settings choice is rerun.
            listFragment.onTabReselect();
        }
        checkProfile();
    }

    @Override
    public void setPresenter(MyNewsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPersonalization() {
        // The message is refreshed on every call, even when the settings fragment already exists
        // and nothing else changes.
        setPersonaliationMessage();
        if (this.settingsFragment == null) {

            // Built only when none is held; it reports category changes back through onChange.
            settingsFragment = SettingsPersonalizationFragment.newInstance(null);
            settingsFragment.setOnChangeListener(this);
            settingsFragment.setHeadingType(PersonalizationAdapter.TYPE_HEADLINE);

            // Passes on a profile that arrived before this settings fragment existed; later
            // profiles come through setOtvProfile.
            if (getOtvProfile() != null) {
                settingsFragment.setProfile(getOtvProfile());
            }
            SettingsPersonalizationPresenter settingsPresenter = new SettingsPersonalizationPresenter(settingsFragment);
             try {
                // commit() can throw IllegalStateException once state is saved; on any exception
                // here the new fragment is dropped so a later call tries again.
                getChildFragmentManager().beginTransaction()
                         .replace(R.id.my_news_content_frame, settingsFragment).commit();
             } catch(Exception e) {
                settingsFragment = null;
                return;
             }

            // After the switch the list reference is cleared, so a later showNews builds and
            // commits a new list.
            if (this.listFragment != null) {
                this.listFragment = null;
            }
        }

    }

    @Override
    public void showNews() {
        // Callers reach this only after onCreateView, when contentMessage has been set.
        contentMessage.setVisibility(View.GONE);
        // isAdded guards getChildFragmentManager, which needs an attached host; an existing list
        // is kept as it is.
        if (this.listFragment == null && this.isAdded()) {
            listFragment = MyNewsListFragment.newInstance(listener, liveVideoListener);
            // Carries over the video setting recorded earlier by setVideoManagerEnabled.
            listFragment.setVideoManagerEnabled(this.videoEnabled);

            MyNewsListPresenter presenter = new MyNewsListPresenter(listFragment);
            try {
                getChildFragmentManager().beginTransaction()
                         .replace(R.id.my_news_content_frame, listFragment).commit();
            } catch(Exception e) {
                // A failed commit drops the new list so the next call tries again.
                listFragment = null;
                return;
            }
            if (this.settingsFragment != null) {
                this.settingsFragment = null;
            }
        }
    }

    @Override
    public void onChange(Category category, boolean selected) {
        // Example: selecting the first favorite category makes hasFavorites true, so the icon
        // hides and the button appears; tapping the button switches to the news list.
        setPersonaliationMessage();
    }

    private void setPersonaliationMessage() {
        if (this.contentMessage != null) {
            this.contentMessage.setVisibility(View.VISIBLE);
        }

        // Without the icon and the button, e.g. after onDestroyView, only the message's visibility
        // is changed.
        if (this.contentIcon == null || this.contentButton == null) {
            return;
        }

        // personalization is assigned in onCreate, onResume and checkProfile before this runs.
        if (this.personalization.hasFavorites()) {
            this.contentIcon.setVisibility(View.GONE);
            this.contentButton.setVisibility(View.VISIBLE);
        } else {
            this.contentIcon.setVisibility(View.VISIBLE);
            this.contentButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the news list when the profile has favorites, otherwise the personalization settings.
     */
    private void checkProfile() {
        // Returns before onCreateView or after onDestroyView, when there is no content frame to
        // place a child in.
        if (!isAdded() || getView() == null) {
            return;
        }
        if(personalization==null) {
            personalization = com.soldedor.android.authentication.Personalization.getInstance(getContext());
        }

        // The news list needs both a profile and favorites; a profile without favorites still
        // shows the settings.
        if(personalization.getProfile()!=null && personalization.hasFavorites()) {
            showNews();
        } else {
            showPersonalization();
        }

    }

    @Override
    public void setVideoManagerEnabled(boolean enabled) {
        // Remembered so that a list fragment created later by showNews gets the same setting.
        this.videoEnabled = enabled;
        if(this.listFragment != null) {
            this.listFragment.setVideoManagerEnabled(enabled);
        }
    }
}
