/*
 * Sends Braze push broadcasts carrying hand-built election JSON and inspects what the notification
 * manager's shadow holds afterwards. push wraps a payload under the "data" key of the "extra"
 * bundle and idles the main looper, so the receiver has run before any assertion; shown inflates a
 * notification's RemoteViews into a FrameLayout to read their strings. detail and card build
 * congress-style payloads whose varying parts are the id, type, title, the end flag and whether
 * the GOP row is marked won. The notification permission is granted in init before any test
 * pushes.
 */
package com.evtetec.abcnews.braze

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.core.DrawableIds
import com.evtetec.abcnews.core.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Election live activities: a Braze push broadcast reaches the manifest's receiver, which the real
 * Application injects with its notification handler; the handler parses the payload and posts the
 * election card as a notification, or cancels it on an end-activity payload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class LiveActivityPushTest {

    @get:Rule val server = ContentServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same NotificationManager the app posts to, so allNotifications reflects every post and
     * cancel made by the handler.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    init {
        // Granted at construction, before any push, since the tests expect posted notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun push(payload: String) {
        app.sendBroadcast(
            Intent("${app.packageName}.intent.APPBOY_PUSH_RECEIVED")
                .setPackage(app.packageName)
                .putExtra("extra", Bundle().apply { putString("data", payload) })
        )
        // Broadcast receivers run on the main looper; idling it delivers the push before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * RemoteViews.apply inflates the layout under a throwaway FrameLayout parent; texts then
     * collects every TextView string in it.
     */
    private fun shown(views: RemoteViews): List<String> = texts(views.apply(app, FrameLayout(app)))

    /**
     * votes fills both the trailing text and the progress bar's current value out of a total of
     * 100; won sets showCheck on the row.
     */
    private fun detail(name: String, party: String, votes: Int, won: Boolean = false) =
        """{"leadingText":"$name","showCheck":$won,"checkStyle":"$party","trailingParagraphs":[{"text":"$votes","colorStyle":"$party"}],
           "progressBar":{"total":100,"current":$votes,"colorStyle":"$party"},"leadingBadge":null,"showRunoff":false}"""

    /**
     * Each card carries one Senate result with a DEM row of 47 and a GOP row of 49; won marks the
     * GOP row and end sets endActivity.
     */
    private fun card(id: String, type: String, title: String, end: Boolean = false, won: Boolean = false) =
        """{"id":"$id","endActivity":$end,"deeplink":"abcnews://elections","content":{"type":"$type","images":[],"title":"$title",
           "bottomText":"Updated 9:41 PM","results":[{"title":"Senate","subtitle":"51 to win","trailing":"35 seats up",
           "description":null,"details":[${detail("DEM", "D", 47)},${detail("GOP", "R", 49, won)}]}]}}"""

    /**
     * single() fails if the card is posted twice or not at all, so repeated pushes for one id must
     * replace its notification.
     */
    private fun channel() = notifications.allNotifications.single().channelId

    @Test
    fun anElectionPushIsPostedWithItsCardsTitle() {
        push(card("bop-congress", "congress_bop", "Balance of Power: Congress"))

        val posted: Notification = notifications.allNotifications.single()
        assertEquals(listOf("Balance of Power: Congress"), shown(posted.contentView))
        val expanded = shown(posted.bigContentView)
        assertTrue(expanded.toString(), expanded.containsAll(listOf("Balance of Power: Congress", "Senate", "GOP", "49")))
    }

    @Test
    fun theCongressResultsSitInsideTheCongressionalContent() {
        push(card("bop-congress", "congress_bop", "Balance of Power: Congress"))

        val expanded = notifications.allNotifications.single().bigContentView.apply(app, FrameLayout(app))
        // The nestedContainer view must appear exactly once in the expanded layout, and the Senate
        // rows must be found under it.
        val content = views(expanded).single { it.id == ViewIds.nestedContainer }
        assertTrue(texts(content).toString(), texts(content).containsAll(listOf("Senate", "DEM", "GOP", "49")))
    }

    @Test
    fun aCardAlertsOnlyWhenItsRaceMovesOnAndEndActivityCancelsIt() {
        // Sequence under test: the first post for an id is high importance, an unchanged repeat
        // drops to default, and a push that flips the GOP row to won goes back to high.
        push(card("key-races", "key_races", "Key Races"))
        assertEquals(HIGH, channel())
        push(card("key-races", "key_races", "Key Races"))
        assertEquals(DEFAULT, channel())
        push(card("key-races", "key_races", "Key Races", won = true))
        assertEquals(HIGH, channel())

        // An end-activity push cancels the shown card for its id.
        push(card("key-races", "key_races", "Key Races", end = true))
        assertEquals(0, notifications.allNotifications.size)
        // After the end push, a card with another id and type still posts nothing.
        push(card("mayors", "mayoral_races", "Mayors"))
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun aCutOffPushIsIgnoredAndLeavesTheShownCardAlone() {
        push(card("key-races", "key_races", "Key Races"))
        // take(60) cuts the end payload off mid-JSON; it must be dropped, leaving the earlier Key
        // Races card posted as it was.
        push(card("key-races", "key_races", "Key Races", end = true).take(60))

        assertEquals(listOf("Key Races"), shown(notifications.allNotifications.single().contentView))
    }

    @Test
    fun thePresidentialCardShowsEachCandidatesPictureOrItsFallbackIcon() {
        // The three slots are the image name, its file name on the content server and the fallback
        // icon; the test expects the dem image to load and the gop one to fall back to its badge
        // icon.
        val image = """{"name":"%s","url":"${server.baseUrl}/images/%s","fallbackIcon":"%s"}"""
        // %3$s and %4$d reuse the third (party) and fourth (votes) arguments, so one format call
        // fills both the trailing text and the progress bar out of 538.
        val row = """{"image":"%s","leadingText":"%s","showCheck":false,"checkStyle":"%s","trailingParagraphs":[{"text":"%d","colorStyle":"%3${'$'}s"}],
           "progressBar":{"total":538,"current":%4${'$'}d,"colorStyle":"%3${'$'}s"},"bottomText":null}"""
        push(
            """{"id":"bop-president","deeplink":null,"content":{"type":"presidential_bop","title":"Race for the White House",
               "subtitle":"270 to win","bottomText":null,"barTitle":{"text":"Too early to call","colorStyle":"D"},
               "images":[${image.format("dem", "school-bus.jpg", "badge:partyDemocratic")},${image.format("gop", "none.jpg", "badge:partyRepublican")}],
               "results":[${row.format("dem", "DEM", "D", 226)},${row.format("gop", "GOP", "R", 219)}]}}"""
        )
        // Polls for the post instead of relying on push's single looper idle, as this card's
        // candidate images come from the server.
        waitUntil { notifications.allNotifications.isNotEmpty() }

        val expanded = notifications.allNotifications.single().bigContentView.apply(app, FrameLayout(app))
        assertTrue(texts(expanded).containsAll(listOf("Race for the White House", "270 to win", "Too early to call", "GOP", "219")))
        // Candidate images are read in layout order: the first is dem's loaded bitmap, the second
        // gop's fallback.
        val pictures = views(expanded).filter { it.id == ViewIds.candidateImage }.map { (it as ImageView).drawable }
        assertTrue(pictures.toString(), pictures[0] is BitmapDrawable)
        // createdFromResId shows the drawable came from the partyRepublican resource, the one the
        // gop image's fallbackIcon names.
        assertEquals(DrawableIds.partyRepublican, shadowOf(pictures[1]).createdFromResId)
    }

    private companion object {
        /**
         * The two channels the handler posts on: a changed card alerts on HIGH, an unchanged
         * repeat goes to DEFAULT.
         */
        const val HIGH = "channel_id_election_high_importance"
        const val DEFAULT = "channel_id_election_default_importance"
    }
}
