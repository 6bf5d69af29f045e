package com.soldedor.android.shortcodes;

import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.videoPlayer.videoPlayer.VideoPlayer;

/**
 * A base interface for shortcodes that want to get a reference to
 * a media player.
 */
public interface ShortcodeMediaPlayer {

    /**
     * A reference to the video player used with the associated shortcode.
     */
    void setPlayer(VideoPlayer videoPlayer);

    /**
     * The original video that should be played using the associated
     * shortcode.
     */
    void setOriginalVideo(Post post);
}
