/*
 * Turns endpoint keys into url strings for the app's endpoint interfaces. Most overrides ask
 * configurationRepository for one EndpointType. They map the entry it finds with mapPathParams, or
 * with mapPathParamPairs when they take an id, and then convert the Maybe to a Single. Five of
 * them, the card feed, the topic, article and blog layouts and the weather feed, then append the
 * ap=profile4 query through applyProfileParam. The one-line overrides at the end return another
 * override's result under a second interface name. The class keeps no state beyond its two
 * constructor dependencies.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import com.evtetec.dtci.cuento.configuration.endpoint.EndpointApi
import com.evtetec.dtci.cuento.configuration.endpoint.rx.mapPathParamPairs
import com.evtetec.dtci.cuento.configuration.endpoint.rx.mapPathParams
import com.evtetec.dtci.cuento.configuration.ConfigurationLoader
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Implementation of all the API endpoints in the app. Delegates some calls
 * over to the Cuento layer, but performs more advanced mapping as to use endpoint ID's or append
 * path parameters throughout the app.
 */
class DelegatingEndpointRepository(
    private val delegateEndpointConfigurationRepository: EndpointApi,
    private val configurationRepository: ConfigurationLoader
) :
    AllEndpoints,
    EndpointApi by delegateEndpointConfigurationRepository {

    // Adds the profile query parameter to the resolved url
    private fun Maybe<String>.applyProfileParam(): Maybe<String> =
        appendQueryParam("ap" to "profile4")

    /**
     * Puts a '?' and one key=value pair after whatever string the Maybe emits, with the value
     * written through its toString, so "/cards" with ("ap" to "profile4") becomes
     * "/cards?ap=profile4". An empty Maybe never reaches the map and stays empty.
     */
    private fun Maybe<String>.appendQueryParam(queryParam: Pair<String, Any>): Maybe<String> =
        map { "$it?${queryParam.first}=${queryParam.second}" }

    /**
     * Any EndpointApi member not overridden here is forwarded to
     * delegateEndpointConfigurationRepository. This one resolves url directly, with no
     * path mapping. toSingle() turns an empty lookup into a NoSuchElementException error, as in
     * every method below.
     */
    override fun fetchFastcastProfile() =
        configurationRepository
            .findEndpoint(EndpointType.FASTCAST_PROFILE)
            .map { it.url.resolve(emptyMap()) }
            .toSingle()

    /**
     * The url comes from the FASTCAST_WEB_SOCKET_LOAD_BALANCER entry, and mapPathParams is called
     * without arguments, as in every method here that takes no id.
     */
    override fun fetchAppConfig(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FASTCAST_WEB_SOCKET_LOAD_BALANCER)
            .mapPathParams()
            .toSingle()

    /**
     * fetchLayout reads the FETCH_MY_NEWS_FEED entry.
     */
    override fun fetchLayout(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_MY_NEWS_FEED)
            .mapPathParams()
            .toSingle()

    /**
     * The profile query is appended after path mapping, so it goes onto the end of the already
     * mapped string; fetchHome returns this same result.
     */
    override fun fetchCardFeed(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_CARD_FEED_V2)
            .mapPathParams()
            .applyProfileParam()
            .toSingle()

    // browse feed
    override fun fetchBrowse(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_BROWSE)
            .mapPathParams()
            .toSingle()

    /**
     * The caller's id goes to mapPathParamPairs under the key "id", and every id-taking method in
     * this class uses that same key.
     */
    override fun fetchTopic(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_TOPIC)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * Reads the FETCH_WATCH_FEED_V2 entry.
     */
    override fun fetchWatchFeed(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_WATCH_FEED_V2)
            .mapPathParams()
            .toSingle()

    /**
     * fetchSearch resolves MANAGE_INTERESTS, while fetchSearch2 below resolves FETCH_SEARCH.
     */
    override fun fetchSearch(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.MANAGE_INTERESTS)
            .mapPathParams()
            .toSingle()

    override fun fetchSearch2(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_SEARCH)
            .mapPathParams()
            .toSingle()

    /**
     * Topic, article and blog layouts share this shape: the id mapping first, then the profile
     * query.
     */
    override fun fetchTopicLayout(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_TOPIC_LAYOUT)
            .mapPathParamPairs("id" to id)
            .applyProfileParam()
            .toSingle()

    override fun fetchArticleLayout(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_ARTICLE_LAYOUT)
            .mapPathParamPairs("id" to id)
            .applyProfileParam()
            .toSingle()

    override fun fetchBlogLayout(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_BLOG_LAYOUT)
            .mapPathParamPairs("id" to id)
            .applyProfileParam()
            .toSingle()

    override fun fetchShow(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_PODCAST_SHOW)
            .mapPathParamPairs("id" to id)
            .toSingle()


    /**
     * The show page's layout: same id mapping as fetchShow, but against FETCH_SHOW.
     */
    override fun fetchShow2(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_SHOW)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * This is a third show lookup, FETCH_SHOW_ENTITY, separate from FETCH_PODCAST_SHOW and
     * FETCH_SHOW above.
     */
    override fun fetchShowEntity(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_SHOW_ENTITY)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * fetchArticle2 reads FETCH_ARTICLE, whereas fetchArticle at the end returns the FETCH_GALLERY
     * url instead.
     */
    override fun fetchArticle2(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_ARTICLE)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * Blog, blog entry and blog layout each read their own key with the same id, and none but the
     * layout adds the profile query.
     */
    override fun fetchBlog(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_BLOG)
            .mapPathParamPairs("id" to id)
            .toSingle()

    override fun fetchBlogEntry(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_BLOG_ENTRY)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * The parameter is named videoId, but it is still passed under the "id" key against
     * FETCH_VIDEO_EXTENDED_LAYOUT.
     */
    override fun fetchVideo(videoId: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_VIDEO_EXTENDED_LAYOUT)
            .mapPathParamPairs("id" to videoId)
            .toSingle()

    override fun fetchVideoMedia(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_VIDEO_MEDIA)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * Video and podcast playback use VIDEO_PLAYBACK and PODCAST_PLAYBACK with the same id mapping.
     */
    override fun videoPlayback(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.VIDEO_PLAYBACK)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * createImageToken at the end returns this FETCH_ALL_FOLLOW result.
     */
    override fun fetchAllFollow(): Single<String> =
        configurationRepository.findEndpoint(EndpointType.FETCH_ALL_FOLLOW)
            .mapPathParams()
            .toSingle()

    override fun fetchAllProgress(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_ALL_PROGRESS)
            .mapPathParams()
            .toSingle()

    /**
     * Like every method here, this yields the mapped string from the SAVE_PROGRESS entry, and
     * refreshAuthSession returns the same chain.
     */
    override fun saveProgress(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.SAVE_PROGRESS)
            .mapPathParams()
            .toSingle()

    /**
     * fetchProducts2 returns this FETCH_PREFERENCES result.
     */
    override fun fetchPreferences(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_PREFERENCES)
            .mapPathParams()
            .toSingle()

    /**
     * fetchImageToken returns this SAVE_PREFERENCES result.
     */
    override fun savePreferences(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.SAVE_PREFERENCES)
            .mapPathParams()
            .toSingle()

    /**
     * fetchWizard returns this FETCH_RECOMMENDED_FOLLOWS result.
     */
    override fun fetchRecommendedFollows(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_RECOMMENDED_FOLLOWS)
            .mapPathParams()
            .toSingle()


    /**
     * fetchFollows resolves the SAVE_FOLLOWS entry, and fetchProducts returns it.
     */
    override fun fetchFollows(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.SAVE_FOLLOWS)
            .mapPathParams()
            .toSingle()

    /**
     * fetchWizardById forwards its id here unchanged.
     */
    override fun deleteFollow(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.DELETE_FOLLOW)
            .mapPathParamPairs("id" to id)
            .toSingle()

    override fun fetchFollowRaces(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_FOLLOW_RACES)
            .mapPathParams()
            .toSingle()

    /**
     * fetchTopics returns this FETCH_LOCATION_API result.
     */
    override fun fetchLocationApi(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_LOCATION_API)
            .mapPathParams()
            .toSingle()


    /**
     * fetchProductById forwards its id here unchanged, so it resolves DELETE_PREFERENCE.
     */
    override fun deletePreference(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.DELETE_PREFERENCE)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * fetchPodcast reads FETCH_PODCAST_LAYOUT, whereas fetchGallery2 below reads FETCH_PODCAST.
     */
    override fun fetchPodcast(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_PODCAST_LAYOUT)
            .mapPathParamPairs("id" to id)
            .toSingle()

    override fun fetchGallery2(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_PODCAST)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * fetchArticle forwards its id here, so it also resolves FETCH_GALLERY.
     */
    override fun fetchGallery(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_GALLERY)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * fetchDetail resolves the FETCH_PHOTO entry.
     */
    override fun fetchDetail(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_PHOTO)
            .mapPathParamPairs("id" to id)
            .toSingle()

    override fun fetchVersionCheck(): Single<String> =
        configurationRepository.findEndpoint(EndpointType.FETCH_VERSION_CHECK)
            .mapPathParams()
            .toSingle()

    /**
     * fetchFeed returns this FETCH_WEATHER_LOCATION result.
     */
    override fun fetchWeatherLocation(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_WEATHER_LOCATION)
            .mapPathParams()
            .toSingle()

    /**
     * The weather feed gets the profile query here, but the weather location above does not.
     */
    override fun fetchWeatherFeed(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_WEATHER_FEED)
            .mapPathParams()
            .applyProfileParam()
            .toSingle()

    override fun fetchAudioMedia(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_AUDIO_MEDIA)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * Takes the same id mapping as videoPlayback, but against PODCAST_PLAYBACK.
     */
    override fun podcastPlayback(id: String): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.PODCAST_PLAYBACK)
            .mapPathParamPairs("id" to id)
            .toSingle()

    /**
     * fetchDeeplink takes no id, so mapPathParams runs with no arguments.
     */
    override fun fetchDeeplink(): Single<String> =
        configurationRepository
            .findEndpoint(EndpointType.FETCH_DEEPLINK)
            .mapPathParams()
            .toSingle()

    /*
     * The same endpoints under the names the older endpoint interfaces give them (their callers:
     * the weather location lookups, the progress and bookmark repositories).
     */
    override fun fetchHome(): Single<String> = fetchCardFeed()

    // The fastcast endpoint's root: the profile its web socket subscribes under.
    override fun fetchConfig(): Single<String> = fetchFastcastProfile()

    // ArticleEndpoint2 pairs it with fetchDetail (the photo): its one caller fetches a gallery.
    override fun fetchArticle(id: String): Single<String> = fetchGallery(id)

    /**
     * Each alias below calls its target on every invocation, so it gets a fresh chain, and an
     * empty lookup fails in the same way as it does for the target.
     */
    override fun fetchTopics(): Single<String> = fetchLocationApi()

    override fun fetchFeed(): Single<String> = fetchWeatherLocation()

    /**
     * refreshAuthSession yields the SAVE_PROGRESS url, not a key of its own.
     */
    override fun refreshAuthSession(): Single<String> = saveProgress()

    override fun fetchProducts2(): Single<String> = fetchPreferences()

    /**
     * The id passes straight through to the DELETE_PREFERENCE lookup.
     */
    override fun fetchProductById(id: String): Single<String> = deletePreference(id)

    override fun fetchImageToken(): Single<String> = savePreferences()

    /**
     * fetchProducts yields the SAVE_FOLLOWS url.
     */
    override fun fetchProducts(): Single<String> = fetchFollows()

    override fun fetchWizard(): Single<String> = fetchRecommendedFollows()

    /**
     * The id passes straight through to the DELETE_FOLLOW lookup.
     */
    override fun fetchWizardById(id: String): Single<String> = deleteFollow(id)

    /**
     * createImageToken yields the FETCH_ALL_FOLLOW url.
     */
    override fun createImageToken(): Single<String> = fetchAllFollow()
}
