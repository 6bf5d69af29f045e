/*
 * Types an epoch into the live-module tester and presses its button. It then reads the stored test
 * broadcast time back from preferences.
 */
package com.soldedor.android;

import android.widget.Button;
import android.widget.EditText;

import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.test.LiveModuleTestActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The live-module (epoch) tester: the epoch entered becomes the test broadcast time. */
public class EpochTesterTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void storesTheTestBroadcastTime() {
        LiveModuleTestActivity tester = open(LiveModuleTestActivity.class, null);
        // The tester's field and button are found by id on the opened screen.
        EditText epoch = tester.findViewById(R.id.edit_text);
        Button set = tester.findViewById(R.id.button);

        epoch.setText("1700000000");
        set.performClick();

        // The entry is taken as seconds and stored as milliseconds, so 1700000000 becomes
        // 1700000000000.
        assertEquals(1700000000000L, AppPreferences.getInstance(app).getTestLiveBroadcastAlertEpoch());
    }
}
