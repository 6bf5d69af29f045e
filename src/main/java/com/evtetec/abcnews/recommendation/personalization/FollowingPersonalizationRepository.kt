/*
 * A PersonalizationRepository that wraps a FollowRepository and adds no members.
 */
package com.evtetec.abcnews.recommendation.personalization

import com.evtetec.following.repository.FollowRepository

internal class FollowingPersonalizationRepository(private val followingRepository: FollowRepository) :
    PersonalizationRepository
