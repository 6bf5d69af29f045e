/*
 * Exercises ArticleRepositoryImpl.fetchArticle with in-memory fakes. Store answers the article by
 * id, and Photos answers photo lookups from a map or fails with a chosen error. NoAudio and
 * NoVideo throw on every call, so a test fails if those paths are touched. The tests check four
 * cases: a photo section given by reference is swapped for the fetched photo and followed by a
 * MediaCredit; a lead photo gets its own credit form; a failed lookup leaves the sections as
 * stored; and a missing article surfaces the store's error.
 */
package com.evtetec.abcnews.repository

import com.evtetec.courier.NoOpCourier
import com.evtetec.model.article.Article2
import com.evtetec.model.article.ContentBlock
import com.evtetec.model.core.AccessLevel
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.Image2
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Metadata2
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.model.media.Audio2
import com.evtetec.model.media.AudioRepository
import com.evtetec.model.media.Video2
import com.evtetec.model.media.VideoRepository
import com.evtetec.store.Reader
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import java.io.IOException

/**
 * The article screen's repository: a stored article is loaded and the media its sections refer to
 * are resolved through the media repositories.
 */
class ArticleRepositoryImplTest {

    /**
     * Everything is empty or null except the canonical URL and the access level, so only the
     * contributors vary between tests.
     */
    private fun metadata(contributors: List<Contributor2> = emptyList()) = Metadata2(
        canonicalUrl = "https://example.org/story/1",
        contributors = contributors,
        excerpt = null,
        accessibilityCaption = null,
        taxonomy = emptyList(),
        container = emptyList(),
        flags = emptyList(),
        created = null,
        published = null,
        modified = null,
        access = AccessLevel.UNGATED,
        contentPackages = emptyList(),
        shareTitle = null,
        origin = null,
    )

    /**
     * The first test's expected credit line is built from this contributor's type, name and
     * affiliation.
     */
    private val photographer = Contributor2(
        contribution = ContributionType.PHOTOGRAPHER,
        name = "Ana Ruiz",
        affiliation = "Newsroom",
        image = null,
        url = null,
        content = null,
    )

    private val storedPhoto = Photo2(
        id = "p1",
        title = "Flooded street",
        caption = "Water rose overnight",
        image = Image2(url = "https://example.org/p1.jpg"),
        metadata = metadata(listOf(photographer)),
        styles = emptyList(),
    )

    /** The store the repository reads the article from, keyed by id. */
    private class Store(private val articles: Map<String, Article2>) : Reader<Article2, String> {
        // An unknown id fails with NoSuchElementException, which anArticleMissingFromTheStoreFails
        // expects to reach the caller.
        override fun get(id: String): Single<Article2> =
            articles[id]?.let { Single.just(it) } ?: Single.error(NoSuchElementException(id))
    }

    /** Photo lookups answer from [photos]; an unknown id fails with [failure]. */
    private class Photos(
        private val photos: Map<String, Photo2>,
        private val failure: Throwable = IOException("offline"),
    ) : ContentRepository {
        /**
         * Only fetchPage and fallbackPage answer; every other member throws through unused. The
         * default failure is an IOException, which the test with an empty map relies on.
         */
        override fun fetchPage(id: String): Single<Photo2> =
            photos[id]?.let { Single.just(it) } ?: Single.error(failure)

        /**
         * If the repository asks for a fallback after an HTTP error, it gets none.
         */
        override fun fallbackPage(exception: HttpException): Maybe<Photo2> = Maybe.empty()
        override fun addItem(id: String, type: String): Completable = unused()
        override fun fetchGallery(id: String): Single<ImageGallery> = unused()
        override fun saveGallery(gallery: ImageGallery): Single<ImageGallery> = unused()
        override fun isItemSaved(id: String, type: String): Single<Boolean> = unused()
        override fun removeItem(id: String, type: String): Completable = unused()
        override fun hasSession(): Single<Boolean> = unused()
        override fun refreshGallery(id: String): Single<ImageGallery> = unused()
    }

    private object NoAudio : AudioRepository {
        override fun loadAudio(id: String): Single<Audio2> = unused()
    }

