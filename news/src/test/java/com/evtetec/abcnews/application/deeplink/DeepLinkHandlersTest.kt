/*
 * Builds the launcher activity once, takes its deep-link resolver and, by reflection, the router
 * held in the resolver's deepLinkFactory field, then walks the links table. Each row holds a link,
 * the expected class name or intent action, and an optional value that must appear among the
 * started intent's extra values. Links with the card scheme skip the resolver and go straight to
 * router.resolve; every other link goes through resolveDeeplink and blockingGet. One bootstrap
 * activity records all started intents, so its queue is drained before each row.
 */
package com.evtetec.abcnews.application.deeplink

import android.net.Uri
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Every deep-link handler, reached as the launcher reaches it: each link goes through the launcher's own
 * resolver (its URI transformers, then the router the application's graph builds for it); the feed's card
 * links go to that router directly, as the feeds send them. The table names the screen (activity class or
 * intent action) each link must start, and a value the started intent must carry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class DeepLinkHandlersTest {

    /**
     * Keeps the content server up for the whole test; the page and layout links below name its
     * address.
     */
    @get:Rule
    val server = ContentServerRule()

    /**
     * Encoded so the whole URL sits as one path segment after external/ or present/, and again as
     * the shareUrl query value.
     */
    private val page = Uri.encode("http://127.0.0.1:8088/articles/4001")
    /**
     * The row using this expects the exact string, "+" and "%25" included, among the WebView
     * intent's extras, so routing must undo the Uri.encode exactly once and no more.
     */
    private val query = "http://127.0.0.1:8088/articles/4001?q=a+b&p=50%25"

    /**
     * Rows are (link, screen, value): a null value skips the extras check, otherwise the value is
     * matched as a substring of the comma-joined extra values, so "4001" passes if any extra
     * contains it.
     */
    private val links = listOf(
        Triple("evtetecnews://home", "com.evtetec.activity.home.HomeActivity", "home"),
        Triple("evtetecnews://explore", "com.evtetec.activity.home.HomeActivity", "explore"),
        Triple("evtetecnews://watch", "com.evtetec.activity.home.HomeActivity", "watch"),
        Triple("evtetecnews://listen", "com.evtetec.activity.home.HomeActivity", "listen"),
        Triple("evtetecnews://my-news", "com.evtetec.activity.home.HomeActivity", "my news"),
        Triple("evtetecnews://weather/10001", "com.evtetec.activity.home.HomeActivity", "weather"),
        Triple("evtetecnews://video/5001?start_type=autostart", "com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity", "AUTOSTART"),
        Triple("evtetecnews://settings", "com.evtetec.settings.SettingsHostActivity", null),
        Triple("evtetecnews://interests/manage", "com.evtetec.abcnews.manageinterests.ManageInterestsActivity", null),
        Triple("evtetecnews://article/4001", "com.evtetec.cuento.entity.article.ArticleEntityActivity", "4001"),
        Triple("evtetecnews://gallery/6001?position=2", "com.evtetec.gallery.ImageGalleryActivity", "6001"),
        Triple("evtetecnews://photo/6001", "com.evtetec.gallery.ImageGalleryActivity", "photo"),
        Triple("evtetecnews://show/8001", "com.evtetec.cuento.entity.shows.ShowEntityActivity", "8001"),
        Triple("evtetecnews://podcast-show/7001", "com.evtetec.cuento.entity.podcast.PodcastEntityActivity", "7001"),
        Triple("evtetecnews://podcast-episode/6001", "com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity", "6001"),
        Triple("evtetecnews://topic/city-parks", "com.evtetec.cuento.entity.topic.TopicLayoutActivity", "city-parks"),
        Triple("evtetecnews://layout/${Uri.encode("http://127.0.0.1:8088/layouts/more/city-parks")}",
            "com.evtetec.abcnews.viewmore.layout.ViewMoreActivity", "layouts/more/city-parks"),
        Triple("evtetecnews://liveblog/7101", "com.evtetec.cuento.layout.blog.BlogLayoutActivity", "7101"),
        Triple("card://search", "com.evtetec.search.libsearch.search.SearchActivity", null),
        Triple("evtetecnews://privacySettings", "com.evtetec.libmarketingprivacy.MarketingPrivacyActivity", null),
        Triple("evtetecnews://external/$page", "com.solrotix.webview.WebViewActivity", "articles/4001"),
        Triple("evtetecnews://external/${Uri.encode(query)}", "com.solrotix.webview.WebViewActivity", query),
        Triple("https://example.com/news/page", "com.solrotix.webview.WebViewActivity", "example.com/news/page"),
        Triple("evtetecnews://present/$page?shareUrl=$page", "com.evtetec.abcnews.radar.RadarWebViewActivity", "articles/4001"),
        Triple("evtetecnews://notificationSettings", "android.settings.APP_NOTIFICATION_SETTINGS", null),
        Triple("evtetecnews://locationSettings", "android.settings.LOCATION_SOURCE_SETTINGS", null),
        Triple("evtetecnews://androidFullscreenVideo/5001", "com.evtetec.abcnews.fullscreenplayer.FullscreenPlayerActivity", "5001"),
        Triple("evtetecnews://enableLocationTracking", "com.evtetec.abcnews.location.LocationTrackingActivity", null),
        Triple("evtetecnews://elections/follow-races", "com.evtetec.abcnews.races.layout.FollowRacesActivity", null),
        Triple("evtetecnews://weatherLocation", "com.evtetec.weather.location.WeatherLocationNativeActivity", null),
    )

    @Test
    fun eachLinkOpensItsScreen() {
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java).create().get()
        val resolver = bootstrap.dependencies.deeplinkNavigationFunctionFactory
        // Reads the resolver's deepLinkFactory field by reflection; renaming that field fails the
        // test with NoSuchFieldException before any link is tried.
        val router = resolver.javaClass.getDeclaredField("deepLinkFactory").apply { isAccessible = true }.get(resolver) as DeepLinkRouter
        for ((link, screen, value) in links) {
            // Pops every intent left over from earlier rows or the activity's own start, so the
            // one read below belongs to this link; the body is empty because nextStartedActivity
            // removes the intent it returns.
            while (shadowOf(bootstrap).nextStartedActivity != null) {}
            val uri = Uri.parse(link)
            // A null navigation function means no handler took the link; nothing starts, and the
            // assertion below then fails with the link as its message.
            val navigate = if (uri.scheme == "card") router.resolve(uri) else resolver.resolveDeeplink(uri).blockingGet()
            navigate?.invoke()
            val started = shadowOf(bootstrap).nextStartedActivity
            // Explicit intents are compared by component class, implicit ones such as the two
            // system settings links by their action.
            assertEquals(link, screen, started?.component?.className ?: started?.action)
            // Only the extras' values are joined, with ", " between them; keys are dropped, so the
            // value check cannot tell which extra held the match.
            val extras = started.extras?.let { b -> b.keySet().joinToString { "${b.get(it)}" } }.orEmpty()
            assertTrue("$link: $extras", value == null || extras.contains(value))
        }
    }
}
