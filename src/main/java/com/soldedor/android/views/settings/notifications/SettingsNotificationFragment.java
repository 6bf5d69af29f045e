/*
 * Renders the notification settings screen: one card per followed topic or location that has a
 * matching alert category, a separate breaking-news card, and an error card when loading fails or
 * system notifications are off. On resume it creates the presenter, which loads or registers a
 * profile and hands it back through setProfile, both directly and through a local broadcast that
 * this fragment listens for between onResume and onPause. Each switch subscribes or unsubscribes
 * through the presenter and shows a spinner until the callback returns. The toolbar switch stores
 * the global enable flag in AppPreferences and rebuilds the list so every switch's enabled state
 * follows it.
 */
package com.soldedor.android.views.settings.notifications;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldedor.android.R;
import com.soldedor.android.animation.FadeOutElementAnimation;
import com.soldedor.android.animation.SimpleAnimationCallback;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Preferences;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.settings.subpages.AbstractSettingsFragment;
import com.soldedor.android.views.settings.subpages.SettingsToolbarSwitchHandler;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SettingsNotificationFragment extends AbstractSettingsFragment implements SettingsNotificationContract.View, SettingsToolbarSwitchHandler{

  /**
   * Compared case-insensitively with a category's short text ID; BREAKING_NEWS_TITLE is compared
   * with its display name.
   */
  public static final String BREAKING_NEWS_ID = "breaking";
  public static final String BREAKING_NEWS_TITLE = "breaking news";
  public static final String PATH_MANAGE_NOTIFICATION = "manage notifications";
  /**
   * Number of fixed children at the top of settingsList that clearSwitches keeps; the layout must
   * hold exactly these before any generated cards.
   */
  public static final int DEFAULT_SETTINGS_VIEWS = 2;

  private SettingsNotificationContract.Presenter presenter;

  private AppPreferences prefs;

  /**
   * Last profile handed in by the presenter or the broadcast; null until the first response and
   * after a failed load.
   */
  private Profile profile;

  private LinearLayout settingsList;
  private ScrollChildSwipeRefreshLayout swipeRefreshLayout;
  private CardView errorCard;
  private TextView errorMessage;
  private TextView disabledMessage;
  private CardView manageCard;
  private CardView breakingNewsCard;
  private TextView addManageTopicsLink;
  private NestedScrollView notificationScroll;

  // Set once a profile request has returned (successfully or not)
  private boolean hasReturned = false;

  public static SettingsNotificationFragment newInstance(OnFragmentActivityInteractionListener listener) {
    SettingsNotificationFragment settingsNotFrag = new SettingsNotificationFragment();
    // The listener is set on the instance rather than passed through arguments, so a fragment
    // recreated by the system starts without it.
    settingsNotFrag.listener = listener;
    return settingsNotFrag;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Get prefs
    prefs = AppPreferences.getInstance(getContext());
    // prefs is set before super.onCreate so it is available to anything that runs from the base
    // class.
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // onSwitchChange re-fetches prefs when it finds this null, so a toggle after destruction still
    // saves.
    prefs = null;
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_settings_notification, container, false);
    initUIElements();
    initSwipeToRefresh();
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // The click lambda captures the presenter through this fragment, so it is detached before the
    // view references are dropped.
    if (addManageTopicsLink != null) {
      addManageTopicsLink.setOnClickListener(null);
    }
    settingsList = null;
    swipeRefreshLayout = null;
    errorCard = null;
    errorMessage = null;
    disabledMessage = null;
    manageCard = null;
    breakingNewsCard = null;
    addManageTopicsLink = null;
    notificationScroll = null;
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Create Presenter
    if (presenter == null) {
      // The presenter's constructor calls setPresenter(this), which also assigns this field; it is
      // kept across pause and resume.
      presenter = new SettingsNotificationPresenter(this);
    }
    showUI();
    // start() runs on a later main-thread message, after onResume and showUI finish, so the first
    // fetch never runs against a half-resumed fragment.
    new Handler().post(() -> {
      // Start presenter
      presenter.start();
    });

    // Paired with stopRegistrationListener in onPause, so profile broadcasts are only handled
    // while the fragment is resumed.
    startRegistrationListener();
  }

  @Override
  public void onPause() {
    super.onPause();
    stopRegistrationListener();
  }

  @Override
  public void setPresenter(SettingsNotificationContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setProfile(Profile profile) {
    setProfile(profile, true);
  }

  @Override
  public void setProfile(Profile profile, boolean showSettings) {
    this.profile = profile;
    hasReturned = true;
    // The presenter passes false after a subscribe or unsubscribe refresh, so the stored profile
    // is updated without rebuilding the cards whose switches are still showing a spinner.
    if (showSettings) {
      showSettingsList();
      if (profile == null) {
        // With profile null and hasReturned already true, showErrorCard picks the load-error
        // message.
        showErrorCard();
      } else {
        showUI();
      }
    }
  }

  @Override
  public void onProfileError() {
    hasReturned = true;
    showErrorCard();
    View parentLayout = rootView;
    Snackbar mError = Snackbar.make(parentLayout, R.string.error_loading, Snackbar.LENGTH_INDEFINITE);
    // The snackbar stays until dismissed or retried; retry reruns the whole fetch, including the
    // registration branch.
    mError.setAction(R.string.label_retry, v -> presenter.fetch());
    mError.show();
  }

  @Override
  public void setLoadingIndicator(boolean loading) {
    // Returns before a view exists, so calls from a presenter callback after onDestroyView are
    // ignored.
    if (getView() == null || Utils.isTest()) {
      return;
    }
    final SwipeRefreshLayout srl =
            (SwipeRefreshLayout) getView().findViewById(R.id.notification_refresh);
    // Make sure setRefreshing() is called after the layout is done with everything else.
    srl.post(() -> srl.setRefreshing(loading));
  }

  @Override
  public void hideAppSettingsLink() {
    TextView appSettings = (TextView) rootView.findViewById(R.id.notification_disabled_appsettings_link);
    FadeOutElementAnimation fadeOutAnimation =
            new FadeOutElementAnimation(appSettings);
    fadeOutAnimation.setAnimationListener(new SimpleAnimationCallback(() -> appSettings.setVisibility(View.GONE)));
    appSettings.startAnimation(fadeOutAnimation);
  }

  /**
   * Parse the list of personalization topics/locations into a single list (locations first, then topics).
   * The breaking news category is bound to its own card, which is hidden if the option is missing.
   * Creates a view for each remaining topic/location in the list and attaches it to
   * the Notifications Settings list. Locations and topics are each ordered by getDisplayName(),
   * ascending. If notifications are disabled, topic/location will be
   * disabled accordingly.
   */
  @Override
  public void showSettingsList() {
    // Cards from a previous call are removed first, so each call rebuilds the list from the
    // current profile and prefs.
    clearSwitches();

    boolean enabled = prefs.getNotificationsEnabled();

    // Hidden until the fade-in at the end; on the early returns below the list stays fully
    // transparent.
    settingsList.setAlpha(0);

    if (profile == null) {
      return;
    }

    Preferences np = profile.getNewsPreferences();
    Preferences ap = profile.getAlertPreferences();

    if (np == null || ap == null) {
      return;
    }

    Comparator<Category> nameComparator = new Comparator<Category>() {
      @Override
      public int compare(Category o1, Category o2) {
        return o1.getDisplayName().compareTo(o2.getDisplayName());
      }
    };

    ArrayList<Category> topics = np.getTopics();
    ArrayList<Category> locations = np.getLocations();

    // Sorted in place by display name, ascending; for example locations Ohio, Austin and topics
    // Sports, Arts give Austin, Ohio, Arts, Sports.
    Collections.sort(topics, nameComparator);
    Collections.sort(locations, nameComparator);

    ArrayList<Category> notListPersonalization = new ArrayList<>(locations);
    notListPersonalization.addAll(topics);

    ArrayList<Category> topicsA = ap.getTopics();
    ArrayList<Category> locationsA = ap.getLocations();

    Collections.sort(topicsA, nameComparator);
    Collections.sort(locationsA, nameComparator);

    // Built in the same order as notListPersonalization, so lookups and the breaking-news search
    // see locations before topics.
    ArrayList<Category> notListAlert = new ArrayList<>(locationsA);
    notListAlert.addAll(topicsA);

    Category breakingNews = null;
    Category currentTopic;
    String itemName;
    String itemId;

    // Stops at the first alert category whose short ID is "breaking" or whose display name is
    // "breaking news", ignoring case; later matches are not used.
    int count = notListAlert.size();
    for (int i = 0; i < count; i++) {
      currentTopic = notListAlert.get(i);
      if (currentTopic == null) {
        continue;
      }
      itemName = currentTopic.getDisplayName();
      itemId = currentTopic.getShortTextID();
      if (BREAKING_NEWS_ID.equalsIgnoreCase(itemId) || BREAKING_NEWS_TITLE.equalsIgnoreCase(itemName)) {
        breakingNews = currentTopic;
        break;
      }
    }

    if (breakingNews != null) {
      breakingNewsCard.setVisibility(View.VISIBLE);
      bindSetting(breakingNews, breakingNewsCard, enabled);
    } else {
      breakingNewsCard.setVisibility(View.GONE);
    }

    // Only followed news categories get a card, and the card is bound to the matching alert
    // category, whose status drives the switch.
    LayoutInflater inflater = LayoutInflater.from(getContext());

    ArrayList<String> IDs = new ArrayList<>();

    CardView alertSetting;
    count = notListPersonalization.size();
    for (int i = 0; i < count; i++) {
      currentTopic = notListPersonalization.get(i);
      Category alertCard = getAlertCategoryFromNewsCategory(currentTopic, notListAlert);
      // Skips news entries that are null, have no alert counterpart, map to an alert already added
      // (checked by getId, so duplicates by short ID and by ID both collapse) or are not followed.
      if (currentTopic == null || alertCard == null || IDs.indexOf(alertCard.getId()) != -1 || !currentTopic.getStatus()) {
        continue;
      }
      // The short ID here cannot be null, since getAlertCategoryFromNewsCategory only matches
      // non-null IDs; breaking news is left out because it has its own card.
      if (!alertCard.getShortTextID().equalsIgnoreCase(BREAKING_NEWS_ID)) {
        alertSetting = (CardView) inflater.inflate(
                R.layout.item_notification_setting,
                settingsList,
                false);
        bindSetting(alertCard, alertSetting, enabled);
        // A category with subcategories gets one nested row per subcategory in place of its own
        // switch.
        if (alertCard.getSubCategories() != null && alertCard.getSubCategories().size() > 0) {
          bindSubcategories(alertCard.getSubCategories(), alertSetting, enabled);
        }
        settingsList.addView(alertSetting);
        IDs.add(alertCard.getId());
      }
    }

    // Fades the rebuilt list in over 222 ms after a 111 ms delay.
    settingsList
            .animate()
            .setStartDelay(111L)
            .alpha(1)
            .setDuration(222L)
            .start();

  }

  /**
   * Take user to the personalization activity in order to manage their preferences
   */
  @Override
  public void goToPersonalizationPage() {
    Navigator.settingsPage(getActivity(), "com.soldedor.android.PAGE_PERSONALIZATION");
  }

  @Override
  public void onSwitchChange(boolean isChecked) {
    // Analytics is tracked only when the inherited authenticator is set, the same check used by
    // the per-category switches.
    if (authenticator != null) {
      String action = isChecked ? "enable notifications" : "disable notifications";
      analyticsHelper.trackAppInFoAction(action);
    }
    if (prefs == null) {
      prefs = AppPreferences.getInstance(getContext());
    }
    prefs.setNotificationsEnabled(isChecked);
    // The list is rebuilt only once the view exists, so each switch's enabled state follows the
    // new flag.
    if (rootView != null) {
      showSettingsList();
    }
  }

  /**
   * Attempts to find the alert/notification [category] that
   * matches the user's personalization choice
   */
  private Category getAlertCategoryFromNewsCategory(Category personalized, ArrayList<Category> alerts) {
    // Matches by short text ID, case-insensitively, and returns the first hit; null input, a null
    // or empty ID, or no match all return null.
    if (personalized == null || alerts == null) {
      return null;
    }

    String desiredId = personalized.getShortTextID();
    String currentId;

    if (desiredId == null || desiredId.isEmpty()) {
      return null;
    }

    int size = alerts.size();
    Category current;
    for (int i = 0; i < size; i++) {
      current = alerts.get(i);
      if (current == null ) {
        continue;
      }

      currentId = current.getShortTextID();

      if (desiredId.equalsIgnoreCase(currentId)) {
        return current;
      }
    }

    return null;
  }

  /**
   * Remove all channel switches from the settings list layout.
   * Only Notification Settings and Manage/Add Topics & Locations should remain.
   */
  private void clearSwitches() {
    // Removes from the end until only the fixed children remain; with 5 children it removes
    // indices 4, 3 and 2.
    while (settingsList.getChildCount() > DEFAULT_SETTINGS_VIEWS) {
      settingsList.removeViewAt(settingsList.getChildCount() - 1);
    }
  }

  /**
   * Display the error card, hiding the settings list and the manage card.
   * Only show appropriate error/disabled message.
   */
  private void showErrorCard() {
    // Hide settings list
    settingsList.setVisibility(View.GONE);
    manageCard.setVisibility(View.GONE);
    errorCard.setVisibility(View.VISIBLE);

    TextView appSettingsLink = (TextView) rootView.findViewById(R.id.notification_disabled_appsettings_link);

    // Load-error mode needs both a finished request and no profile; any other call means system
    // notifications are off.
    if (profile == null && hasReturned) {
      errorMessage.setVisibility(View.VISIBLE);
      appSettingsLink.setVisibility(View.GONE);
      disabledMessage.setVisibility(View.GONE);
    } else {
      errorMessage.setVisibility(View.GONE);
      disabledMessage.setVisibility(View.VISIBLE);


      // The link to the system app settings appears only while notifications are blocked for the
      // app.
      if (presenter.appNotificationsEnabled()) {
        appSettingsLink.setVisibility(View.GONE);
      } else {
        appSettingsLink.setVisibility(View.VISIBLE);
        // Resets the alpha that hideAppSettingsLink's fade may have left, so a reshown link is
        // visible.
        appSettingsLink.setAlpha(1);
        appSettingsLink.setOnClickListener(view -> {
          presenter.onOpenAppSettings();
        });
      }
    }
  }

  /**
   * Called when resuming fragment/activity
   * to ensure error cases are displayed
   */
  private void showUI() {
    // Chooses between the error card and the settings from the system-level notification
    // permission, not from the in-app flag.
    if (presenter != null) {
      if (!presenter.appNotificationsEnabled()) {
        showErrorCard();
      } else {
        showSettings();
      }
    }
  }

  private void showSettings() {
    errorCard.setVisibility(View.GONE);
    settingsList.setVisibility(View.VISIBLE);
    manageCard.setVisibility(View.VISIBLE);
  }

  private void initUIElements() {
    settingsList = (LinearLayout) rootView.findViewById(R.id.notification_settings_list);
    swipeRefreshLayout = rootView.findViewById(R.id.notification_refresh);
    errorCard = rootView.findViewById(R.id.notification_disabled);
    errorMessage = rootView.findViewById(R.id.notification_error);
    disabledMessage = rootView.findViewById(R.id.notification_disabled_message);
    manageCard = rootView.findViewById(R.id.notification_add_manage);
    breakingNewsCard = rootView.findViewById(R.id.notification_setting_breaking_news);
    addManageTopicsLink = rootView.findViewById(R.id.add_manage_topics_link);
    notificationScroll = rootView.findViewById(R.id.notification_scroll);

    // The presenter is only created in onResume, so this listener relies on a click arriving after
    // resume.
    addManageTopicsLink.setOnClickListener(view -> {
      presenter.onManageTopicsClick();
    });
  }

  private void initSwipeToRefresh() {
    // A pull-to-refresh repeats the presenter's full fetch.
    swipeRefreshLayout.setOnRefreshListener(() -> {
      presenter.fetch();
    });
    swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(getActivity(), R.color.colorAccent),
            ContextCompat.getColor(getActivity(), R.color.colorAccentMed),
            ContextCompat.getColor(getActivity(), R.color.colorAccentDark)
    );

    // Tells the custom refresh layout which child's scroll position decides whether a pull starts
    // a refresh.
    swipeRefreshLayout.setScrollUpChild(notificationScroll);
  }

  /**
   * Works for both the top-level card and the nested row layout; each must contain the name,
   * switch and progress views looked up here.
   */
  private void bindSetting(Category category, final ViewGroup parent, boolean enabled) {
    final TextView name = (TextView) parent.findViewById(R.id.notification_setting_name);
    final SwitchCompat swChk = (SwitchCompat) parent.findViewById(R.id.notification_setting_switch);
    final ProgressBar progress = (ProgressBar) parent.findViewById(R.id.notification_setting_loading);
    name.setText(category.getDisplayName());
    // Any earlier listener is cleared and the new one is attached below, after setChecked, so
    // setting the initial state here does not subscribe or unsubscribe.
    swChk.setOnCheckedChangeListener(null);
    swChk.setChecked(category.getStatus());
    // Disabled switches keep showing the subscription state but cannot be toggled while the in-app
    // flag is off.
    swChk.setEnabled(enabled);
    // Run on both success and error; it swaps the spinner back for the switch, posting to the main
    // thread and skipping the work once the fragment has lost its activity.
    SubscribeCallback subscribeCallback = new SubscribeCallback(() -> {
      new Handler().post(() -> {
        Activity activity = getActivity();
        if (activity != null) {
          activity.runOnUiThread(() -> {
            swChk.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
          });
        }
      });
    });
    // Hides the switch behind a spinner for the duration of the request, so it cannot be toggled
    // again until the callback runs.
    swChk.setOnCheckedChangeListener((v, et) -> {
      swChk.setVisibility(View.GONE);
      progress.setVisibility(View.VISIBLE);
      if (et) {
        String status = "on" ;
        if (authenticator != null) {
          analyticsHelper.trackManageNotificationAction(category.getDisplayName(), status);
        }
        presenter.subscribe(category, subscribeCallback);
        // The description names the action a further tap would take, the opposite of the new
        // state.
        swChk.setContentDescription(getString(R.string.label_disable_notifications));
      } else {
        String status = "off";
        if (authenticator != null) {
          analyticsHelper.trackManageNotificationAction(category.getDisplayName(), status);
        }
        presenter.unsubscribe(category, subscribeCallback);
        swChk.setContentDescription(getString(R.string.label_enable_notifications));
      }
    });
  }

  /**
   * Only one level of subcategories is shown; the nested rows share the parent's enabled flag.
   */
  private void bindSubcategories(List<Category> subCategories, CardView parent, boolean enabled) {
    SwitchCompat superSwitchChk = parent.findViewById(R.id.notification_setting_switch);
    LinearLayout nestedChannels = parent.findViewById(R.id.notification_list);

    // The parent card's own switch is hidden, leaving only the subcategory switches.
    superSwitchChk.setVisibility(View.GONE);

    FrameLayout card;

    LayoutInflater inflater = LayoutInflater.from(getContext());

    int count = subCategories.size();
    for (int i = 0; i < count; i++) {
      Category current = subCategories.get(i);
      card = (FrameLayout) inflater.inflate(R.layout.item_notification_subsetting, nestedChannels, false);
      bindSetting(current, card, enabled);
      nestedChannels.addView(card);
    }
  }

  /**
   * Static, so it holds only the runnable and no implicit reference to the fragment.
   */
  private static class SubscribeCallback implements Personalization.SubscribeCallback {

    private Runnable callback;

    public SubscribeCallback(Runnable callback) {
      this.callback = callback;
    }

    /**
     * Category and state are ignored; completion and failure both run the same runnable.
     */
    @Override
    public void onComplete(Category category, boolean state) {
      if (callback != null) {
        callback.run();
      }
    }

    @Override
    public void onError() {
      if (callback != null) {
        callback.run();
      }
    }
  }

  // Receive instant feedback from profile registration
  private BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The presenter sends a null profile after a failed load, which setProfile turns into the
      // error card; action and extra key must match the presenter's notifyProfile.
      Profile profile = intent.getParcelableExtra("OTV_PROFILE");
      setProfile(profile);
    }
  };

  /**
   * The presenter also calls setProfile directly before broadcasting, so while resumed this
   * fragment receives the same profile twice.
   */
  private void startRegistrationListener() {
    IntentFilter ifilter = new IntentFilter();
    ifilter.addAction("com.soldedor.android.ACTION_OTV_PROFILE");
    localBroadcastManager.registerReceiver(registrationReceiver, ifilter);
  }

  private void stopRegistrationListener() {
    localBroadcastManager.unregisterReceiver(registrationReceiver);
  }
}
