/*
 * Parses a photo gallery post of two images and opens the gallery screen on it through the
 * navigator, passing 0. It then checks that the screen is not finishing and saves its picture.
 */
package com.soldedor.android;

import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.views.gallery.GalleryActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/** A photo gallery post opens in the gallery grid. */
public class GalleryTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void opensTheGallery() throws Exception {
        // Each image has a source on the local host, a size of 800 by 600, a caption and pano360
        // set to false.
        Post gallery = AbcNetwork.getGson().fromJson("{\"type\":\"PhotoGallery\",\"id\":31,\"title\":\"Fair opening day\","
                + "\"images\":{\"items\":[{\"id\":1,\"source\":\"http://127.0.0.1:8088/img/a.jpg\",\"width\":800,\"height\":600,\"pano360\":false,"
                + "\"caption\":\"Crowds at the gate\"},{\"id\":2,\"source\":\"http://127.0.0.1:8088/img/b.jpg\",\"width\":800,"
                + "\"height\":600,\"pano360\":false,\"caption\":\"The ferris wheel\"}]}}", Post.class);
        Navigator.showGallery(app, gallery, 0);
        GalleryActivity screen = open(GalleryActivity.class, navigated());
        Screen.png(screen, "gallery");
        assertFalse(screen.isFinishing());
    }
}
