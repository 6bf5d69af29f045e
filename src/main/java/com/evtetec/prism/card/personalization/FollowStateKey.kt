/*
 * Typed key singleton whose stored values are FollowState wrappers.
 */
package com.evtetec.prism.card.personalization

object FollowStateKey : StateKey<FollowState>
