/*
 * Opens the home screen with the app-launch extra against canned answers: a combiner feed of three
 * stories, the article content, a profile with Weather as favourite, a My news page and a forecast
 * at -4. Tests drive it like a user would. shown() runs frames until a text is visible, tap()
 * sends a down and an up through the window, and idleUntil waits for server requests or screen
 * changes. Some tests replace one endpoint's answer before opening home.
 */
package com.soldedor.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.views.article.ArticleActivity;
import com.soldedor.android.views.home.HomeActivity;
import com.soldedor.android.views.myNewsList.MyNewsListFragment;
import com.soldedor.android.views.myNewsList.MyNewsListPresenter;
import com.soldedor.android.views.splash.SplashActivity;
import com.soldedor.android.views.weatherSettings.WeatherSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen the splash opens: its five tabs, a story tapped on Top news, the My news tab.
 */
public class HomeTest extends AppTest {
    /**
     * STORY has a body, so the reader shows its paragraph as text. MORE_STORIES begins with a
     * comma so it can follow STORY inside one JSON array.
     */
    private static final String STORY = "{\"type\":\"post\",\"id\":3001,\"title\":\"Council approves new riverside park\","
            + "\"date\":1765900800,\"bodyExist\":true,\"bodyText\":\"<p>The city council voted on Tuesday.</p>\","
            + "\"link\":{\"url\":\"https://station-news.example/story/3001\"}}";

    private static final String MORE_STORIES = ",{\"type\":\"post\",\"id\":3002,\"title\":\"School board names new principal\","
            + "\"date\":1765900700,\"link\":{\"url\":\"https://station-news.example/story/3002\"}},"
            + "{\"type\":\"post\",\"id\":3003,\"title\":\"Bridge repairs close Main Street\","
            + "\"date\":1765900600,\"link\":{\"url\":\"https://station-news.example/story/3003\"}}";

    private static final String WEATHER = "{\"id\":\"11\",\"shortTextID\":\"weather\",\"displayName\":\"Weather\",\"status\":true}";

    @Override
    protected void answers(TestServer server) {
        // The combiner answer holds an empty alerts list and the three stories, dated in
        // descending order.
        server.answer("/v2/combiner", "{\"data\":{\"endpoints\":{\"alerts\":{\"items\":[]},\"collection\":{\"items\":[" + STORY + MORE_STORIES + "]}}}}")
                .answer("/v2/content", "{\"data\":" + STORY + "}")
                .answer("/v2/p13n/profile", "{\"data\":{\"preferences\":{\"news-preferences\":{\"topics\":[" + WEATHER + "]},"
                        + "\"alert-preferences\":{\"topics\":[" + WEATHER + "]}}}}")
                .answer("/v2/p13n/news", "{\"data\":{\"items\":[{\"type\":\"post\",\"id\":3101,\"title\":\"Frost warning for the valley tonight\","
                        + "\"date\":1765900000,\"link\":{\"url\":\"https://station-news.example/story/3101\"}}]}}")
                .answer("/v4/weather/forecast", "{\"data\":{\"items\":[{\"location\":{\"zipcode\":\"93721\",\"city\":\"Fresno\"},"
                        + "\"current\":{\"temperature\":-4,\"description\":\"Snow\"},\"hourly\":[],\"daily\":[]}]}}");
    }

    @Test
    public void homeHasFiveTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(SplashActivity.KEY_APP_LAUNCH, true);
        // setup() takes the screen to resumed and visible. The loop then gives it twenty frames,
        // each followed by 100 ms of main-looper time, two seconds in all, for tabs and content to
        // load.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        for (int i = 0; i < 20; i++) {
            Screen.frame(home.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TabLayout tabs = home.get().findViewById(R.id.content_tabs);
        assertEquals(5, tabs.getTabCount());
        Screen.png(home.get(), "home");
        java.util.List<String> texts = Screen.texts(home.get());
        // Each of the five tab labels must be among the shown texts, in any order.
        for (int label : new int[]{R.string.tab_top_news, R.string.tab_my_news, R.string.tab_explore, R.string.tab_weather, R.string.tab_settings}) {
            assertTrue(texts.toString(), texts.contains(home.get().getString(label)));
        }
        // the Settings tab: choosing "never" for video autoplay shows its check
        tabs.getTabAt(4).view.performClick();
        // Half a second on the looper lets the Settings page come in before its option is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        home.get().findViewById(R.id.settings_video_never_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screen.frame(home.get());
        View check = home.get().findViewById(R.id.settings_video_never_image);
        // A height above 0 after a fresh frame shows the check was laid out, not only made
        // visible.
        assertTrue(check.isShown() && check.getHeight() > 0);
    }

