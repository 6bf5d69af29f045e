/*
 * Resolves typed model references into loaded instances by choosing a loader from the reference's
 * model class. Each loader turns the id into a Single from the matching repository and wraps the
 * result in an InstanceReference. fetchContent converts that Single to a Maybe. Classes with no
 * loader complete empty rather than failing.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.model.abcnews.Weather
import com.evtetec.model.article.Article2
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.ModelReference.InstanceReference
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.model.entity.blog.Blog2
import com.evtetec.model.entity.blog.BlogEntry2
import com.evtetec.model.entity.blog.BlogRepository
import com.evtetec.model.media.Video2
import com.evtetec.model.media.VideoRepository
import com.evtetec.weather.repository.WeatherRepository
import io.reactivex.Maybe
import io.reactivex.Single

class ContentReferenceRepository(
    private val articleRepository: ArticleRepository,
    private val imageGalleryRepository: ContentRepository,
    private val videoRepository: VideoRepository,
    private val blogRepository: BlogRepository,
    private val weatherRepository: WeatherRepository
) : FetchContentRepository {
    /**
     * Galleries and single photos both come from the image gallery repository: this one through
     * fetchGallery, loadPhoto through fetchPage.
     */
    private fun loadImageGallery(
        id: String
    ): Single<InstanceReference<ImageGallery>> =
        imageGalleryRepository.fetchGallery(id)
            .map { gallery ->
                InstanceReference(gallery)
            }

    private fun loadPhoto(
        id: String
    ): Single<InstanceReference<Photo2>> =
        imageGalleryRepository.fetchPage(id)
            .map { page ->
                InstanceReference(page)
            }

    private fun loadVideo(
        id: String
    ): Single<InstanceReference<Video2>> =
        this.videoRepository
            .loadVideo(id)
            .map { liveVideo ->
                InstanceReference(liveVideo)
            }

    /**
     * The Weather keeps the URL next to the loaded data, so the instance carries the URL it was
     * loaded from.
     */
    private fun loadWeather(url:String) : Single<InstanceReference<Weather>> {
        return weatherRepository.loadWeather(url).map {
            InstanceReference(Weather(url, it))
        }
    }

    private fun loadArticle(
        id: String
    ): Single<InstanceReference<Article2>> =
        this.articleRepository
            .fetchArticle(id)
            .map { article ->
                InstanceReference(article)
            }

    private fun loadBlog(
        id: String
    ): Single<InstanceReference<Blog2>> =
        this.blogRepository
            .getBlog(id)
            .map { blog ->
                InstanceReference(blog)
            }

    private fun loadBlogEntry(
        id: String
    ): Single<InstanceReference<BlogEntry2>> =
        this.blogRepository
            .getBlogEntry(id)
            .map { blogEntry ->
                InstanceReference(blogEntry)
            }

    override fun <T: Identifiable> fetchContent(
        reference: TypedReference<T>
    ): Maybe<InstanceReference<T>> =
        when (reference.modelClass.kotlin) {
            Article2::class -> loadArticle(reference.id).toMaybe()
            Photo2::class -> loadPhoto(reference.id).toMaybe()
            ImageGallery::class -> loadImageGallery(reference.id).toMaybe()
            Video2::class -> loadVideo(reference.id).toMaybe()
            Blog2::class -> loadBlog(reference.id).toMaybe()
            BlogEntry2::class -> loadBlogEntry(reference.id).toMaybe()
            // Here the reference id is used as a URL: it goes to the weather repository and is
            // also stored in the resulting Weather.
            Weather::class -> loadWeather(reference.id).toMaybe()
            else -> Maybe.empty()
        }.map { it as InstanceReference<T> }
}
