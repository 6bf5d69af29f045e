/*
 * Builds analytics events for the app's screens, cards, settings, sharing, links and live-video
 * module, and sends them through the Adobe Mobile Analytics SDK; it also creates a configured
 * BlueKai instance. Nearly every public method starts from getCommonData, which returns a fresh
 * map holding the platform, property, swid and advertising id. The method then adds its own keys
 * and hands the map to Analytics.trackAction, trackState or trackTimedActionStart. That work sits
 * inside a try block that only logs failures. Most methods that take a Post call
 * buildTrackActionDataFromPost as their last step before sending. A timed action started under
 * KEY_EVENT_CARD_VIEW or KEY_EVENT_IN_FOCUS_VIEW stays open until trackTimedActionEnd is called
 * with the same name.
 */
package com.soldedor.android.analytics;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.models.common.Taxonomy;
import com.soldedor.android.models.media.Video;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostSegment;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.utils.AnalyticsUtils;
import com.soldedor.android.utils.StringUtils;
import com.soldedor.android.utils.Utils;
import com.adobe.mobile.Analytics;
import com.bluekai.sdk.BlueKai;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbcAnalytics {

    /**
     * Log tag shared by every debug and error line in this class, so one logcat filter shows every
     * tracking call and every swallowed exception.
     */
    private static final String TAG = "AbcAnalytics";

    public static final int QT_DELAY = 15000;

    public static final String BK_APP_START = "appStart";
    public static final String BK_EVENT_NAME = "eventName";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String KEY_AUTO_PLAY_TYPE = "auto_play_type";
    private static final String KEY_BROADCAST_OPEN = "event_broadcast_open";
    private static final String KEY_BROADCAST_REMINDER = "broadcast_reminder";
    private static final String KEY_BY_LINE = "byline";
    private static final String KEY_CONTENT_TYPE = "content_type";
    private static final String KEY_DATE_MODIFIED = "date_modified";
    private static final String KEY_DATE_PUBLISHED = "date_published";
    private static final String KEY_DTSS_SWID = "dtss_swid";
    private static final String KEY_EVENT_AUTOPLAY_ENABLED = "event_autoplay_enabled";
    private static final String KEY_EVENT_BREAKING_NEWS = "event_breaking_news";
    /**
     * Public because this text is both a payload key and the action name that trackTimedActionEnd
     * must be given to close the timed card views started below.
     */
    public static final String KEY_EVENT_CARD_VIEW = "event_card_view";
    /**
     * Public for the same reason as the card-view key: it names the timed in-focus actions that
     * trackTimedActionEnd closes.
     */
    public static final String KEY_EVENT_IN_FOCUS_VIEW = "event_in_focus_view";
    private static final String KEY_EVENT_LINK_CLICK = "event_link_click";
    private static final String KEY_EVENT_LIVE_MODULE = "event_live_module";
    private static final String KEY_EVENT_LOGIN = "event_login";
    private static final String KEY_EVENT_NOTIFICATION_RECEIVED = "event_notification_received";
    private static final String KEY_EVENT_PAGE_SECTION_VIEW = "event_page_section_view";
    private static final String KEY_EVENT_PERSONALIZED_USER = "event_personalized_user";
    private static final String KEY_EVENT_REGISTRATION = "event_registration";
    private static final String KEY_EVENT_SETTING = "event_setting";
    private static final String KEY_EVENT_SHARE = "event_share";
    private static final String KEY_EVENT_SWID = "event_swid";
    private static final String KEY_EXTERNAL_ID = "external_id";
    private static final String KEY_FAVORITE = "favorite";
    private static final String KEY_FAVORITE_TOPIC_OR_SEGMENT = "favorite_topic_segment";
    private static final String KEY_HEADLINE = "headline";
    private static final String KEY_HIC_CATEGORIES = "hic.category";
    private static final String KEY_LAUNCH = "launch";
    private static final String KEY_LINK_CLICK_NAME = "link_click_name";
    private static final String KEY_LIVE_TITLE = "live_title";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_LOGIN_STATUS = "login_status";
    public static final String KEY_NOTIFICATION = "notification";
    private static final String KEY_NOTIFICATION_SETTING = "notification_setting";
    public static final String KEY_NOTIFICATION_TOPIC = "notification_topic";
    public static final String KEY_NOTIFICATION_TYPE = "notification_type";
    private static final String KEY_OBJECT_TYPE = "object_type";
    private static final String KEY_PAGE_NAME = "page_name";
    private static final String KEY_PAGE_VIEW = "page_view";
    private static final String KEY_PAGE_VIEW_TYPE = "page_view_type";
    private static final String KEY_PERSONALIZED_ALERT = "personalized_alert";
    private static final String KEY_PERSONALIZED_TOPIC_SEGMENT = "personalized_topic_segment";
    private static final String KEY_PLATFORM_TYPE = "platform_type";
    private static final String KEY_PROPERTY = "property";
    private static final String KEY_PROVIDER = "provider";
    private static final String KEY_PUBLISHER = "publisher";
    private static final String KEY_REGISTRATION_STATUS = "registration_status";
    private static final String KEY_REPORTERS = "reporter";
    private static final String KEY_SETTING_OPTION = "setting_option";
    private static final String KEY_SHARE_SERVICE = "share_service";
    private static final String KEY_SITE_SECTION = "site_section";
    private static final String KEY_SOURCE_LINE = "source_line";
    private static final String KEY_STORY_ID = "story_id";
    private static final String KEY_SWID = "swid";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_TIMER = "timer";
    private static final String KEY_TOPICS = "topics";
    private static final String KEY_TOPIC_SEGMENT = "topic_segment";
    private static final String KEY_UNID = "unid";
    private static final String KEY_VIEW_ORDER = "view_order";
    private static final String KEY_VIEW_TYPE = "view_type";
    private static final String KEY_WEBLINK_TYPE = "weblink_type";
    /**
     * LAUNCH is the value sent under content_type for lifecycle data, while KEY_LAUNCH is the key
     * that carries the count 1; both hold the same text but play different roles.
     */
    private static final String LAUNCH = "launch";
    /**
     * Sent as platform_type by getCommonData, so it appears in every event built here.
     */
    private static final String OTV_NEWS_APP = "OTV News App";
    /**
     * Used as a page_view_type value by trackManageLocation, trackImage and trackLiveVideoPage.
     */
    public static final String PAGE = "page";
    private static final String PHOTO = "photo";
    public static final String POST = "post";
    public static final String POST_GALLERY = "post_gallery";
    public static final String POST_IMAGE = "post_image";
    public static final String POST_VIDEO = "post_video";
    public static final String SETTINGS = "settings";
    public static final String SNIPPET = "snippet";

    /**
     * Private so the class is used only through its static members and never instantiated.
     */
    private AbcAnalytics() {
    }

    /**
     * Debug mode is on whenever Utils.isNonDebugRelease returns false, and the site id comes from
     * the bluekai_site_id string resource. The result callback only logs the status code and
     * success flag. Opt-in is set to true on every call, so the caller always receives an instance
     * already opted in. new Handler() with no arguments binds to the calling thread's Looper, so
     * this must run on a thread that has one, such as the main thread.
     */
    public static BlueKai getBlueKai(@NonNull Activity activity) {
        boolean debugMode = !Utils.isNonDebugRelease();
        BlueKai blueKai = BlueKai.getInstance(activity, activity, debugMode, true, activity.getString(R.string.bluekai_site_id),
                "7.22", (successCode, success) -> Log.d("BlueKai", "Posted: " + successCode + " :: " + success), new Handler(), false);
        blueKai.setOptInPreference(true);
        return blueKai;
    }

    /**
     * Returns a new map for every event, so keys added for one event never leak into another.
     * event_swid always carries AnalyticsUtils.parseBooleanToInt(true). unid is whatever
     * AbcApplication.getAdId returns at call time. If that is null, HashMap stores the null rather
     * than rejecting it.
     */
    private static HashMap<String, Object> getCommonData(@NonNull String swid) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(KEY_PLATFORM_TYPE, OTV_NEWS_APP);
        data.put(KEY_PROPERTY, "kfsn");
        data.put(KEY_EVENT_SWID, AnalyticsUtils.parseBooleanToInt(true));
        data.put(KEY_SWID, swid);

        String unid = AbcApplication.getAdId();
        data.put(KEY_UNID, unid);

        return data;
    }

    /**
     * Builds the launch payload without sending it. It adds the autoplay flag and type, login
     * status, content_type launch, dtss_swid equal to swid, and launch=1 to the common fields. A
     * null profile skips every personalization key. The method is package-private, so only code in
     * this package can use it.
     */
    static HashMap<String, Object> getCustomLifeCycleData(@NonNull String swid, boolean isAutoPlay, int autoPlayType, boolean isLogedIn, Profile profile) {
        HashMap<String, Object> data = getCommonData(swid);
        data.put(KEY_EVENT_AUTOPLAY_ENABLED, AnalyticsUtils.parseBooleanToInt(isAutoPlay));
        data.put(KEY_AUTO_PLAY_TYPE, AnalyticsUtils.parseAutoPlayTypeToString(autoPlayType));

        data.put(KEY_LOGIN_STATUS, AnalyticsUtils.parseBooleanToLogInStatus(isLogedIn));
        data.put(KEY_CONTENT_TYPE, LAUNCH);
        data.put(KEY_DTSS_SWID, swid);

        data.put(KEY_LAUNCH, 1);

        if (profile != null) {
            List<String> segmentList = profile.getAlertPreferences().getSubscribedCategoryWithSubcategoryDisplayName();
            List<String> favoriteList = profile.getNewsPreferences().getSubscribedCategoryDisplayName();

            int segmentSize = segmentList.size();
            int favoriteSize = favoriteList.size();

            // event_personalized_user is set when the user has more than one alert segment, any
            // favorite topic, or exactly one alert segment that is not "Breaking News". Examples:
            // segments [Breaking News] with no favorites sends no flag; [Weather] sends it;
            // [Breaking News, Weather] sends it; no segments and no favorites sends none.
            if (segmentSize > 1 || favoriteSize > 0) {
                data.put(KEY_EVENT_PERSONALIZED_USER, 1);
            } else if (segmentSize == 1) {
                if (!segmentList.contains("Breaking News")) {
                    data.put(KEY_EVENT_PERSONALIZED_USER, 1);
                }
            }

            // The lists themselves are stored as values, not joined strings. Each key is left out
            // when its list is empty.
            if (segmentSize > 0) {
                data.put(KEY_PERSONALIZED_ALERT, segmentList);
            }

            if (favoriteSize > 0) {
                data.put(KEY_PERSONALIZED_TOPIC_SEGMENT, favoriteList);
            }
        }

        return data;
    }


    // registration
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({REGISTRATION_START, REGISTRATION_COMPLETE})
    public @interface RegistrationStatus {
    }

    @RegistrationStatus
    public static final String REGISTRATION_START = "Registration Start";
    @RegistrationStatus
    public static final String REGISTRATION_COMPLETE = "Registration Complete";

    /**
     * page_name is contentType followed by /registration, so LANDING_PAGE gives "landing
     * page/registration". Both statuses use the same action name, event_registration, with flag 1;
     * only registration_status tells a start from a completion.
     */
    public static void trackRegister(@NonNull String swid, @RegistrationStatus String status, @ContentType String contentType) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_REGISTRATION_STATUS, status);
            data.put(KEY_PAGE_NAME, String.format("%s/registration", contentType));
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_DTSS_SWID, swid);
            data.put(KEY_EVENT_REGISTRATION, 1);

            Analytics.trackAction(KEY_EVENT_REGISTRATION, data);

        } catch (Exception e) {
            Log.e(TAG, "trackRegister: ", e);
        }
    }


    // log in/ log out
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LOGIN_START, LOGIN_COMPLETE, LOGOUT})
    public @interface LoginStatus {
    }

    @LoginStatus
    public static final String LOGIN_START = "login start";
    @LoginStatus
    public static final String LOGIN_COMPLETE = "logged in";
    @LoginStatus
    public static final String LOGOUT = "logout";

    /**
     * Every status is sent under the action name event_login. LOGOUT gives page_name
     * "<siteSection>/sign out" and sets event_setting. LOGIN_START and LOGIN_COMPLETE give
     * "<siteSection>/sign in" and set event_login instead. For example, IN_FOCUS with LOGOUT
     * yields "in focus/sign out".
     */
    public static void trackLogInStatus(@NonNull String swid, @SiteSection String siteSection, @LoginStatus String loginStatus) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_LOGIN_STATUS, loginStatus);
            data.put(KEY_CONTENT_TYPE, SETTINGS);
            data.put(KEY_DTSS_SWID, swid);

            // equals is called on the constant, so a null loginStatus falls into the sign-in
            // branch instead of throwing.
            if (LOGOUT.equals(loginStatus)) {
                data.put(KEY_PAGE_NAME, String.format("%s/sign out", siteSection));
                data.put(KEY_EVENT_SETTING, 1);
            } else {
                data.put(KEY_PAGE_NAME, String.format("%s/sign in", siteSection));
                data.put(KEY_EVENT_LOGIN, 1);
            }

            Analytics.trackAction(KEY_EVENT_LOGIN, data);
        } catch (Exception e) {
            Log.e(TAG, "trackLogInStatus: ", e);
        }
    }


    // manage notification
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CARD, WEATHER})
    public @interface NotificationSettingType {
    }

    /**
     * CARD also appears in ContentType and serves as the page_view_type of the card events below.
     * WEATHER is the content_type of weather cards and the fixed page_name in
     * trackUserCurrentLocation.
     */
    public static final String CARD = "card";
    public static final String WEATHER = "weather";

    /**
     * PATH_WEATHER here and WEATHER in NotificationSettingType hold the same text, so either
     * constant puts the same value into a payload.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({IN_FOCUS, PATH_WEATHER})
    public @interface SiteSection {
    }

    public static final String IN_FOCUS = "in focus";
    public static final String PATH_WEATHER = "weather";

    /**
     * Mixes one-off actions such as the feedback form, rating and sharing with notification switch
     * values. trackActionInSettings treats the enable and disable entries specially when building
     * page_name.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({DISABLE_NOTIFICATION, ENABLE_NOTIFICATION, NOTIFICATION_ON, NOTIFICAITON_OFF, FEEDBACK_FORM, RATE_APP, SHARE_APP, NOAA_ALERT})
    public @interface SettingActionType {
    }

    public static final String DISABLE_NOTIFICATION = "disable notifications";
    public static final String ENABLE_NOTIFICATION = "enable notifications";
    public static final String FEEDBACK_FORM = "feedback form";
    public static final String RATE_APP = "rate the app";
    public static final String SHARE_APP = "share the app";
    public static final String NOAA_ALERT = "noaa_alert";
    public static final String NOTIFICATION_ON = "on";
    public static final String NOTIFICAITON_OFF = "off";

    public static void trackManageNotification(@NonNull String swid, String siteSection, @SettingActionType String settingActionType,
                                               @NotificationSettingType String notificationSettingType) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_EVENT_SETTING, 1);
            data.put(KEY_SETTING_OPTION, settingActionType);
            data.put(KEY_NOTIFICATION_SETTING, notificationSettingType);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_PAGE_NAME, String.format("%s/manage notification", siteSection));
            data.put(KEY_CONTENT_TYPE, SETTINGS);
            Analytics.trackAction(KEY_EVENT_SETTING, data);
        } catch (Exception e) {
            Log.e(TAG, "trackManageNotification: ", e);
        }
    }

    public static void trackActionInSettings(@NonNull String swid, @SiteSection String siteSection, @SettingActionType String settingActionType) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_EVENT_SETTING, 1);
            data.put(KEY_SETTING_OPTION, settingActionType);
            data.put(KEY_SITE_SECTION, siteSection);

            // The path defaults to the settings segment, and only the enable and disable
            // notification actions switch it. With IN_FOCUS, RATE_APP gives "in focus/settings",
            // while ENABLE_NOTIFICATION gives "in focus/manage notifications".
            String path = PATH_SETTINGS;
            if (DISABLE_NOTIFICATION.equals(settingActionType) || ENABLE_NOTIFICATION.equals(settingActionType)) {
                path = "manage notifications";
            }
            data.put(KEY_PAGE_NAME, String.format("%s/%s", siteSection, path));
            data.put(KEY_CONTENT_TYPE, SETTINGS);

            Analytics.trackAction(KEY_EVENT_SETTING, data);
        } catch (Exception e) {
            Log.e(TAG, "trackActionInSettings: ", e);
        }
    }


    // share
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CARD, IN_FOCUS, LANDING_PAGE, STORY_ONLY_PAGE, STORY_AND_IMAGE_PAGE, STORY_AND_VIDEO_PAGE, GALLERY_PAGE})
    public @interface ContentType {
    }

    public static final String KEY_SHARE_STORY_ID = "share_story_id";
    public static final String KEY_SHARE_PAGE = "share_page";

    /**
     * Page-type values for ContentType. trackShare sends one as share_page, and trackRegister
     * builds page_name from one.
     */
    public static final String LANDING_PAGE = "landing page";
    public static final String STORY_ONLY_PAGE = "story only page";
    public static final String STORY_AND_IMAGE_PAGE = "story & image page";
    public static final String STORY_AND_VIDEO_PAGE = "story & video page";
    public static final String GALLERY_PAGE = "gallery page";


    /**
     * No page_name or content_type is set. The shared page type travels as share_page and the
     * story id as share_story_id, both stored as given even when null.
     */
    public static void trackShare(@NonNull String swid, @SiteSection String siteSection, String storyId, String shareService, @ContentType String sharePage) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_EVENT_SHARE, 1);
            data.put(KEY_SHARE_STORY_ID, storyId);
            data.put(KEY_SHARE_PAGE, sharePage);
            data.put(KEY_SHARE_SERVICE, shareService);
            data.put(KEY_SITE_SECTION, siteSection);

            Analytics.trackAction(KEY_EVENT_SHARE, data);
        } catch (Exception e) {
            Log.e(TAG, "trackShare: ", e);
        }
    }


    // weather
    public static final String INDEX = "index";

    /**
     * Serves only as a lint check on parameters. Methods that put CARD, PAGE or literal text under
     * page_view_type do so directly, outside this check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PATH_WEATHER, PATH_EXPLORE})
    public @interface PageViewType {

    }

    /**
     * Of these, the methods here use PATH_SETTINGS as the default page path in
     * trackActionInSettings and PATH_EXPLORE as the site section in trackTrafficMap.
     */
    public static final String PATH_MY_NEWS = "my news";
    public static final String PATH_TOP_NEWS = "top news";
    public static final String PATH_EXPLORE = "explore";
    public static final String PATH_SETTINGS = "settings";


    /**
     * site_section is the fixed capitalised text "Weather", not the PATH_WEATHER constant. No
     * page_name is sent, and content_type comes from the caller.
     */
    public static void trackEnableLocation(@ContentType String contentType, @NonNull String swid, String locationAction) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_SETTING_OPTION, locationAction);
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_EVENT_SETTING, 1);
            data.put(KEY_SITE_SECTION, "Weather");
            Analytics.trackAction(KEY_EVENT_SETTING, data);
        } catch (Exception e) {
            Log.e(TAG, "trackEnableLocation: ", e);
        }
    }

    /**
     * Combines a settings event with page-view fields (page_view 1, page_view_type PAGE) for the
     * fixed page Weather/Settings. It is still sent through trackAction under event_setting, not
     * through trackState.
     */
    public static void trackManageLocation(@NonNull String swid) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_EVENT_SETTING, 1);
            data.put(KEY_SITE_SECTION, "Weather");
            data.put(KEY_PAGE_VIEW, 1);
            data.put(KEY_PAGE_VIEW_TYPE, PAGE);
            data.put(KEY_PAGE_NAME, "Weather/Settings");
            data.put(KEY_CONTENT_TYPE, SETTINGS);
            data.put(KEY_DTSS_SWID, swid);


            Analytics.trackAction(KEY_EVENT_SETTING, data);
        } catch (Exception e) {
            Log.e(TAG, "trackManageLocation: ", e);
        }
    }

    public static void trackUserCurrentLocation(@NonNull String swid, String city) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_SETTING, 1);
            // setting_option embeds the city, so "Springfield" gives "Use Current Location
            // Springfield". String.format turns a null city into the text "null".
            data.put(KEY_SETTING_OPTION, String.format("Use Current Location %s", city));
            data.put(KEY_SITE_SECTION, "Weather");
            data.put(KEY_PAGE_NAME, WEATHER);
            data.put(KEY_CONTENT_TYPE, SETTINGS);

            Analytics.trackAction(KEY_EVENT_SETTING, data);
        } catch (Exception e) {
            Log.e(TAG, "trackUserCurrentLocation: ", e);
        }

    }

    /**
     * Apart from the common fields the payload is fixed: setting_option Location Search on the
     * page Weather/Settings/Search.
     */
    public static void trackAddLocation(@NonNull String swid) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_SETTING, 1);
            data.put(KEY_SETTING_OPTION, "Location Search");
            data.put(KEY_SITE_SECTION, "Weather");
            data.put(KEY_PAGE_NAME, "Weather/Settings/Search");
            data.put(KEY_CONTENT_TYPE, SETTINGS);

            Analytics.trackAction(KEY_EVENT_SETTING, data);
        } catch (Exception e) {
            Log.e(TAG, "trackAddLocation: ", e);
        }
    }

    public static final String FAVORITE = "favorite";
    public static final String UNFAVORITE = "unfavorite";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FAVORITE, UNFAVORITE})
    public @interface FavoriteStatus {

    }

    private static final String NO_FAVORITE = "no_favorite";

    /**
     * page_name is the caller's pageTitle as is, with no site-section prefix. The topic or segment
     * goes under favorite_topic_segment. FAVORITE and UNFAVORITE share the event_setting action
     * name and differ only in the favorite value.
     */
    public static void trackFavorites(@NonNull String swid, @SiteSection String siteSection, String pageTitle, @FavoriteStatus String favoriteStatus, String optionValue, @ContentType String contentType) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_FAVORITE, favoriteStatus);
            data.put(KEY_FAVORITE_TOPIC_OR_SEGMENT, optionValue);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_PAGE_NAME, pageTitle);
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_EVENT_SETTING, 1);

            Analytics.trackAction(KEY_EVENT_SETTING, data);
        } catch (Exception e) {
            Log.e(TAG, "trackFavorites: ", e);
        }
    }

    /**
     * Always reports an internal web link in the explore section; only link_click_name varies
     * between calls.
     */
    public static void trackTrafficMap(@NonNull String swid, String linkClickName) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_LINK_CLICK_NAME, linkClickName);
            data.put(KEY_WEBLINK_TYPE, "Internal");
            data.put(KEY_SITE_SECTION, PATH_EXPLORE);
            data.put(KEY_CONTENT_TYPE, WEB_LINK);
            data.put(KEY_EVENT_LINK_CLICK, 1);

            Analytics.trackAction(KEY_EVENT_LINK_CLICK, data);
        } catch (Exception e) {
            Log.e(TAG, "trackTrafficMap: ", e);
        }
    }

    public static void trackLink(@NonNull String swid, @SiteSection String siteSection, String linkClickName, String shareLinkUrl) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_LINK_CLICK_NAME, linkClickName);
            data.put(KEY_CONTENT_TYPE, WEB_LINK);
            data.put(KEY_EVENT_LINK_CLICK, 1);

            // Here weblink_type is chosen by AnalyticsUtils.getLinkType from both the link name
            // and the URL, whereas trackTrafficMap and trackExternalHoodLine use a fixed type.
            data.put(KEY_WEBLINK_TYPE, AnalyticsUtils.getLinkType(linkClickName, shareLinkUrl));

            Analytics.trackAction(KEY_EVENT_LINK_CLICK, data);
        } catch (Exception e) {
            Log.e(TAG, "trackLink: ", e);
        }
    }


    /**
     * notification is set whenever type is non-empty, even without a topic. notification_topic and
     * notification_type appear only when topic is non-empty. For example, an empty topic with type
     * "alert" sends only notification, while topic "Sports" with pushEnable false sends
     * notification_type In App Notification.
     */
    public static void trackLink(@NonNull String swid, @SiteSection String siteSection, String linkClickName, String shareLinkUrl, boolean pushEnable, String topic, String type) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_LINK_CLICK_NAME, linkClickName);
            data.put(KEY_CONTENT_TYPE, WEB_LINK);
            data.put(KEY_EVENT_LINK_CLICK, 1);

            data.put(KEY_WEBLINK_TYPE, AnalyticsUtils.getLinkType(linkClickName, shareLinkUrl));

            if (!StringUtils.isNullOrEmpty(type)) {
                data.put(KEY_NOTIFICATION, type);
            }

            if (!StringUtils.isNullOrEmpty(topic)) {
                data.put(KEY_NOTIFICATION_TOPIC, topic);
                if (pushEnable) {
                    data.put(KEY_NOTIFICATION_TYPE, "Push Notification");
                } else {
                    data.put(KEY_NOTIFICATION_TYPE, "In App Notification");
                }
            }


            Analytics.trackAction(KEY_EVENT_LINK_CLICK, data);
        } catch (Exception e) {
            Log.e(TAG, "trackLink: ", e);
        }
    }


    /**
     * Reports a click on an external story link: the post URL is the link name and weblink_type is
     * always External. The method fills its own subset of story fields instead of calling
     * buildTrackActionDataFromPost, so headline, source_line, byline and the dates are not sent. A
     * null post throws inside the try and is only logged.
     */
    public static void trackExternalHoodLine(@NonNull String swid, @SiteSection String siteSection, Post post) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_LINK_CLICK_NAME, post.getPostUrl());
            data.put(KEY_CONTENT_TYPE, WEB_LINK);
            data.put(KEY_EVENT_LINK_CLICK, 1);
            data.put(KEY_WEBLINK_TYPE, "External");

            // topic, hic, story id, tags, location, provider, publisher, external id
            data.put(KEY_TOPICS, post.getTaxonomyTopic());
            data.put(KEY_HIC_CATEGORIES, post.getTaxonomyHICCategory());
            data.put(KEY_STORY_ID, post.getId());

            // Tags and places fall back to an empty string when the post or its taxonomy has none,
            // so both keys are present once this point is reached.
            String taxonomyTag = "";
            String[] tagArray = post.getTaxonomyTags();
            if (tagArray != null) {
                taxonomyTag = AnalyticsUtils.convertArrayToString(tagArray);
            }

            data.put(KEY_TAGS, taxonomyTag);

            String taxonomyLocation = "";
            Taxonomy taxonomy = post.getTaxonomy();
            if (taxonomy != null) {
                String[] places = taxonomy.getPlaces();
                if (places != null) {
                    taxonomyLocation = AnalyticsUtils.convertArrayToString(places);
                }
            }

            data.put(KEY_LOCATION, taxonomyLocation);

            // provider is the same fixed text on every event this method sends.
            data.put(KEY_PROVIDER, "Hoodline");

            // publisher and external_id are added only when the post has an owner.
            Owner owner = post.getOwner();
            if (owner != null) {
                data.put(KEY_PUBLISHER, owner.getPublisher());
                data.put(KEY_EXTERNAL_ID, owner.getExternalID());
            }

            Analytics.trackAction(KEY_EVENT_LINK_CLICK, data);
        } catch (Exception e) {
            Log.e(TAG, "trackExternalHoodLine: ", e);
        }
    }

    /**
     * Sent with trackState, so it reports a screen view rather than an action. Here page_view is
     * the text "1", while event_page_section_view is the number 1.
     */
    public static void trackPageState(@NonNull String swid, @SiteSection String siteSection,
                                      @ContentType String contentType, @PageViewType String pageViewType, String pageName) {

        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_PAGE_NAME, pageName);
            data.put(KEY_PAGE_VIEW, "1");
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);
            data.put(KEY_CONTENT_TYPE, contentType);

            data.put(KEY_DTSS_SWID, swid);
            data.put(KEY_EVENT_PAGE_SECTION_VIEW, 1);

            // send track state event.
            Analytics.trackState(KEY_EVENT_PAGE_SECTION_VIEW, data);
            Log.d(TAG, String.format("trackPageState: siteSection: %s, contentType: %s, pageViewType: %s, pageName: %s", siteSection, contentType, pageViewType, pageName));
        } catch (Exception e) {
            Log.e(TAG, "trackPageState: ", e);
        }
    }

    /**
     * Same as the five-argument form plus notification context, which is added only when topic is
     * non-empty. Within that case, type adds notification only if it is also non-empty, and
     * pushEnable picks Push Notification or In App Notification. Unlike the notification form of
     * trackLink, a type without a topic is dropped.
     */
    public static void trackPageState(@NonNull String swid, @SiteSection String siteSection,
                                      @ContentType String contentType, @PageViewType String pageViewType, String pageName, String topic, String type, boolean pushEnable) {

        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_PAGE_NAME, pageName);
            data.put(KEY_PAGE_VIEW, "1");
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);
            data.put(KEY_CONTENT_TYPE, contentType);

            data.put(KEY_DTSS_SWID, swid);
            data.put(KEY_EVENT_PAGE_SECTION_VIEW, 1);

            if (!StringUtils.isNullOrEmpty(topic)) {
                data.put(KEY_NOTIFICATION_TOPIC, topic);

                if (!StringUtils.isNullOrEmpty(type)) {
                    data.put(KEY_NOTIFICATION, type);
                }

                if (pushEnable) {
                    data.put(KEY_NOTIFICATION_TYPE, "Push Notification");
                } else {
                    data.put(KEY_NOTIFICATION_TYPE, "In App Notification");
                }
            }


            Analytics.trackState(KEY_EVENT_PAGE_SECTION_VIEW, data);
            Log.d(TAG, String.format("trackPageState: siteSection: %s, contentType: %s, pageViewType: %s, pageName: %s", siteSection, contentType, pageViewType, pageName));
        } catch (Exception e) {
            Log.e(TAG, "trackPageState: ", e);
        }
    }


    public static void trackSwipe(@NonNull String swid, String headline) {
        // page in focus
        try {
            // Fixed in-focus payload for the weather index with view_order 1; only the headline
            // varies. It is sent as a plain action, so no timed action is left open.
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_EVENT_IN_FOCUS_VIEW, 1);

            data.put(KEY_SITE_SECTION, "Weather");
            data.put(KEY_PAGE_VIEW_TYPE, "In Focus");
            data.put(KEY_PAGE_NAME, "Weather/Index");
            data.put(KEY_VIEW_ORDER, 1);
            data.put(KEY_CONTENT_TYPE, INDEX);
            data.put(KEY_HEADLINE, headline);

            Analytics.trackAction(KEY_EVENT_IN_FOCUS_VIEW, data);
        } catch (Exception e) {
            Log.e(TAG, "trackSwipe: ", e);
        }

    }

    /**
     * Posts that are not alerts carry no event_breaking_news key at all. A viewOrder of 0 omits
     * view_order; any other value, negatives included, is sent. The in-focus start methods instead
     * require a value above zero. buildTrackActionDataFromPost runs last, so its story keys would
     * overwrite any same-named key set earlier.
     */
    public static void trackSwipe(@NonNull String swid, @SiteSection String siteSection, @PageViewType String pageViewType,
                                  String pageName, @NonNull Post post, int viewOrder) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_SITE_SECTION, siteSection);
            // add breaking news flag
            if (post.isAlert()) {
                data.put(KEY_EVENT_BREAKING_NEWS, AnalyticsUtils.parseBooleanToInt(post.isAlert()));
            }
            data.put(KEY_PAGE_NAME, pageName);
            data.put(KEY_CONTENT_TYPE, INDEX);
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);
            data.put(KEY_EVENT_IN_FOCUS_VIEW, 1);
            // view order
            if (viewOrder != 0) {
                data.put(KEY_VIEW_ORDER, viewOrder);
            }

            buildTrackActionDataFromPost(data, post);

            Analytics.trackAction(KEY_EVENT_IN_FOCUS_VIEW, data);
        } catch (Exception e) {
            Log.e(TAG, "trackSwipe: ", e);
        }

    }

    public static void trackImage(@NonNull String swid, @SiteSection String siteSection, @NonNull Post post, long id) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_SITE_SECTION, siteSection);
            // page_name joins the section, the content type AnalyticsUtils derives from the post,
            // and the image id, for example "weather/<type>/42" for id 42. Although it carries
            // page-view fields, it is sent through trackAction under event_page_section_view.
            data.put(KEY_PAGE_NAME, String.format("%s/%s/%s", siteSection, AnalyticsUtils.convertPostToContentType(post), id));
            data.put(KEY_CONTENT_TYPE, PHOTO);
            data.put(KEY_PAGE_VIEW_TYPE, PAGE);
            data.put(KEY_DTSS_SWID, swid);
            data.put(KEY_EVENT_PAGE_SECTION_VIEW, 1);
            data.put(KEY_PAGE_VIEW, 1);

            buildTrackActionDataFromPost(data, post);

            Analytics.trackAction(KEY_EVENT_PAGE_SECTION_VIEW, data);
        } catch (Exception e) {
            Log.e(TAG, "trackImage: ", e);
        }

    }


    // doppler & webcam
    public static void trackDopplerCardSwipe(@NonNull String swid, @NonNull DopplerItem item) {
        // magic doppler card swipe
        try {
            // Same payload as trackDopplerCard, but sent as one action rather than a timed start,
            // so nothing needs ending afterwards. view_order is fixed at 3 for doppler cards.
            // page_name embeds the item title, so the title "Radar" gives "Weather/Doppler/Radar".
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_CARD_VIEW, 1);
            data.put(KEY_SITE_SECTION, "Weather");
            data.put(KEY_CONTENT_TYPE, WEATHER);
            data.put(KEY_PAGE_VIEW_TYPE, CARD);
            data.put(KEY_PAGE_NAME, String.format("Weather/Doppler/%s", item.getTitle()));
            data.put(KEY_OBJECT_TYPE, "RadarMap");

            data.put(KEY_HEADLINE, item.getTitle());
            data.put(KEY_STORY_ID, item.getId());
            data.put(KEY_VIEW_ORDER, 3);

            Analytics.trackAction(KEY_EVENT_CARD_VIEW, data);
        } catch (Exception e) {
            Log.e(TAG, "trackDopplerCardSwipe: ", e);
        }
    }

    /**
     * Starts a timed action named event_card_view that stays open until
     * trackTimedActionEnd(KEY_EVENT_CARD_VIEW) is called. The literal "card" used for
     * page_view_type matches CARD.
     */
    public static void trackDopplerCard(@NonNull String swid, @NonNull DopplerItem item) {
        // magic doppler open
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_CARD_VIEW, 1);
            data.put(KEY_SITE_SECTION, "Weather");
            data.put(KEY_CONTENT_TYPE, WEATHER);
            data.put(KEY_PAGE_VIEW_TYPE, "card");
            data.put(KEY_PAGE_NAME, String.format("Weather/Doppler/%s", item.getTitle()));
            data.put(KEY_OBJECT_TYPE, "RadarMap");

            data.put(KEY_HEADLINE, item.getTitle());
            data.put(KEY_STORY_ID, item.getId());
            data.put(KEY_VIEW_ORDER, 3);

            Analytics.trackTimedActionStart(KEY_EVENT_CARD_VIEW, data);
        } catch (Exception e) {
            Log.e(TAG, "trackDopplerCard: ", e);
        }
    }

    /**
     * Webcam cards use view_order 4 and object_type FileRef. source_line comes from the owner and
     * is omitted when the post has none. This is sent as one action, unlike trackWebCamCard.
     */
    public static void trackWebCamCardSwipe(@NonNull String swid, @NonNull WeatherPost post) {
        // weather card swipe
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_CARD_VIEW, 1);
            data.put(KEY_SITE_SECTION, "Weather");
            data.put(KEY_CONTENT_TYPE, WEATHER);
            data.put(KEY_PAGE_VIEW_TYPE, CARD);
            data.put(KEY_PAGE_NAME, String.format("Weather/Webcam/%s", post.getTitle()));
            data.put(KEY_OBJECT_TYPE, "FileRef");

            data.put(KEY_HEADLINE, post.getTitle());
            data.put(KEY_STORY_ID, post.getId());
            Owner owner = post.getOwner();
            if (owner != null) {
                data.put(KEY_SOURCE_LINE, owner.getSource());
            }
            data.put(KEY_VIEW_ORDER, 4);

            Analytics.trackAction(KEY_EVENT_CARD_VIEW, data);
        } catch (Exception e) {
            Log.e(TAG, "trackWebCamCardSwipe: ", e);
        }
    }


    /**
     * content_type value for link clicks. It is declared after the methods that read it, which
     * Java allows because they only read it inside method bodies.
     */
    private static final String WEB_LINK = "weblink";

    // live video
    public static void trackLiveVideoSwipe(@NonNull String swid, String liveTitle) {
        // Minimal live-module event with a fixed section and the page Live Module/index; only the
        // title varies.
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_LIVE_MODULE, 1);
            data.put(KEY_LIVE_TITLE, liveTitle);
            data.put(KEY_SITE_SECTION, "Live Module");
            data.put(KEY_PAGE_NAME, "Live Module/index");
            data.put(KEY_CONTENT_TYPE, INDEX);

            Analytics.trackAction(KEY_EVENT_LIVE_MODULE, data);
        } catch (Exception e) {
            Log.e(TAG, "trackLiveVideoSwipe: ", e);
        }
    }


    /**
     * Extends the plain form with event_broadcast_open and the reminder. broadcastReminder is
     * stored even when null or empty.
     */
    public static void trackLiveVideoSwipe(@NonNull String swid, String liveTitle, String broadcastReminder, boolean isBackground) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_LIVE_MODULE, 1);
            Log.d(TAG, "trackLiveVideoSwipe: gggg livetitle: " + liveTitle);
            data.put(KEY_LIVE_TITLE, liveTitle);
            data.put(KEY_SITE_SECTION, "Live Module");
            data.put(KEY_PAGE_NAME, "Live Module/index");
            data.put(KEY_CONTENT_TYPE, INDEX);

            data.put(KEY_BROADCAST_OPEN, 1);
            data.put(KEY_BROADCAST_REMINDER, broadcastReminder);
            // isBackground true gives Background Notification, false gives Foreground
            // Notification; the same rule is used by the other live-module methods.
            data.put(KEY_NOTIFICATION_TYPE, isBackground ? "Background Notification" : "Foreground Notification");

            Analytics.trackAction(KEY_EVENT_LIVE_MODULE, data);
        } catch (Exception e) {
            Log.e(TAG, "trackLiveVideoSwipe: ", e);
        }
    }


    /**
     * Live-module settings page reported as an action, with no notification context.
     */
    public static void trackBroadcastSwipe(@NonNull String swid) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_LIVE_MODULE, 1);
            data.put(KEY_SITE_SECTION, "Live Module");
            data.put(KEY_PAGE_NAME, "Live Module/settings");
            data.put(KEY_CONTENT_TYPE, SETTINGS);

            Analytics.trackAction(KEY_EVENT_LIVE_MODULE, data);
        } catch (Exception e) {
            Log.e(TAG, "trackBroadcastSwipe: ", e);
        }
    }

    /**
     * Same as the one-argument form plus notification_type chosen from isBackground.
     */
    public static void trackBroadcastSwipe(@NonNull String swid, boolean isBackground) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_LIVE_MODULE, 1);
            data.put(KEY_SITE_SECTION, "Live Module");
            data.put(KEY_PAGE_NAME, "Live Module/settings");
            data.put(KEY_CONTENT_TYPE, SETTINGS);
            data.put(KEY_NOTIFICATION_TYPE, isBackground ? "Background Notification" : "Foreground Notification");

            Analytics.trackAction(KEY_EVENT_LIVE_MODULE, data);
        } catch (Exception e) {
            Log.e(TAG, "trackBroadcastSwipe: ", e);
        }
    }

    /**
     * Sent with trackState as a page view of live_video/index.
     */
    public static void trackLiveVideoPage(@NonNull String swid, String broadcastReminder, boolean isBackground) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_PAGE_SECTION_VIEW, 1);
            data.put(KEY_SITE_SECTION, "Live Module");
            data.put(KEY_PAGE_VIEW, 1);
            data.put(KEY_PAGE_VIEW_TYPE, PAGE);
            data.put(KEY_PAGE_NAME, "live_video/index");
            data.put(KEY_CONTENT_TYPE, INDEX);
            data.put(KEY_DTSS_SWID, swid);

            // The reminder and notification_type are only added when broadcastReminder is
            // non-empty, so isBackground is ignored otherwise. For example, an empty reminder with
            // isBackground true sends neither key.
            if (!StringUtils.isNullOrEmpty(broadcastReminder)) {
                data.put(KEY_BROADCAST_REMINDER, broadcastReminder);
                data.put(KEY_NOTIFICATION_TYPE, isBackground ? "Background Notification" : "Foreground Notification");
            }

            Analytics.trackState(KEY_EVENT_PAGE_SECTION_VIEW, data);
        } catch (Exception e) {
            Log.e(TAG, "trackLiveVideoPage: ", e);
        }
    }

    private static final String KEY_EVENT_VIEW_SCHEDULE = "event_view_schedule";

    // view schedule
    public static void trackViewScheduleAction(@NonNull String swid) {
        // Sets both event_live_module and event_view_schedule, and is sent through trackState
        // under event_live_module rather than as an action.
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_LIVE_MODULE, 1);
            data.put(KEY_EVENT_VIEW_SCHEDULE, 1);
            data.put(KEY_SITE_SECTION, "Live Module");
            data.put(KEY_PAGE_NAME, "Live Module/settings");
            data.put(KEY_CONTENT_TYPE, SETTINGS);

            Analytics.trackState(KEY_EVENT_LIVE_MODULE, data);
        } catch (Exception e) {
            Log.e(TAG, "trackViewScheduleAction: ", e);
        }
    }

    public static void trackBroadcastReminder(@NonNull String swid, boolean isOn, String reminderType) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_LIVE_MODULE, 1);
            data.put(KEY_EVENT_SETTING, 1);
            // setting_option reads "Broadcast Reminder ON" when isOn is true and "Broadcast
            // Reminder OFF" otherwise. The event counts as both a live-module and a setting event,
            // but its action name is event_live_module.
            data.put(KEY_SETTING_OPTION, String.format("Broadcast Reminder %s", isOn ? "ON" : "OFF"));
            data.put(KEY_BROADCAST_REMINDER, reminderType);
            data.put(KEY_SITE_SECTION, "Live Module");
            data.put(KEY_PAGE_NAME, "Live Module/settings");
            data.put(KEY_CONTENT_TYPE, SETTINGS);

            Analytics.trackAction(KEY_EVENT_LIVE_MODULE, data);
        } catch (Exception e) {
            Log.e(TAG, "trackBroadcastReminder: ", e);
        }
    }


    /**
     * Always writes broadcast_reminder and notification_type. trackLiveVideoPage, by contrast,
     * adds them only when the reminder is non-empty.
     */
    public static void trackWatchLiveButton(@NonNull String swid, boolean isBackground, String broadcastReminder) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_LIVE_MODULE, 1);

            data.put(KEY_BROADCAST_REMINDER, broadcastReminder);
            data.put(KEY_NOTIFICATION_TYPE, isBackground ? "Background Notification" : "Foreground Notification");
            data.put(KEY_SITE_SECTION, "Live Module");
            data.put(KEY_PAGE_NAME, "Live Module/index");
            data.put(KEY_CONTENT_TYPE, INDEX);

            Analytics.trackAction(KEY_EVENT_LIVE_MODULE, data);
        } catch (Exception e) {
            Log.e(TAG, "trackWatchLiveButton: ", e);
        }
    }


    /**
     * Timed counterpart of trackWebCamCardSwipe. It sends the same payload but opens
     * event_card_view until trackTimedActionEnd(KEY_EVENT_CARD_VIEW) closes it.
     */
    public static void trackWebCamCard(@NonNull String swid, @NonNull WeatherPost post) {
        // weather card open
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_CARD_VIEW, 1);
            data.put(KEY_SITE_SECTION, "Weather");
            data.put(KEY_CONTENT_TYPE, WEATHER);
            data.put(KEY_PAGE_VIEW_TYPE, CARD);
            data.put(KEY_PAGE_NAME, String.format("Weather/Webcam/%s", post.getTitle()));
            data.put(KEY_OBJECT_TYPE, "FileRef");

            data.put(KEY_HEADLINE, post.getTitle());
            data.put(KEY_STORY_ID, post.getId());
            Owner owner = post.getOwner();
            if (owner != null) {
                data.put(KEY_SOURCE_LINE, owner.getSource());
            }
            data.put(KEY_VIEW_ORDER, 4);

            Analytics.trackTimedActionStart(KEY_EVENT_CARD_VIEW, data);
        } catch (Exception e) {
            Log.e(TAG, "trackWebCamCard: ", e);
        }
    }

    private static final String KEY_EVENT_ARTICLE_ROLL = "event_article_roll";
    private static final String KEY_COLLECTION_ID = "collection_id";

    /**
     * Opens a timed event_card_view action for an opened article. view_order is sent only when
     * above zero, and event_article_roll only when isArticleRoll is true. Notification fields
     * follow the rule of the notification form of trackPageState: nothing is added unless topic is
     * non-empty. The debug log uses the name trackCardViewTimedActionStart.
     */
    public static void trackArticleOpenActionStart(@NonNull String swid, @SiteSection String siteSection, @ContentType String contentType,
                                                   @PageViewType String pageViewType, String pageName, @NonNull Post post, boolean isArticleRoll, int viewOrder,
                                                   String topic, String type, boolean pushEnable) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_PAGE_NAME, pageName);
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);

            if (post.isAlert()) {
                data.put(KEY_EVENT_BREAKING_NEWS, AnalyticsUtils.parseBooleanToInt(post.isAlert()));
            }
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_EVENT_CARD_VIEW, 1);

            if (viewOrder > 0) {
                data.put(KEY_VIEW_ORDER, viewOrder);
            }

            if (isArticleRoll) {
                data.put(KEY_EVENT_ARTICLE_ROLL, 1);
            }

            // collection_id is filled from the post's collection title and is left out when that
            // title is null or empty.
            String collectionId = post.getCollectionTitle();
            if (!StringUtils.isNullOrEmpty(collectionId)) {
                data.put(KEY_COLLECTION_ID, collectionId);
            }

            if (!StringUtils.isNullOrEmpty(topic)) {
                data.put(KEY_NOTIFICATION_TOPIC, topic);

                if (!StringUtils.isNullOrEmpty(type)) {
                    data.put(KEY_NOTIFICATION, type);
                }

                if (pushEnable) {
                    data.put(KEY_NOTIFICATION_TYPE, "Push Notification");
                } else {
                    data.put(KEY_NOTIFICATION_TYPE, "In App Notification");
                }
            }

            buildTrackActionDataFromPost(data, post);

            Analytics.trackTimedActionStart(KEY_EVENT_CARD_VIEW, data);

            Log.d(TAG, String.format("trackCardViewTimedActionStart: siteSection: %s, contentType: %s, pageViewType: %s, pageName: %s", siteSection, contentType, pageViewType, pageName));
        } catch (Exception e) {
            Log.e(TAG, "trackArticleOpenActionStart: ", e);
        }

    }

    /**
     * Timed card view for a card known only by its title, with view_order fixed at 1 and no story
     * fields. It is closed by trackTimedActionEnd(KEY_EVENT_CARD_VIEW).
     */
    public static void trackCardOpenAcitonStart(@NonNull String swid, @SiteSection String siteSection,
                                                @ContentType String contentType,
                                                @PageViewType String pageViewType, String pageName, String title) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            data.put(KEY_EVENT_CARD_VIEW, 1);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);
            data.put(KEY_PAGE_NAME, pageName);

            data.put(KEY_HEADLINE, title);
            data.put(KEY_VIEW_ORDER, 1);


            Analytics.trackTimedActionStart(KEY_EVENT_CARD_VIEW, data);

            Log.d(TAG, String.format("trackCardViewTimedActionStart: siteSection: %s, contentType: %s, pageViewType: %s, pageName: %s", siteSection, contentType, pageViewType, pageName));
        } catch (Exception e) {
            Log.e(TAG, "trackCardOpenAcitonStart: ", e);
        }

    }

    /**
     * Timed in-focus start for a doppler item, using the same view_order 3 and RadarMap object
     * type as the doppler cards. A null dopplerItem throws inside the try, so no action starts and
     * the error is only logged.
     */
    public static void trackInFocus(@NonNull String swid, String siteSection, String contentType, String pageViewType, String pageName, DopplerItem dopplerItem) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_EVENT_IN_FOCUS_VIEW, 1);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);
            data.put(KEY_PAGE_NAME, pageName);

            data.put(KEY_VIEW_ORDER, 3);
            data.put(KEY_OBJECT_TYPE, "RadarMap");
            data.put(KEY_HEADLINE, dopplerItem.getTitle());
            data.put(KEY_STORY_ID, dopplerItem.getId());


            Analytics.trackTimedActionStart(KEY_EVENT_IN_FOCUS_VIEW, data);

            Log.d(TAG, String.format("trackInFocusActionStart: siteSection: %s, contentType: %s, pageViewType: %s, pageName: %s", siteSection, contentType, pageViewType, pageName));
        } catch (Exception e) {
            Log.e(TAG, "trackInFocus: ", e);
        }

    }

    /**
     * Timed in-focus start for a webcam post, using view_order 4 and FileRef like the webcam
     * cards. source_line is added only when the post has an owner.
     */
    public static void trackInFocus(@NonNull String swid, String siteSection, String contentType, String pageViewType, String pageName, WeatherPost weatherPost) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_EVENT_IN_FOCUS_VIEW, 1);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);
            data.put(KEY_PAGE_NAME, pageName);


            data.put(KEY_VIEW_ORDER, 4);
            data.put(KEY_OBJECT_TYPE, "FileRef");
            data.put(KEY_HEADLINE, weatherPost.getTitle());
            data.put(KEY_STORY_ID, weatherPost.getId());
            Owner owner = weatherPost.getOwner();
            if (owner != null) {
                data.put(KEY_SOURCE_LINE, owner.getSource());
            }

            Analytics.trackTimedActionStart(KEY_EVENT_IN_FOCUS_VIEW, data);

            Log.d(TAG, String.format("trackInFocusActionStart: siteSection: %s, contentType: %s, pageViewType: %s, pageName: %s", siteSection, contentType, pageViewType, pageName));
        } catch (Exception e) {
            Log.e(TAG, "trackInFocus: ", e);
        }

    }

    /**
     * view_order is sent exactly as given, zero and negatives included, unlike
     * trackInFocusActionStart, which drops values that are not above zero.
     */
    public static void trackHeadlineInFocusActionStart(@NonNull String swid, String siteSection, String contentType, String pageViewType, String pageName, String title, int viewOrder) {
        try {
            HashMap<String, Object> data = getCommonData(swid);
            data.put(KEY_EVENT_IN_FOCUS_VIEW, 1);
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);
            data.put(KEY_PAGE_NAME, pageName);

            data.put(KEY_VIEW_ORDER, viewOrder);
            data.put(KEY_HEADLINE, title);

            Analytics.trackTimedActionStart(KEY_EVENT_IN_FOCUS_VIEW, data);

            Log.d(TAG, String.format("trackInFocusActionStart: siteSection: %s, contentType: %s, pageViewType: %s, pageName: %s", siteSection, contentType, pageViewType, pageName));
        } catch (Exception e) {
            Log.e(TAG, "trackHeadlineInFocusActionStart: ", e);
        }

    }


    /**
     * Returns before building anything when post is null, so no timed action is started and no
     * error is logged. viewOrder is sent only when above zero.
     */
    public static void trackInFocusActionStart(@NonNull String swid, String siteSection, String contentType,
                                               String pageViewType, String pageName, Post post, int viewOrder) {

        if (post == null) return;

        try {
            Post postForTracking = post;

            HashMap<String, Object> data = getCommonData(swid);

            // For a collection, the first item is reported, together with its collection title as
            // collection_id. For example, items [A, B] report A's headline, id and taxonomy, and B
            // is not reported here. An empty or null item list leaves the collection post itself
            // tracked with no collection_id.
            if (post.isCollection()) {
                // get post from collection first
                List<Post> posts = post.getItems();
                if (posts != null && posts.size() > 0) {
                    postForTracking = posts.get(0);

                    // add collectionId
                    String collectionTitle = postForTracking.getCollectionTitle();
                    data.put(KEY_COLLECTION_ID, collectionTitle);
                }
            }

            // add breaking news flag
            if (postForTracking.isAlert()) {
                data.put(KEY_EVENT_BREAKING_NEWS, AnalyticsUtils.parseBooleanToInt(postForTracking.isAlert()));
            }

            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);
            data.put(KEY_PAGE_NAME, pageName);

            data.put(KEY_EVENT_IN_FOCUS_VIEW, 1);


            if (viewOrder > 0) {
                data.put(KEY_VIEW_ORDER, viewOrder);
            }

            // Called after the collection swap, so every story field describes postForTracking
            // rather than the collection wrapper.
            buildTrackActionDataFromPost(data, postForTracking);

            Analytics.trackTimedActionStart(KEY_EVENT_IN_FOCUS_VIEW, data);

            Log.d(TAG, String.format("trackInFocusActionStart: siteSection: %s, contentType: %s, pageViewType: %s, pageName: %s", siteSection, contentType, pageViewType, pageName));
        } catch (Exception e) {
            Log.e(TAG, "trackInFocusActionStart: ", e);
        }

    }


    /**
     * Unlike trackInFocusActionStart, the caller picks the post and supplies collectionId, which
     * is stored even when null. A null post throws at the alert check inside the try and is only
     * logged.
     */
    public static void trackCollectionInFocusActionStart(@NonNull String swid, String siteSection, String contentType,
                                                         String pageViewType, String pageName, Post post, String collectionId, int viewOrder) {
        try {
            HashMap<String, Object> data = getCommonData(swid);

            // add breaking news flag
            if (post.isAlert()) {
                data.put(KEY_EVENT_BREAKING_NEWS, AnalyticsUtils.parseBooleanToInt(post.isAlert()));
            }
            data.put(KEY_SITE_SECTION, siteSection);
            data.put(KEY_CONTENT_TYPE, contentType);
            data.put(KEY_PAGE_VIEW_TYPE, pageViewType);
            data.put(KEY_PAGE_NAME, pageName);

            data.put(KEY_EVENT_IN_FOCUS_VIEW, 1);

            data.put(KEY_COLLECTION_ID, collectionId);

            if (viewOrder > 0) {
                data.put(KEY_VIEW_ORDER, viewOrder);
            }


            buildTrackActionDataFromPost(data, post);

            Analytics.trackTimedActionStart(KEY_EVENT_IN_FOCUS_VIEW, data);

            Log.d(TAG, String.format("trackInFocusActionStart: siteSection: %s, contentType: %s, pageViewType: %s, pageName: %s, collectionTitle: %s",
                    siteSection, contentType, pageViewType, pageName, collectionId));
        } catch (Exception e) {
            Log.e(TAG, "trackCollectionInFocusActionStart: ", e);
        }

    }


    /**
     * Closes the timed action opened under the same name, such as KEY_EVENT_CARD_VIEW after
     * trackDopplerCard or KEY_EVENT_IN_FOCUS_VIEW after trackInFocusActionStart. The name must
     * match the one used to start it.
     */
    public static void trackTimedActionEnd(String action) {
        try {
            // The callback stores the first duration value the SDK passes under "timer" in the
            // context data. Returning true lets the SDK send the end hit with that data.
            Analytics.trackTimedActionEnd(action, (value, actionPrevious, contextData) -> {
                contextData.put("timer", value);
                return true;
            });
            Log.d(TAG, "trackTimedActionEnd: " + action);
        } catch (Exception e) {
            Log.e(TAG, "trackTimedActionEnd: ", e);
        }
    }


    /**
     * Fills the story fields shared by post-based events. source_line, tags, location and
     * topic_segment fall back to "" so those keys are always present. byline, external_id,
     * view_type and reporter are added only when their source exists.
     */
    private static void buildTrackActionDataFromPost(@NonNull HashMap<String, Object> data, @NonNull Post post) {

        data.put(KEY_OBJECT_TYPE, post.getType());
        data.put(KEY_HEADLINE, post.getTitle());
        data.put(KEY_STORY_ID, post.getId());
        data.put(KEY_TOPICS, post.getTaxonomyTopic());
        data.put(KEY_HIC_CATEGORIES, post.getTaxonomyHICCategory());
        // TextUtils.isEmpty treats null and "" alike, so both end up as "".
        String ownerSource = post.getOwnerSource();
        if ((TextUtils.isEmpty(ownerSource))) {
            ownerSource = "";
        }
        data.put(KEY_SOURCE_LINE, ownerSource);
        String tags = "";
        // Tags and places are each turned into one string by AnalyticsUtils.convertArrayToString;
        // a missing array leaves "" in place.
        String[] tagArray = post.getTaxonomyTags();
        if (tagArray != null) {
            tags = AnalyticsUtils.convertArrayToString(tagArray);
        }

        data.put(KEY_TAGS, tags);

        String taxonomyLocation = "";
        Taxonomy taxonomy = post.getTaxonomy();
        if (taxonomy != null) {
            String[] places = taxonomy.getPlaces();
            if (places != null) {
                taxonomyLocation = AnalyticsUtils.convertArrayToString(places);
            }
        }
        data.put(KEY_LOCATION, taxonomyLocation);

        String topicSegment = "";
        ArrayList<PostSegment> filteredSegment = post.getFilteredSegment();
        if (filteredSegment != null) {
            StringBuilder builder = new StringBuilder();
            // Display names are joined with commas, without spaces or a trailing comma: segments
            // Local and Sports give "Local,Sports", a single segment gives just its name, and an
            // empty list gives "".
            for (int i = 0; i < filteredSegment.size(); i++) {
                PostSegment segment = filteredSegment.get(i);
                builder.append(segment.getDisplayName());
                if (i != (filteredSegment.size() - 1)) {
                    builder.append(",");
                }
            }
            topicSegment = builder.toString();
        }
        data.put(KEY_TOPIC_SEGMENT, topicSegment);

        Owner owner = post.getOwner();
        if (owner != null) {
            data.put(KEY_BY_LINE, owner.getByline());
            data.put(KEY_EXTERNAL_ID, owner.getExternalID());
        }

        // The stored times are multiplied by 1000 before formatting, so a value of 1 becomes 1000.
        // The long literal widens the product, so a large int value cannot overflow during the
        // multiplication.
        addValidDate(data, KEY_DATE_PUBLISHED, post.getFirstPublished() * 1000L);
        addValidDate(data, KEY_DATE_MODIFIED, post.getDateModified() * 1000L);

        // view_type is copied only when the post has a video whose view type is non-empty.
        Video video = post.getVideo();
        if (video != null) {
            if (!StringUtils.isNullOrEmpty(video.getViewType())) {
                data.put(KEY_VIEW_TYPE, video.getViewType());
            }
        }

        // reporter is added only when the text from getReporters is non-empty.
        String reporter = post.getReporters();
        if (!reporter.isEmpty()) {
            data.put(KEY_REPORTERS, reporter);
        }
    }

    /**
     * Always writes the key, whatever the time value, zero included. The pattern gives
     * year-month-day, 24-hour time with seconds, and a numeric zone offset.
     */
    private static void addValidDate(HashMap<String, Object> data, String key, long time) {
        data.put(key, Utils.formatDate("yyyy-MM-dd HH:mm:ss Z", time));
    }


}
