// Stand-in for the ad SDK core's content-frame tracker (org.adsdk.internal.core.layout.ContentFrameTracker), which the
// Lanvalor SDK fragment calls and no registry serves: keeps the host's content frame.
package org.adsdk.internal.core.layout;

import android.graphics.Rect;

public final class ContentFrameTracker {
    private static Rect contentFrame;

    private ContentFrameTracker() {
    }

    public static void setContentFrame(Rect frame) {
        contentFrame = frame;
    }
}
