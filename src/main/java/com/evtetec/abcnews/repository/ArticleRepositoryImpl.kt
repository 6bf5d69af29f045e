/*
 * Loads an article from the entity store and rebuilds its section list by resolving each media
 * section against the repository for its type. fetchArticle reads the article, resolveSections
 * turns every section into an Observable, and concat keeps them in their original order while
 * letting one section grow into a media block followed by a credit block. resolveSection is the
 * shared routine: when the section's target carries an id, it fetches the media and passes the
 * fetched instance to a per-type credit builder; otherwise it passes the section through
 * unchanged. Credit builders format only the first contributor, and regular videos also get a
 * publication date, with date parse failures reported through the courier.
 */
package com.evtetec.abcnews.repository

import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.DatePattern
import com.evtetec.helper.app.DateHelper.formatDateString
import com.evtetec.model.article.Article
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.article.ContentBlock
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Photo
import com.evtetec.model.core.roleLabel
import com.evtetec.model.core.withReferenceOrInstance
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.model.media.AudioRepository
import com.evtetec.model.media.VideoRepository
import com.evtetec.store.Reader
import com.evtetec.telx.event.ProblemException
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import java.text.ParseException

/**
 * Article repository that resolves the media referenced by the sections of an article.
 *
 * @property photoRepository Repository used to fetch photos referenced by an article.
 */
