package com.evtetec.media.player.ads.preplay

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.extractor.metadata.id3.PrivFrame
import com.evtetec.media.player.ads.Ad2
import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdConfig
import com.evtetec.media.player.ads.AdGroup
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.ads.ima.ImaExoPlayer
import com.evtetec.media.player.creation.factories.default_.DefaultAdFactory
import com.evtetec.media.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.factory.OverrideSourceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Server-side (preplay) ads: the player's ad factory builds the manager for a stitched stream,
 * which maps content positions onto the stream with its ad breaks and marks breaks a seek passes as seen.
 * For a heartbeat stream it builds the tracker that starts an ad from the stream's PRIV payloads.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSideAdsManagerTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    private val walkman = SimpleId3FrameSource().let { ImaExoPlayer(app, it, DefaultDataSource.Factory(app), OverrideSourceFactory(it)) }

    /** One break of one 5 s ad, stitched in at 10 s. */
    private fun adBreaks() = listOf(
        AdBreak2(id = "b1", start = 10_000, stop = 15_000, adGroups = listOf(AdGroup(listOf(Ad2(id = "ad1", start = 10_000, stop = 15_000, duration = 5_000)))))
    )

    private fun manager() =
        DefaultAdFactory().createAd(AdConfig(AdType.PreplayType, adBreaks()), walkman, 0) as ServerSideAdsManager

    @Test
    fun preplayStreamMapsContentPositionsAroundItsAdBreaks() {
        val ads = manager()
        assertEquals(AdType.PreplayType, ads.adState)
        assertEquals(25_000, ads.toAbsolutePosition(20_000))
        assertEquals(5_000, ads.toAbsolutePosition(5_000))
        assertEquals(20_000, ads.convertAbsolutePositionToContentPosition(25_000))
        // Inside the break the content position stays at the break's start.
        assertEquals(10_000, ads.convertAbsolutePositionToContentPosition(12_000))
        // The schedule gives the break's place in the content (10 s of 40 s) and whether it was seen.
        assertEquals(listOf(25 to false), ads.getAdBreakSchedule(40_000))
    }

    @Test
    fun seekingPastABreakMarksItSeen() {
        val ads = manager()
        ads.seekToAbsolute(30_000)
        assertEquals(listOf(25 to true), ads.getAdBreakSchedule(40_000))
    }

    @Test
    fun noManagerWithoutAdBreaks() {
        assertNull(DefaultAdFactory().createAd(AdConfig(AdType.PreplayType), walkman, 0))
    }

    /** Builds the heartbeat tracker over a walkman, sends it the payloads by owner as ID3 PRIV frames and says whether an ad started. */
    private fun heartbeatAdStarts(vararg payloads: Pair<String, String>): Boolean {
        val id3 = SimpleId3FrameSource()
        val ads = DefaultAdFactory().createAd(AdConfig(AdType.EspnHeartbeatsType), ImaExoPlayer(app, id3, DefaultDataSource.Factory(app), OverrideSourceFactory(id3)), 0)!!
        ads.initialize()
        val starts = ads.adStartEvents.test()
        payloads.forEach { (owner, json) -> id3.dispatchFrame(PrivFrame("com.solrotix.authnet.$owner", json.toByteArray())) }
        return starts.awaitCount(1).valueCount() == 1
    }

    @Test
    fun aMalformedHeartbeatIsDroppedAndTheNextOneStartsTheAd() {
        assertTrue(heartbeatAdStarts("heartbeat" to "[{\"type\":", "heartbeat" to """[{"type":"COMMERCIAL","id":"ad1"}]"""))
    }

    @Test
    fun aTransitionToACommercialStartsTheAd() {
        assertTrue(heartbeatAdStarts("transition" to """{"from":{"type":"PROGRAM","id":"p1"},"to":{"type":"COMMERCIAL","id":"ad1"}}"""))
    }
}
