package com.evtetec.following.repository

import com.evtetec.following.model.Follow
import com.evtetec.model.core.ModelReference

/**
 * Maps a Follow to a ContentReference
 */
interface FollowToContentReferenceMapper {
    /**
     * Maps a Follow to a ContentReference
     * @param follow the follow to map
     * @return the content reference, or null if the follow cannot be mapped
     */
    fun map(follow: Follow): ModelReference.TypedReference<*>?
}