class ArticleRepositoryImpl(
    private val entityStore: Reader<Article, String>,
    private val photoRepository: ContentRepository,
    private val audioRepository: AudioRepository,
    private val videoRepository: VideoRepository,
    private val courier: EventChainNode
) : ArticleRepository {

    /**
     * An error from the entity store reaches the caller, but a failed media fetch does not,
     * because each section falls back to its original block inside resolveSection.
     */
    override fun fetchArticle(id: String): Single<Article> {
        return entityStore.get(id).flatMap { article ->
            loadArticleWithContributors(article)
        }
    }

    /**
     * Only sections is replaced through copy, so every other article field stays as stored; each
     * input section becomes one block, or two when a credit is added.
     */
    private fun loadArticleWithContributors(article: Article): Single<Article> {
        return resolveSections(article).map { sections -> article.copy(sections = sections) }
    }

    private fun resolveSections(article: Article): Single<List<ContentBlock>> {
        // concat subscribes to each section's Observable only after the previous one completes, so
        // fetches run one at a time and output order follows input order; for example a non-media
        // section, a Photo and an Audio become [section, Photo, PhotoCredit, Audio] when the photo
        // has a credit, since the audio mapping never adds one. An empty section list yields an
        // empty list.
        return article.sections.map { section ->
            when (section) {
                is ContentBlock.Photo -> observePhotoSection(section)
                is ContentBlock.LeadPhoto -> observeLeadPhotoSection(section)
                is ContentBlock.Audio -> observeAudioSection(section)
                is ContentBlock.Video -> observeVideoSection(section)
                is ContentBlock.LeadVideo -> observeLeadVideoSection(section)
                is ContentBlock.Gallery -> observeGallerySection(section)
                else -> Observable.just(section)
            }
        }.let { sections ->
            Observable.concat(sections).toList()
        }
    }

    /**
     * Function to handle observing / fetching of a lead video block in an article.
     */
    private fun observeLeadVideoSection(section: ContentBlock.LeadVideo): Observable<ContentBlock> =
        resolveSection(
            section,
            { section.video },
            { id ->
                videoRepository.loadVideo(id)
                    .onErrorResumeNext { e: Throwable ->
                        videoRepository.recoverVideo(e).toSingle()
                    }
            },
            { refreshedVideo -> section.copy(video = refreshedVideo) },
            { instance ->
                buildCreditsFromContributors(
                    contributors = instance.metadata?.contributors ?: emptyList(),
                    videoCredit = true,
                    leadCredit = true
                )
            })

    /**
     * Function to handle observing / fetching of a video block in an article.
     */
    private fun observeVideoSection(section: ContentBlock.Video): Observable<ContentBlock> =
        resolveSection(
            section,
            { section.video },
            { id ->
                videoRepository.loadVideo(id).onErrorResumeNext { e: Throwable ->
                    videoRepository.recoverVideo(e).toSingle()
                }
            },
            { refreshedVideo -> section.copy(video = refreshedVideo) },
            { instance -> buildCreditWithMetadata(instance.title, instance.metadata?.contributors ?: emptyList(), instance.metadata) }
        )

    /**
     * Function to handle observing / fetching of an audio block in an article.
     */
    private fun observeAudioSection(section: ContentBlock.Audio): Observable<ContentBlock> = resolveSection(
        section,
        { section.audio },
        { id -> audioRepository.loadAudio(id) },
        { refreshedAudio -> section.copy(audio = refreshedAudio) },
        { /* no credits for audio */ null }
    )

    /**
     * Function to handle observing / fetching of a gallery block in an article.
     */
    private fun observeGallerySection(section: ContentBlock.Gallery): Observable<ContentBlock> =
        resolveSection(
            section,
            { section.gallery },
            { id -> photoRepository.refreshGallery(id) },
            { refreshedGallery -> section.copy(gallery = refreshedGallery) },
            { instance ->
                buildCredit(
                    title = instance.title,
                    caption = instance.metadata?.excerpt,
                    contributors = instance.metadata?.contributors ?: emptyList(),
                    videoCredit = false,
                    leadCredit = false
                )
            })

    /**
     * Function to handle observing / fetching of a lead photo block in an article.
     */
    private fun observeLeadPhotoSection(section: ContentBlock.LeadPhoto): Observable<ContentBlock> = resolveSection(
        section,
        { section.photo },
        { id -> photoRepository.fetchPage(id).onErrorResumeNext { t: Throwable -> t.mapNetworkError() } },
        { refreshedPhoto -> section.copy(photo = refreshedPhoto) },
        { instance ->
            buildCreditsFromContributors(
                contributors = instance.metadata.contributors,
                videoCredit = false,
                leadCredit = true
            )
        }
    )


    /**
     * Function to handle observing / fetching of a photo block in an article.
     */
    private fun observePhotoSection(section: ContentBlock.Photo): Observable<ContentBlock> =
        resolveSection(
            section,
            { section.photo },
            { id -> photoRepository.fetchPage(id).onErrorResumeNext { t: Throwable -> t.mapNetworkError() } },
            { refreshedPhoto -> section.copy(photo = refreshedPhoto) },
            { instance ->
                buildCredit(
                    title = instance.title,
                    caption = instance.caption,
                    contributors = instance.metadata.contributors,
                    videoCredit = false,
                    leadCredit = false
                )
            }
        )

    /**
     * Emits the refreshed block and an optional credit block in place of the original section. A
     * failed fetch gives the original section instead of an error, so one broken media item never
     * fails the whole article.
     */
    private fun <T> resolveSection(
        articleSection: ContentBlock,
        entityGetter: () -> ModelTarget<T>,
        networkFetch: (String) -> Single<T>,
        sectionUpdateFunction: (ModelTarget<T>) -> ContentBlock,
        mediaCreditMapping: (T) -> ContentBlock.MediaCredit?
    ): Observable<ContentBlock> {
        // entityGetter runs at once while resolveSections builds its list; only the first branch
        // below, which has an id in scope, issues a network fetch.
        return entityGetter()
            .withReferenceOrInstance(
                {
                    // The fetched value is wrapped in ModelTarget.Instance, so the rebuilt section
                    // holds the loaded media in place of the id it started with.
                    networkFetch(id)
                        .toObservable()
                        .switchMap { instance ->
                            // map that instance to a content block
                            val block = sectionUpdateFunction(ModelTarget.Instance(instance))
                            // A null result means no credit block; the audio mapping always
                            // returns null.
                            val creditBlock = mediaCreditMapping(instance)
                            // concat puts the credit directly after its media block. Any exception
                            // from the update or credit functions happens before either block is
                            // emitted, so onErrorReturnItem still yields exactly the original
                            // section.
                            Observable.concat(
                                Observable.just(block),
                                creditBlock?.let { Observable.just<ContentBlock>(it) } ?: Observable.empty<ContentBlock>()
                            )
                        }
                        // don't stop the whole stream if this section fetch fails
                        .onErrorReturnItem(articleSection)
                },
                { Observable.just(articleSection) }
            )
    }

    /**
     * Only an HttpException gets the photo repository's fallback page; any other error passes on
     * unchanged, and resolveSection then keeps the original photo section.
     */
    private fun Throwable.mapNetworkError(): Single<Photo> = when (this) {
        is HttpException -> photoRepository.fallbackPage(this).toSingle()
        else -> Single.error(this)
    }

    /**
     * For a contributor named N with affiliation A and role label R, the result is "R N, A"; when
     * contribution.other is set the label is left out ("N, A"), and a null or blank affiliation
     * drops the comma part ("R N").
     */
    private fun formatContributor(contributor: Contributor, contribution: ContributionType) =
        buildString {
            if (!contribution.other) {
                append(contribution.roleLabel())
                append(" ")
            }
            append(contributor.name)
            if (!contributor.affiliation.isNullOrBlank()) {
                append(", ")
                append(contributor.affiliation)
            }
        }

    // Credit line of the first contributor, followed by the publication date when it can be parsed
    private fun formatCreditLine(contributors: List<Contributor>, metadata: Metadata?) = contributors.firstOrNull()?.let { contributor ->
        val attribution = formatContributor(contributor, contributor.contribution)
        // A date is attempted only when metadata and its published value are both non-null; the
        // string is read with the UTC pattern and rewritten in the short month-day-year pattern.
        val date = metadata?.published?.let {
            try {
                formatDateString(DatePattern.UTC, DatePattern.SHORT_MONTH_DAY_YEAR, it, false)
            } catch (e: ParseException) {
                // A ParseException is reported with the raw published string and the credit line
                // falls back to the attribution alone. Any other exception leaves this function;
                // because it runs inside resolveSection's switchMap, the video section is then
                // kept unchanged.
                courier.dispatch(ProblemException(it))
                null
            }
        }

        // With a parsed date the line reads "attribution • date"; with no contributors the whole
        // result is "" even when a date exists, since the date is only computed for a first
        // contributor.
        if (!date.isNullOrBlank()) {
            "$attribution \u2022 $date"
        } else {
            attribution
        }
    } ?: ""

    /**
     * Used only for regular videos: caption is always empty, videoCredit is true and leadCredit is
     * false. null is returned when both the title and the credit line are blank, so no credit
     * block is emitted.
     */
    private fun buildCreditWithMetadata(title: String?, contributors: List<Contributor>, metadata: Metadata?) = (title ?: "").let { creditTitle ->
        val creditLine = formatCreditLine(contributors, metadata)
        if (creditTitle.isNotBlank() || creditLine.isNotBlank()) {
            ContentBlock.MediaCredit(
                title = creditTitle,
                caption = "",
                contributors = creditLine,
                videoCredit = true,
                leadCredit = false
            )
        } else {
            null
        }
    }

    /**
     * Shared by photos and galleries, and through buildCreditsFromContributors by lead media. A
     * credit is produced when any of title, caption or contributor line is non-blank; otherwise
     * null suppresses the credit block.
     */
    private fun buildCredit(
        title: String?,
        caption: String?,
        contributors: List<Contributor>,
        videoCredit: Boolean,
        leadCredit: Boolean
    ) = (title ?: "").let { creditTitle ->
        val creditCaption = caption ?: ""
        val creditLine = formatContributors(contributors)

        if (creditTitle.isNotBlank() || creditCaption.isNotBlank() || creditLine.isNotBlank()) {
            ContentBlock.MediaCredit(creditTitle, creditCaption, creditLine, videoCredit, leadCredit)
        } else {
            null
        }
    }

    /**
     * With no title or caption, lead photos and lead videos get a credit only when the first
     * contributor's formatted line is non-blank.
     */
    private fun buildCreditsFromContributors(
        contributors: List<Contributor>,
        videoCredit: Boolean,
        leadCredit: Boolean
    ) = buildCredit(
        title = null,
        caption = null,
        contributors = contributors,
        videoCredit = videoCredit,
        leadCredit = leadCredit
    )

    /**
     * Contributors after the first are ignored; an empty list gives "", which counts as blank in
     * buildCredit.
     */
    private fun formatContributors(contributors: List<Contributor>) = contributors.firstOrNull()?.let { formatContributor(it, it.contribution) } ?: ""
}
