/*
 * Turns a follow into a typed content reference by picking a ContentTag class from the follow's
 * type and keeping the follow's id, or yields null for types it does not handle.
 */
package com.evtetec.abcnews.application.componentfeed.datamapping

import com.evtetec.following.model.Follow
import com.evtetec.following.model.Follow.FollowType
import com.evtetec.following.repository.FollowToContentReferenceMapper
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.ModelReference.TypedReference

class FollowToReferenceMapper : FollowToContentReferenceMapper {

    override fun map(follow: Follow): TypedReference<*>? {
        val type = when (follow.type) {
            FollowType.INTEREST -> ContentTag.Interest::class.java
            FollowType.TOPIC -> ContentTag.Topic::class.java
            FollowType.LOCATION -> ContentTag.Location::class.java
            FollowType.ELECTION -> ContentTag.Election::class.java
            FollowType.LIVE_ACTIVITY -> ContentTag.LiveActivity::class.java
            else -> null
        }

        // A null type skips the reference, so a TOPIC follow with id "t1" gives
        // TypedReference(ContentTag.Topic, "t1"), while any unlisted type gives null.
        return type?.let { TypedReference(it, follow.id) }
    }
}
