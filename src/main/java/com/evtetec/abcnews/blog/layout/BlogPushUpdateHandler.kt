/*
 * Turns real-time topic messages into feed updates for a blog. Only PUSH messages whose JSON
 * payload has action "UPDATE" go further. For those, the first run of digits in the topic is used
 * as an id and the blog is fetched through BlogLayoutRepository2. If the data source of the blog's
 * first section is a Destination.Feed, it is wrapped in a ComponentUpdate.Feed. Other message
 * types, other actions, unparseable payloads and topics without digits complete empty.
 */
package com.evtetec.abcnews.blog.layout

import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdate
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.SimpleComponentUpdates
import com.evtetec.abcnews.cfa.model.BlogCompomentPushPayload
import com.evtetec.extension.rx.maybeOrEmpty
import com.evtetec.fastcast.TopicUpdate
import com.evtetec.log.LogRegistry
import com.evtetec.model.core.Destination
import com.evtetec.model.core.FastcastMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import io.reactivex.Maybe
import java.io.IOException

class BlogPushUpdateHandler(
    private val blogLayoutRepository: BlogLayoutRepository2
) : SimpleComponentUpdates.UpdateDeserializer {

    companion object {
        private fun createPayloadAdapter(): JsonAdapter<BlogCompomentPushPayload> {
            val moshi: Moshi = Moshi.Builder().build()
            return moshi.adapter(BlogCompomentPushPayload::class.java)
        }
    }

    /**
     * Matches the first run of digits. For example, a topic whose string form is "blog-42-live"
     * yields "42", and a topic with no digits yields no id.
     */
    private val idPattern = Regex("\\d+")
    /**
     * The Moshi adapter is created on first use and then reused for every later payload.
     */
    private val payloadAdapterLazy =
        lazy {
            createPayloadAdapter()
        }

    private val payloadAdapter: JsonAdapter<BlogCompomentPushPayload>
        get() = payloadAdapterLazy.value

    override fun deserialize(
        subscriptionInfo: FastcastMessage.FastcastTopic,
        update: TopicUpdate
    ): Maybe<ComponentUpdate> = when (update.payload.type) {
        TopicUpdate.Payload.PayloadType.PUSH -> handlePushUpdate(update)
        // Checkpoint and replay messages are ignored, so only live pushes can produce an update.
        TopicUpdate.Payload.PayloadType.NEW_CHECKPOINT_CREATED,
        TopicUpdate.Payload.PayloadType.CHECKPOINT,
        TopicUpdate.Payload.PayloadType.REPLAY -> Maybe.empty()
    }

    private fun handlePushUpdate(update: TopicUpdate): Maybe<ComponentUpdate> {
        val payload = parsePayload(update)

        // The comparison is exact and case-sensitive. A null payload from a parse failure also
        // falls through to the empty branch.
        return if (payload?.action == "UPDATE") {
            extractId(update)
                .flatMap { id ->
                    blogLayoutRepository.fetchById(id).toMaybe()
                }
                .flatMap {
                    // Only the first section is consulted. A blog with no sections, or a null data
                    // source, ends the chain empty, and ofType then drops any destination that is
                    // not a feed.
                    it.sections.firstOrNull()?.dataSource.maybeOrEmpty()
                }
                .ofType(Destination.Feed::class.java)
                .map {
                    toUpdate(update, it)
                }
        } else {
            Maybe.empty()
        }
    }

    private fun toUpdate(
        update: TopicUpdate,
        feed: Destination.Feed
    ) = ComponentUpdate.Feed(
        id = update.id.toString(),
        dataSource = feed,
    )

    private fun parsePayload(
        topicUpdate: TopicUpdate
    ): BlogCompomentPushPayload? = try {
        payloadAdapter.fromJson(topicUpdate.payload.data)
    } catch (j: JsonDataException) {
        LogRegistry.debugSink.logThrowableWithMessage(j, "Parsing failed - Push payload")
        null
    } catch (e: IOException) {
        LogRegistry.debugSink.logThrowableWithMessage(e, "Parsing failed - Push payload")
        null
    }

    private fun extractId(update: TopicUpdate): Maybe<String> {
        val uid = idPattern.find(update.topic.toString())?.value
        return uid.maybeOrEmpty()
    }
}
