package com.evtetec.model.core

import com.evtetec.model.core.ModelReference.TypedReference

/**
 * Base class that describes follow updates or removals
 */
sealed class FollowAction {
  /**
   * Returns the [TypedReference]s that are defined by this update
   */
  abstract val references: Set<TypedReference<*>>

  /**
   * Updates changing the value of a follow of a set of [TypedReference]s
   */
  data class UpdateFollow constructor(val followUpdates: Map<TypedReference<*>, Boolean>) :
      FollowAction() {
    // Read from the map keys on every access, so it always matches followUpdates; a key mapped to
    // false still counts as a reference.
    override val references: Set<TypedReference<*>> get() = followUpdates.keys
  }

  /**
   * Removes an entire set of [TypedReference]s from the list of followed items
   */
  data class RemoveFollow constructor(override val references: Set<TypedReference<*>>) : FollowAction()
}
