package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Class to define the styling for the in-section Tab component
 */
public sealed class TabMode {

	/**
	 * Styling for a scrollable tab row
	 */
	public class ScrollableTabMode public constructor() : TabMode() {

		/**
		 * edgePadding is fixed at 0.dp and nothing can set it, so every instance compares equal
		 * below and shares one hash code.
		 */
		public val edgePadding: Dp = 0.dp

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ScrollableTabMode) return false
			if (edgePadding != other.edgePadding) return false
			return true
		}

		override fun hashCode(): Int {
			return edgePadding.hashCode()
		}

		override fun toString(): String {
			return "Scrollable(edgePadding=$edgePadding)"
		}

	}

	/**
	 * Styling for a fixed tab row
	 */
	public object FixedTabMode : TabMode() {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is FixedTabMode) return false
			return true
		}

		override fun hashCode(): Int {
			// A fixed hash is enough because this object is the only instance, and equals accepts
			// only that instance.
			return 1961241684
		}

		override fun toString(): String {
			return "Fixed"
		}
	}
}
