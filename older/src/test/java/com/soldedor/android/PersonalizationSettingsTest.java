/*
 * Checks the My News topics page built from the personalization profile: one topic is followed and
 * one is not. The test waits until both names show. It taps the Sports row and waits for the
 * follow request that carries that topic's short id. rowOf finds a row by its topic name.
 */
package com.soldedor.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.views.settings.subpages.SettingsSubpageActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The My News topics page: the topics from the personalization profile; tapping one not followed follows it. */
public class PersonalizationSettingsTest extends AppTest {
    /**
     * Weather (status true) is followed and Sports (status false) is not, so tapping Sports should
     * follow it.
     */
    private static final String PROFILE = "{\"data\":{\"preferences\":{"
            + "\"news-preferences\":{\"topics\":[{\"id\":\"7\",\"shortTextID\":\"weather\",\"displayName\":\"Weather\",\"status\":true},"
            + "{\"id\":\"9\",\"shortTextID\":\"sports\",\"displayName\":\"Sports\",\"status\":false}],\"locations\":[]},"
            + "\"alert-preferences\":{\"topics\":[],\"locations\":[]}}}}";

    @Override
    protected void answers(TestServer server) {
        server.answer("/v2/p13n/profile", PROFILE);
    }

    @Test
    public void followsATopic() throws Exception {
        Navigator.settingsPage(app, SettingsSubpageActivity.PAGE_PERSONALIZATION);
        SettingsSubpageActivity page = open(SettingsSubpageActivity.class, navigated());
        idleUntil(() -> Screen.texts(page).contains("Sports"));
        List<String> texts = Screen.texts(page);
        Screen.png(page, "personalization_settings");
        assertTrue(texts.toString(), texts.contains("Weather") && texts.contains("Sports"));

        rowOf(page.getWindow().getDecorView(), "Sports").performClick();
        // The request path carries the topic's shortTextID, sports, under segments/news.
        idleUntil(() -> server.asked("segments/news/sports"));
        assertTrue(server.asked("segments/news/sports"));
    }

    /** The list row whose topic name reads the given text. */
    private static View rowOf(View view, String name) {
        // At a RecyclerView only its direct children, the attached rows, are checked, and there is
        // no deeper search. Any other group is searched child by child. The result is null when no
        // row's personalization_name matches.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.personalization_name);
                if (label != null && name.contentEquals(label.getText())) return list.getChildAt(i);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
