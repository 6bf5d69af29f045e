/*
 * Checks the notification settings page, whose switches are built from the personalization profile
 * the server returns. One test waits for the Weather row, turns its switch on and waits for an
 * alert subscription request. The other makes the profile request fail and waits for the error
 * text. switchOf finds a switch by the label in the same row.
 */
package com.soldedor.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.views.settings.subpages.SettingsSubpageActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The notification settings page: a switch for each followed topic, from the personalization profile; turning one
 * on subscribes its alerts. By name order, the failed load runs first: once loaded, the profile stays for the process.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NotificationSettingsTest extends AppTest {
    /**
     * Topic 7 is followed in news preferences but off in alert preferences, so its switch starts
     * unchecked and turning it on is a real change.
     */
    private static final String PROFILE = "{\"data\":{\"preferences\":{"
            + "\"news-preferences\":{\"topics\":[{\"id\":\"7\",\"shortTextID\":\"weather\",\"displayName\":\"Weather\",\"status\":true}],\"locations\":[]},"
            + "\"alert-preferences\":{\"topics\":[{\"id\":\"7\",\"shortTextID\":\"weather\",\"displayName\":\"Weather\",\"status\":false}],\"locations\":[]}}}}";

    @Override
    protected void answers(TestServer server) {
        server.answer("/v2/p13n/profile", PROFILE);
    }

    @Test
    public void subscribesTheAlertsOfAFollowedTopic() throws Exception {
        Navigator.settingsPage(app, SettingsSubpageActivity.PAGE_NOTIFICATIONS);
        SettingsSubpageActivity page = open(SettingsSubpageActivity.class, navigated());
        idleUntil(() -> Screen.texts(page).contains("Weather"));
        List<String> texts = Screen.texts(page);
        Screen.png(page, "notification_settings");
        assertTrue(texts.toString(), texts.contains("Weather"));

        SwitchCompat weather = switchOf(page.getWindow().getDecorView(), "Weather");
        // setChecked(true) fires the change only because the switch starts unchecked; a switch
        // that was already checked would send no request.
        weather.setChecked(true);
        // The subscription shows up as a requested path containing segments/alerts.
        idleUntil(() -> server.asked("segments/alerts"));
        assertTrue(server.asked("segments/alerts"));
    }

    @Test
    public void showsTheErrorCardWhenTheProfileFailsToLoad() throws Exception {
        // This replaces the profile answer registered by answers() with null, so that prefix
        // answers 500. It must happen before the page opens so that its first load fails.
        server.fail("/v2/p13n/profile");
        Navigator.settingsPage(app, SettingsSubpageActivity.PAGE_NOTIFICATIONS);
        SettingsSubpageActivity page = open(SettingsSubpageActivity.class, navigated());
        // The error text is read from the app's resources, so the wait matches whatever the app
        // shows.
        String error = page.getString(R.string.error_loading);
        idleUntil(() -> Screen.texts(page).contains(error));
        Screen.png(page, "notification_settings_error");
        assertTrue(Screen.texts(page).toString(), page.findViewById(R.id.notification_disabled).isShown());
    }

    /** The switch in the row whose name reads the given text. */
    private static SwitchCompat switchOf(View view, String name) {
        // findViewById searches the whole subtree, so a group containing several rows returns the
        // first label and the first switch. These may come from different rows. Requiring one
        // shared parent accepts a match only at a single row. Otherwise the search recurses into
        // children until a row's own label and switch are found.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            TextView label = group.findViewById(R.id.notification_setting_name);
            SwitchCompat toggle = group.findViewById(R.id.notification_setting_switch);
            // contentEquals compares the characters of the label's CharSequence, whatever its type
            // or spans.
            if (label != null && toggle != null && label.getParent() == toggle.getParent()
                    && name.contentEquals(label.getText())) {
                return toggle;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                SwitchCompat found = switchOf(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        // Returns null when no row with that name exists in this subtree.
        return null;
    }
}