    @Test
    public void storyTappedOnHomeOpensTheReader() throws Exception {
        HomeActivity home = openHome();
        TextView headline = shown(home, "Council approves new riverside park");
        tap(headline);
        ArticleActivity reader = open(ArticleActivity.class, navigated());
        Screen.png(reader, "home_story");
        java.util.List<String> texts = Screen.texts(reader);
        assertTrue(texts.toString(), texts.contains("Council approves new riverside park"));
        // The body is matched after trimming, so whitespace around the rendered paragraph does not
        // matter.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.trim().equals("The city council voted on Tuesday.")));
    }

    @Test
    public void nextAfterGoingBackShowsTheFollowingStory() throws Exception {
        // These are the feed's first and second stories; showsInstead waits until one is shown and
        // the other is not.
        String first = "Council approves new riverside park", second = "School board names new principal";
        HomeActivity home = openHome();
        tap(shown(home, first));
        ArticleActivity reader = open(ArticleActivity.class, navigated());
        shadowOf(reader).clickMenuItem(R.id.action_next);
        showsInstead(reader, second, first);
        // Going back from the second story returns to the first inside the same reader, so the
        // next press must give the second again and not the third.
        reader.onBackPressed();
        showsInstead(reader, first, second);
        shadowOf(reader).clickMenuItem(R.id.action_next);
        showsInstead(reader, second, first);
        Screen.png(reader, "home_story_next_after_back");
        java.util.List<String> texts = Screen.texts(reader);
        assertTrue(texts.toString(), texts.contains(second));
    }

    @Test
    public void myNewsTabShowsItsStories() throws Exception {
        HomeActivity home = openHome();
        TabLayout tabs = home.findViewById(R.id.content_tabs);
        // Index 1 is the My news tab, which shows the story of the /v2/p13n/news answer.
        tabs.getTabAt(1).view.performClick();
        assertNotNull(shown(home, "Frost warning for the valley tonight"));
        Screen.png(home, "my_news");
    }

    @Test
    public void myNewsNextPageAsksForTheSecondPage() throws Exception {
        HomeActivity home = openHome();
        ((TabLayout) home.findViewById(R.id.content_tabs)).getTabAt(1).view.performClick();
        assertNotNull(shown(home, "Frost warning for the valley tonight"));
        // A presenter is built on the list fragment found in the tree and asked for the next page
        // directly, instead of scrolling the list.
        new MyNewsListPresenter(myNewsList(home.getSupportFragmentManager())).fetchNextPage();
        // The server sees the request only later, so the test waits until it has been asked for
        // page=2.
        idleUntil(() -> server.asked("page=2"));
        assertTrue(server.asked("page=2"));
    }

    @Test
    public void offlineHomeShowsRetryThatBringsBackTheFeed() throws Exception {
        // Offline before opening, so a dialog comes up; its neutral button is pressed before the
        // notice's Retry is looked at.
        Device.offline();
        HomeActivity home = openHome();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screen.png(home, "home_offline");
        TextView retry = home.findViewById(R.id.network_try_again);
        assertTrue("the notice shows its Retry", retry.isShown());
        // The device goes back online before the tap, so the retry can load the feed; after that
        // the tabs show and the notice hides.
        Device.online();
        tap(retry);
        assertNotNull(shown(home, "Council approves new riverside park"));
        assertTrue(home.findViewById(R.id.content_tabs).isShown());
        assertFalse(retry.isShown());
    }

    @Test
    public void weatherTabShowsTheFreezingTemperatureInCelsiusOnceTheUserPicksIt() throws Exception {
        // The controller is kept so the test can pause and resume home itself.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra(SplashActivity.KEY_APP_LAUNCH, true)).setup();
        TabLayout tabs = home.get().findViewById(R.id.content_tabs);
        TextView temperature = tabs.getTabAt(3).getCustomView().findViewById(R.id.tab_temperature);
        // Waits until the Weather tab's own view shows -4°, the current temperature of the
        // forecast answer.
        idleUntil(() -> temperature.isShown() && "-4°".contentEquals(temperature.getText()));
        assertEquals("-4°", temperature.getText().toString());
        // Celsius picked in the weather settings beside home (split screen): home pauses, then resumes
        home.pause();
        Navigator.weatherSettings(app, null, null);
        open(WeatherSettingsActivity.class, navigated()).findViewById(R.id.celsius).performClick();
        home.resume();
        // -4 in Celsius is (-4 − 32) × 5/9 = −20, shown once home resumes; the second pause and
        // resume checks that the value is not converted again.
        assertEquals("-20°", temperature.getText().toString());
        home.pause().resume();
        assertEquals("-20°", temperature.getText().toString());
    }

