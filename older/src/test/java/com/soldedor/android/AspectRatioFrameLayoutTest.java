package com.soldedor.android;

import com.soldedor.android.customViews.AspectRatioFrameLayout;
import com.soldedor.android.test.LiveModuleTestActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A frame that keeps an aspect ratio: a new ratio set after the first layout gives it a new height. */
public class AspectRatioFrameLayoutTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void takesTheNewRatioAtTheNextLayout() {
        LiveModuleTestActivity activity = open(LiveModuleTestActivity.class, null);
        AspectRatioFrameLayout frame = new AspectRatioFrameLayout(activity);
        activity.setContentView(frame);
        Screen.frame(activity);
        assertEquals(Screen.WIDTH, frame.getHeight());

        frame.setAspectRatio("16:9");
        Screen.frame(activity);

        assertEquals(608, frame.getHeight());
    }
}
