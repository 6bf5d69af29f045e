package com.soldedor.android;

import android.content.Intent;

import com.soldedor.android.models.post.Post;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.videoPlayer.VideoPlayerActivity;
import com.soldedor.android.views.videoPlayer.VideoPlayerFragment;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The full-screen video player opens a video post. */
public class VideoPlayerTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void opensTheVideo() throws Exception {
        Post post = AbcNetwork.getGson().fromJson("{\"type\":\"videoClip\",\"id\":41,\"title\":\"Morning forecast\","
                + "\"m3u8\":\"http://127.0.0.1:8088/video/41.m3u8\",\"length\":60}", Post.class);
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .putExtra(VideoPlayerFragment.KEY_ARTICLE, post)
                .putExtra(VideoPlayerFragment.KEY_IS_FULLSCREEN, true);
        VideoPlayerActivity player = open(VideoPlayerActivity.class, intent);
        Screen.png(player, "video_player");
        assertFalse(player.isFinishing());
        assertNotNull(player.findViewById(R.id.video_player));
    }
}
