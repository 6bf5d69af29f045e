/*
 * Checks the video player with one video clip. It is opened full screen from a Post, and as a
 * story in the reader, where nothing is recommended next. It is also checked across a pause and
 * resume, which must keep the screen on. VIDEO serves as the /v2/content answer and as the Post
 * passed to the full-screen player.
 */
package com.soldedor.android;

import android.content.Intent;
import android.view.WindowManager;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.article.ArticleActivity;
import com.soldedor.android.views.videoPlayer.VideoPlayerActivity;
import com.soldedor.android.views.videoPlayer.VideoPlayerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The video player: full screen, and in a video story. */
public class VideoPlayerTest extends AppTest {
    /**
     * A videoClip whose m3u8 address is on this test server's host and port, with a length of 60.
     */
    private static final String VIDEO = "{\"type\":\"videoClip\",\"id\":41,\"title\":\"Morning forecast\","
            + "\"m3u8\":\"http://127.0.0.1:8088/video/41.m3u8\",\"length\":60}";

    @Override
    protected void answers(TestServer server) {
        server.answer("/v2/content", "{\"data\":" + VIDEO + "}");
        // An empty items list is how the server answers that nothing is recommended.
        server.answer("/v2/videos", "{\"items\":[]}");
    }

    private Intent fullScreenVideo() {
        // Parsing with the app's own Gson gives the same Post the app would build from the network
        // answer.
        Post post = AbcNetwork.getGson().fromJson(VIDEO, Post.class);
        return new Intent(app, VideoPlayerActivity.class)
                .putExtra(VideoPlayerFragment.KEY_ARTICLE, post)
                .putExtra(VideoPlayerFragment.KEY_IS_FULLSCREEN, true);
    }

    @Test
    public void opensTheVideo() throws Exception {
        VideoPlayerActivity player = open(VideoPlayerActivity.class, fullScreenVideo());
        Screen.png(player, "video_player");
        assertFalse(player.isFinishing());
        assertNotNull(player.findViewById(R.id.video_player));
    }

    @Test
    public void aVideoStoryWithNothingRecommendedNextStillShows() throws Exception {
        Navigator.showPost(app, "41", "Morning forecast", true);
        ArticleActivity reader = open(ArticleActivity.class, navigated());
        // the story's player asks what to play next, and nothing is recommended
        assertTrue(server.asked("collection=recommended"));
        List<String> texts = Screen.texts(reader);
        assertTrue(texts.toString(), texts.contains("Morning forecast"));
        assertNotNull(reader.findViewById(R.id.video_player));
    }

    @Test
    public void keepsTheScreenOnAfterTheUserComesBack() {
        // The controller is kept so the test can pause, stop and restart the activity and then
        // resume it.
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, fullScreenVideo()).setup();
        player.pause().stop().restart().start().resume();
        // FLAG_KEEP_SCREEN_ON is tested as one bit of the window's layout flags after the resume.
        int flags = player.get().getWindow().getAttributes().flags;
        assertTrue("the screen may sleep while the video plays", (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
