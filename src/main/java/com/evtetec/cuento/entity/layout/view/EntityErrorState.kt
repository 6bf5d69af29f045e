/*
 * Represents an entity layout error state; ComposableErrorState wraps an ErrorContent and equals
 * another instance whenever their ErrorContent values are equal.
 */
package com.evtetec.cuento.entity.layout.view

import com.evtetec.prism.cards.compose.ui.error.ErrorContent

public sealed class EntityErrorState {
	public class ComposableErrorState(
		public val composable: ErrorContent
	): EntityErrorState() {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ComposableErrorState) return false
			if (composable != other.composable) return false
			return true
		}

		override fun hashCode(): Int {
			return composable.hashCode()
		}

		override fun toString(): String {
			return "Composable(composable=$composable)"
		}
	}
}
