/*
 * Models a divider's thickness as either the default or an explicit Dp value, with value-based
 * equality so two custom thicknesses holding the same Dp compare equal.
 */
package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.ui.unit.Dp

public sealed class DividerThickness {

	/**
	 * Use the default thickness.
	 */
	public object DefaultThickness : DividerThickness() {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is DefaultThickness) return false
			return true
		}

		override fun hashCode(): Int {
			// A fixed constant is enough because the object has a single instance, so every
			// reference hashes alike.
			return 294569325
		}

		override fun toString(): String {
			return "Default"
		}
	}

	/**
	 * Use a custom thickness with the given value [thickness].
	 */
	public class CustomThickness(public val thickness: Dp) : DividerThickness() {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is CustomThickness) return false
			if (thickness != other.thickness) return false
			return true
		}

		override fun hashCode(): Int {
			return thickness.hashCode()
		}

		override fun toString(): String {
			return "Custom(thickness=$thickness)"
		}
	}

}
