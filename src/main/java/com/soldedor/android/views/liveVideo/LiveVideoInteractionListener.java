/*
 * One query: whether live video is currently playing, answered by the implementer.
 */
package com.soldedor.android.views.liveVideo;

public interface LiveVideoInteractionListener {
    boolean isLiveVideoPlaying();
}