    @Test
    public void weatherTabShowsTheForecastOfALocationWithOneHour() throws Exception {
        // This forecast has one hourly entry with hour "2 PM", which the tab shows as "2PM",
        // without the space.
        server.answer("/v4/weather/forecast", "{\"data\":{\"items\":[{\"location\":{\"zipcode\":\"93721\",\"city\":\"Fresno\"},"
                        + "\"current\":{\"temperature\":58},\"hourly\":[{\"hour\":\"2 PM\",\"feelslike\":57}],\"daily\":[]}]}}")
                .answer("/v2/weather/content", "{\"data\":{\"forecast\":{\"type\":\"post\",\"id\":3201,\"title\":\"Sunny all week\"}}}");
        HomeActivity home = openHome();
        ((TabLayout) home.findViewById(R.id.content_tabs)).getTabAt(3).view.performClick();
        assertNotNull(shown(home, "2PM"));
    }

    @Test
    public void weatherTabListsItsStoriesWhenItsContentHasNoForecastPost() throws Exception {
        // The weather content has no forecast post, and the collection endpoint is answered at its
        // full query for the weather topic with the three stories.
        server.answer("/v2/weather/content", "{\"data\":{\"title\":\"Weather\"}}")
                .answer("/v2/collection?key=android&ssl=true&collection=news&full=true&station=kfsn&topic=weather",
                        "{\"data\":{\"items\":[" + STORY + MORE_STORIES + "]}}");
        HomeActivity home = openHome();
        ((TabLayout) home.findViewById(R.id.content_tabs)).getTabAt(3).view.performClick();
        // the tab's texts (Top news, which lists the same stories, is no longer laid out beside it)
        String last = "Bridge repairs close Main Street";
        // Each check first runs a frame, so the tab is laid out again before its texts are read.
        idleUntil(() -> Screen.frame(home) != null && Screen.texts(home).contains(last));
        assertTrue(Screen.texts(home).toString(), Screen.texts(home).contains(last));
    }

    private HomeActivity openHome() {
        return open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra(SplashActivity.KEY_APP_LAUNCH, true));
    }

    /** The My news list among these fragments or their children. */
    private static MyNewsListFragment myNewsList(FragmentManager fragments) {
        // Depth first over each fragment and, for added ones only, their child fragments; the
        // first MyNewsListFragment wins, and null comes back when there is none.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof MyNewsListFragment) return (MyNewsListFragment) fragment;
            MyNewsListFragment found = fragment.isAdded() ? myNewsList(fragment.getChildFragmentManager()) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The text view on screen that shows this text, once it shows. */
    static TextView shown(HomeActivity home, String text) {
        // A one-element array lets the lambda hand its result out, since a captured local must
        // stay unchanged.
        TextView[] found = {null};
        idleUntil(() -> {
            Screen.frame(home);
            java.util.ArrayList<View> views = new java.util.ArrayList<>();
            home.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            // Views found by text may be hidden or off screen, so only those shown with some part
            // inside the window are kept; the first of these is returned.
            views.removeIf(view -> !view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect()));
            found[0] = views.isEmpty() ? null : (TextView) views.get(0);
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the screen's frames until it shows the one story and no longer the other. */
    private static void showsInstead(android.app.Activity screen, String story, String other) {
        // A frame runs on each check, so the texts read come from the latest layout.
        idleUntil(() -> {
            Screen.frame(screen);
            java.util.List<String> texts = Screen.texts(screen);
            return texts.contains(story) && !texts.contains(other);
        });
    }

    /** A finger's tap at the middle of the view, through the window as a user's touch goes. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates: a view at (100, 300) of size
        // 200 × 50 is tapped at (200, 325).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up go to the root view at the same point, 50 ms apart, so the view's usual
        // click handling sees a short tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click work posted to the main looper before the caller checks its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