    private object NoVideo : VideoRepository {
        override fun loadVideo(id: String): Single<Video2> = unused()
        override fun recoverVideo(throwable: Throwable): Maybe<Video2> = unused()
        override fun isVideoDownloaded(videoId: String): Single<Boolean> = unused()
        override fun downloadVideo(videoId: String): Completable = unused()
        override fun isLiveAllowed(isLive: Boolean): Single<Boolean> = unused()
        override fun removeDownload(videoId: String): Completable = unused()
    }

    /**
     * Every article has id a1, which repository uses as the store key and the tests pass to
     * fetchArticle.
     */
    private fun article(vararg sections: ContentBlock) = Article2(
        id = "a1",
        title = "Storm hits the coast",
        subtitle = "Roads closed",
        metadata = metadata(),
        thumbnail = null,
        sections = sections.toList(),
    )

    /**
     * The store holds only this article, under its own id, so any other id fails.
     */
    private fun repository(article: Article2, photos: ContentRepository) =
        ArticleRepositoryImpl(Store(mapOf(article.id to article)), photos, NoAudio, NoVideo, NoOpCourier)

    private val body = ContentBlock.Body("The storm reached land at dawn.", emptyList(), emptyList())
    /**
     * A reference to photo p1 by class and id rather than an instance; the repository resolves it
     * through the Photos fake.
     */
    private val photoByReference = ContentBlock.Photo(
        photo = ModelTarget.Reference(Photo2::class.java, "p1"),
        aspectRatio = AspectRatio.Fit,
        tags = emptyList(),
    )

    @Test
    fun aLoadedArticleGetsItsReferencedPhotoAndTheCreditLine() {
        val article = article(body, photoByReference)

        // blockingGet waits for the Single, so an error here would throw and fail the test.
        val loaded = repository(article, Photos(mapOf("p1" to storedPhoto))).fetchArticle("a1").blockingGet()

        assertEquals(article.title, loaded.title)
        // Expected order: the sections as stored, with the reference swapped for the fetched
        // instance, then the credit placed right after that photo.
        assertEquals(
            listOf(
                body,
                photoByReference.copy(photo = ModelTarget.Instance(storedPhoto)),
                ContentBlock.MediaCredit(
                    title = "Flooded street",
                    caption = "Water rose overnight",
                    contributors = "Photographed by Ana Ruiz, Newsroom",
                    videoCredit = false,
                    leadCredit = false,
                ),
            ),
            loaded.sections,
        )
    }

    @Test
    fun aLeadPhotoIsCreditedWithItsContributorOnly() {
        val lead = ContentBlock.LeadPhoto(ModelTarget.Reference(Photo2::class.java, "p1"))
        // The same photo, but its contributor has type OTHER and no affiliation; the expected
        // credit is the bare name, with empty title and caption and leadCredit true.
        val other = storedPhoto.copy(metadata = metadata(listOf(photographer.copy(contribution = ContributionType.OTHER, affiliation = null))))

        val loaded = repository(article(lead), Photos(mapOf("p1" to other))).fetchArticle("a1").blockingGet()

        // last() is used because the credit is expected to follow the lead section.
        assertEquals(
            ContentBlock.MediaCredit(title = "", caption = "", contributors = "Ana Ruiz", videoCredit = false, leadCredit = true),
            loaded.sections.last(),
        )
    }

    @Test
    fun aPhotoThatFailsToLoadLeavesTheSectionAsStoredAndTheArticleStillLoads() {
        val article = article(photoByReference, body)

        // The empty map makes fetchPage fail with the default IOException.
        val loaded = repository(article, Photos(emptyMap())).fetchArticle("a1").blockingGet()

        // The failed section stays once, as stored: no refreshed photo, no credit.
        assertEquals(listOf(photoByReference, body), loaded.sections)
    }

    @Test
    fun anArticleMissingFromTheStoreFails() {
        // test() records the error instead of throwing it as blockingGet would.
        val result = repository(article(body), Photos(emptyMap())).fetchArticle("missing").test()

        result.assertError(NoSuchElementException::class.java)
    }

    private companion object {
        /**
         * Generic so that it fits any return type; throwing makes any unexpected call fail the
         * test.
         */
        fun <T> unused(): T = throw UnsupportedOperationException("not used by the article screen")
    }
}
