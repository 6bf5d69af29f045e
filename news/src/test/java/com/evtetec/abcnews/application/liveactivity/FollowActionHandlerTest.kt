package com.evtetec.abcnews.application.liveactivity

import android.os.Bundle
import com.braze.models.inappmessage.InAppMessageHtmlFull
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.waitUntil
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The in-app message follow action: the HTML in-app message listener that the real Application
 * installs into Braze follows the topic that a custom-event URL names, through the app's follow
 * repository, which saves it to the stand-in's follows (user/follows).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class FollowActionHandlerTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun aFollowUrlFromAnInAppMessageFollowsTheTopic() {
        assertTrue(RuntimeEnvironment.getApplication() is AbcNewsBaseApplication)
        val listener = BrazeInAppMessageManager.getInstance().htmlInAppMessageActionListener

        assertTrue(listener.onCustomEventFired(InAppMessageHtmlFull(), "appboy://customEvent/topic/politics/follow", Bundle()))

        assertTrue(follows(), waitUntil { follows().contains("""{"id":"politics","type":"topic"}""") })
    }

    private fun follows() = URL(server.baseUrl + "/user/follows").readText()
}
