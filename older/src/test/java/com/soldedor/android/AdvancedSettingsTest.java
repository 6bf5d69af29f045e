/*
 * Opens the advanced settings subpage through SettingsSubpageActivity's page and title extras,
 * then taps the web contents debugging row. The tap must flip the AppPreferences flag and change
 * the row's label. The debug-only rows are checked as not shown. No extra server answers are
 * needed beyond AppTest's config.
 */
package com.soldedor.android;

import android.content.Intent;
import android.widget.TextView;

import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.views.settings.subpages.SettingsSubpageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The advanced settings page: web contents debugging, and the debug-only rows. */
public class AdvancedSettingsTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void togglesWebContentsDebugging() {
        Intent intent = new Intent(app, SettingsSubpageActivity.class)
                .putExtra(SettingsSubpageActivity.KEY_PAGE, SettingsSubpageActivity.PAGE_ADVANCED_SETTINGS)
                .putExtra(SettingsSubpageActivity.KEY_TITLE, "Advanced settings");
        SettingsSubpageActivity page = open(SettingsSubpageActivity.class, intent);
        AppPreferences prefs = AppPreferences.getInstance(app);
        // The expected results are worked out from the starting value, so the test holds whichever
        // way the flag begins.
        boolean before = prefs.isWebContentsDebuggingEnabled();

        TextView row = page.findViewById(R.id.enable_web_contents_debugging);
        row.performClick();
        // A condition that is never met makes idleUntil run all its rounds, letting the click's
        // effects settle.
        idleUntil(() -> false);

        assertEquals(!before, prefs.isWebContentsDebuggingEnabled());
        // The label names the next action. If debugging was off, it is now on and the row reads as
        // the disable string, and the reverse.
        assertEquals(app.getString(before ? R.string.advanced_settings_enable_web_contents_debugging
                : R.string.advanced_settings_disable_web_contents_debugging), row.getText().toString());
        // the feed switch, test article and epoch tester rows belong to debug builds only
        assertFalse(page.findViewById(R.id.debug_content).isShown());
    }
}
