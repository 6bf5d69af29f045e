package com.evtetec.ui.widgets.iconfont

import android.os.Looper
import android.view.View
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The icon view as a layout declares it, with an icon and no placeholder of its own: the view
 * stays shown for its icon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class EspnIconViewTest {

    @Test
    fun aViewWithAnIconStaysShown() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.espnIconUri, "a").build()
        val view = EspnIconView(RuntimeEnvironment.getApplication(), attrs)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.visibility)
    }
}
