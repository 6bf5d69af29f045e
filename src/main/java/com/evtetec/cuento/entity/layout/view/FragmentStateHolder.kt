/*
 * Wraps a Compose MutableState that holds a fragment's saved state, starting as null, so the saved
 * state lives in observable Compose state; equality, hashing and toString all go through that
 * MutableState object.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment

/**
 * Holds a fragment's saved state.
 */
@Stable
class FragmentStateHolder(
	internal val state: MutableState<Fragment.SavedState?> = mutableStateOf(null)
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FragmentStateHolder) return false
		if (state != other.state) return false
		return true
	}

	override fun hashCode(): Int {
		return state.hashCode()
	}

	override fun toString(): String {
		return "FragmentState(state=$state)"
	}
}
