package com.evtetec.cuento.entity.layout.view

/**
 * Defines what mode the AppBar should be in, to modify collapse/hiding behavior of the app bar.
 */
public enum class AppBarScrollMode {
	/**
	 * App bar hides.
	 */
	HIDE,

	/**
	 * App bar behaves normally, and should collapse / parallax.
	 */
	COLLAPSING_SCROLL_ENABLE,

	/**
	 * App bar transforms into a sticky header, no parallax or collapsing functionality.
	 */
	COLLAPSING_SCROLL_DISABLE
}
