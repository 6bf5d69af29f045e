package com.evtetec.gallery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.contentserver.ContentServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The photo gallery as the gallery deep link's navigator opens it (ImageGalleryIntents): it loads the
 * gallery and its photos from the content stand-in and shows the first photo's caption; an id the
 * stand-in doesn't hold (404) shows the gallery's error state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class ImageGalleryActivityTest {

    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer.start(8088)
    }

    @After
    fun stopServer() {
        server.close()
    }

    @Test
    fun theGalleryShowsItsFirstPhotosCaption() {
        val caption = "Morning light over the lawns of Riverside park."
        val activity = showGallery("6001") { texts(it).contains(caption) }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).contains(caption))
    }

    @Test
    fun anUnknownGalleryShowsTheErrorState() {
        val activity = showGallery("6999") { it.findViewById<View>(ViewIds.errorView).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.errorView).visibility)
        assertEquals(activity.getString(R.string.gallery_error_title),
            activity.findViewById<TextView>(ViewIds.errorViewTitle).text.toString())
    }

    private fun showGallery(id: String, done: (View) -> Boolean): ImageGalleryActivity {
        val intent = ImageGalleryIntents.createIntent(RuntimeEnvironment.getApplication(), id, "gallery", 0, false)
        val activity = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).setup().get()
        val frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            activity.window.decorView.draw(Canvas(frame))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    /** The text of every TextView under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
