package com.evtetec.cuento.entity.layout.view

/**
 * Simple data class of an item to be displayed on the popup menu.
 */
public class EntityPopupItem(
	public val text: String,
	public val menuItemId: Int
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EntityPopupItem) return false
		if (text != other.text) return false
		return menuItemId == other.menuItemId
	}

	override fun hashCode(): Int {
		// With text hash h and menuItemId 5, this gives 31 * h + 5. It uses the same two fields as
		// equals.
		var result = text.hashCode()
		result = 31 * result + menuItemId
		return result
	}

	override fun toString(): String {
		return "EntityPopupView(text=$text, menuItemId=$menuItemId)"
	}
}
