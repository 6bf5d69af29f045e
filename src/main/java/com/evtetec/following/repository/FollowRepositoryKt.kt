/*
 * Shorthand extensions that build a Follow from an id and type and pass it to add or remove.
 */
package com.evtetec.following.repository

import com.evtetec.following.model.Follow
import io.reactivex.Completable

fun FollowRepository.addFollow(id: String, type: Follow.FollowType): Completable {
    return add(Follow(id = id, type = type))
}

fun FollowRepository.removeFollow(id: String, type: Follow.FollowType): Completable {
    return remove(Follow(id = id, type = type))
}
