/*
 * Builds telemetry key/value pairs and names from content references, layout contexts, share
 * content and a context chain. Model classes map to fixed lowercase labels through
 * contentTypeName, which contentType, pageContextData and shareContentType reuse. pageName
 * combines the first context provider's reference name with the selected tab. Absent data yields
 * empty strings or empty sequences, not nulls.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.injection.contentReferenceName
import com.evtetec.abcnews.application.telemetry.ApplicationContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.LayoutState.LayoutLoaded
import com.evtetec.extension.castOrNullKClass
import com.evtetec.extension.lowercaseEnglish
import com.evtetec.helper.activity.ShareContent
import com.evtetec.model.abcnews.article.AbcArticleHeaderComponentDetail
import com.evtetec.model.abcnews.podcast.Podcast2
import com.evtetec.model.article.Article2
import com.evtetec.model.core.ContextProvider
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.blog.Blog2
import com.evtetec.model.entity.character.CharacterEntity
import com.evtetec.model.entity.readinglist.ReadingListEntity
import com.evtetec.model.entity.series.SeriesEntity
import com.evtetec.model.entity.topic.TopicEntity
import com.evtetec.model.media.Video2
import com.evtetec.telx.TelxContextChain
import java.util.Locale

/**
 * page_name and content_type carry the same label; an Article2 reference with id "a1" yields
 * page_name=article, content_id=a1, content_type=article.
 */
private fun ModelReference.TypedReference<*>.pageContextData(): Sequence<Pair<String, String>> {
	val contentType = contentType()
	return sequenceOf("page_name" to contentType, "content_id" to id, "content_type" to contentType)
}

/**
 * Yields nothing when the context or its reference is null.
 */
fun entityLayoutContextData(entityLayoutContext: EntityLayoutContext?): Sequence<Pair<String, String>> =
	entityLayoutContext?.reference?.pageContextData() ?: emptySequence()

// First taxonomy identifier of the article shown in the layout, or empty.
private fun EntityLayoutViewState.keyword(): String =
	articleMetadata()?.taxonomy?.firstOrNull { it.identifier != null }?.identifier ?: ""

/**
 * The keyword pair is always emitted, with an empty value when there is no view state or no
 * taxonomy identifier.
 */
fun EntityLayoutContext.keywordContextData(): Sequence<Pair<String, String>> =
	sequenceOf("keyword" to (viewState?.keyword() ?: ""))

fun ApplicationContext.followedNames(): List<String> =
	following.map { it.id.lowercaseEnglish() }

/**
 * Class content maps through the content type table only if it implements Identifiable; otherwise
 * it is "unknown".
 */
fun ShareContent.shareContentType(): String =
	when (this) {
		is ShareContent.ClassContent -> value.modelContentTypeName()
		is ShareContent.CustomContent -> value
	}

fun ModelReference.TypedReference<*>.contentType(): String =
	modelClass.contentTypeName()

/**
 * Joins with colons, so ("home", "top", "share") gives "home:top:share"; empty parts leave
 * adjacent colons.
 */
fun ctaName(pageName: String, sectionName: String, ctaContent: String): String =
	listOf(pageName, sectionName, ctaContent).joinToString(":")

// Combines the content reference name and the selected tab; falls back to the layout's content type.
fun TelxContextChain.pageName(): String {
	// Only the first ContextProvider and the first EntityLayoutContext in the chain are used.
	val referenceName = asSequence().filterIsInstance<ContextProvider>().firstOrNull()?.contentReferenceName()
	val entityLayoutContext = asSequence().filterIsInstance<EntityLayoutContext>().firstOrNull()
	val tabSelected = entityLayoutContext?.tabSelected
	val hasReferenceName = !referenceName.isNullOrBlank()
	val hasTab = !tabSelected.isNullOrBlank()
	// Blank values count as absent. With reference name "News" and tab "Latest" the name is
	// "News:Latest", lowercased to "news:latest"; with neither, the layout reference's content
	// type is used.
	val name = when {
		hasReferenceName && hasTab -> "$referenceName:$tabSelected"
		hasReferenceName -> referenceName
		hasTab -> tabSelected
		else -> entityLayoutContext?.reference?.contentType()
	}
	// Lowercasing uses English rules so the result does not depend on the device locale.
	return name?.lowercase(Locale.ENGLISH) ?: ""
}

/**
 * Resolves only when the layout is loaded, its header detail is an AbcArticleHeaderComponentDetail
 * and that content is an instance reference holding an Article2; any other shape gives null.
 */
private fun EntityLayoutViewState.articleMetadata() =
	((layoutState.castOrNullKClass(LayoutLoaded::class)?.header?.detail
		?.castOrNullKClass(AbcArticleHeaderComponentDetail::class)
		?.content as? ModelReference.InstanceReference<Article2>)
		?.value as? Article2)?.metadata

/**
 * Matches exact classes by equality, so a subclass of a listed type falls through to "unknown".
 */
internal fun Class<*>.contentTypeName(): String =
	when (this) {
		CharacterEntity::class.java -> "character"
		SeriesEntity::class.java -> "series"
		ReadingListEntity::class.java -> "reading list"
		Video2::class.java -> "video"
		Article2::class.java -> "article"
		TopicEntity::class.java -> "topic"
		Podcast2::class.java -> "podcast"
		Blog2::class.java -> "blog"
		ContentTag.Interest::class.java -> "interest"
		ContentTag.LiveActivity::class.java -> "live activity"
		else -> "unknown"
	}

/**
 * Classes that do not implement Identifiable get "unknown" without consulting the table.
 */
private fun Class<*>.modelContentTypeName(): String =
	if (Identifiable::class.java.isAssignableFrom(this)) contentTypeName() else "unknown"
