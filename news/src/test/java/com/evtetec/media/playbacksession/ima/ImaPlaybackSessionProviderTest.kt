/*
 * Registers only the IMA provider with a SessionManager, requests a session for an HLS URL, and
 * parses the resulting ad tag with Uri so that query values come back decoded.
 */
package com.evtetec.media.playbacksession.ima

import android.net.Uri
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.media.playbacksession.SessionSourceType
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.model.MediaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/**
 * IMA playback sessions: the session manager builds the ad tag for an IMA stream from the
 * advertising info, with the custom params carried whole as the value of cust_params.
 */
@RunWith(RobolectricTestRunner::class)
class ImaPlaybackSessionProviderTest {

    @Test
    fun theAdTagKeepsEachParamAndTheCustomParamsWhole() {
        val sessions = SessionManager().apply {
            register(SessionSourceType.ImaSession, ImaPlaybackSessionProvider("https://ads.example.test/gampad/ads"))
        }
        // The space, the ampersand and the equals sign would each split or corrupt the query if
        // they were not encoded.
        val info = AdvertisingInfo(iu = "/news/video home", custom = mapOf("section" to "news & politics", "page" to "a=b"))
        // blockingGet waits on the Single on the test thread; the last two arguments are passed as
        // null.
        val session = sessions.session(
            SessionSourceType.ImaSession, MediaData(URL("http://127.0.0.1:8088/media/clip.m3u8")), info, null, null
        ).blockingGet()

        val tag = Uri.parse(session.adConfig.adTag)
        assertEquals("/news/video home", tag.getQueryParameter("iu"))
        // A missing top-level section shows that the custom params were not flattened into the
        // tag.
        assertNull(tag.getQueryParameter("section"))
        // Prefixing "?" makes the decoded cust_params value parse as its own query, so its pairs
        // can be read back.
        val custom = Uri.parse("?" + tag.getQueryParameter("cust_params"))
        assertEquals("news & politics", custom.getQueryParameter("section"))
        assertEquals("a=b", custom.getQueryParameter("page"))
    }
}
