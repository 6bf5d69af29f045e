/*
 * Maps a typed content reference to a follow type by the referenced model class. Each of the five
 * ContentTag classes maps to its own type, and any other class yields UNKNOWN.
 */
package com.evtetec.abcnews.component

import com.evtetec.core.Converter
import com.evtetec.following.model.Follow
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.ModelReference

sealed class ContentReferenceMapper<R> : Converter<ModelReference.TypedReference<*>, R> {
    object FollowTypeMapper : ContentReferenceMapper<Follow.FollowType>() {
        override fun invoke(input: ModelReference.TypedReference<*>): Follow.FollowType {
            // Classes are compared for equality, so a subclass of one of these tags maps to
            // UNKNOWN.
            return when (input.modelClass) {
                ContentTag.Interest::class.java -> Follow.FollowType.INTEREST
                ContentTag.Topic::class.java -> Follow.FollowType.TOPIC
                ContentTag.Location::class.java -> Follow.FollowType.LOCATION
                ContentTag.Election::class.java -> Follow.FollowType.ELECTION
                ContentTag.LiveActivity::class.java -> Follow.FollowType.LIVE_ACTIVITY
                else -> Follow.FollowType.UNKNOWN
            }
        }
    }
}
