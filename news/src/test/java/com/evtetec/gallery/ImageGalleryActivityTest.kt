package com.evtetec.gallery

import android.view.View
import android.widget.TextView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The photo gallery as the gallery deep link's navigator opens it (ImageGalleryIntents): it loads the
 * gallery and its photos from the content stand-in and shows the first photo's caption; an id the
 * stand-in doesn't hold (404) shows the gallery's error state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class ImageGalleryActivityTest {

    @get:Rule val server = ContentServerRule()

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
        waitUntil(activity) { done(activity.window.decorView) }
        return activity
    }
}
