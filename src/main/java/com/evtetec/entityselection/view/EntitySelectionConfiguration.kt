package com.evtetec.entityselection.view

/**
 * Texts of the entity selection screen: the toolbar title, which may count the selected entities,
 * and the screen title.
 */
data class EntitySelectionConfiguration(
    val toolbarTitle: ToolbarTitle,
    val screenTitle: String
)

/**
 * A fixed toolbar title, or one chosen by how many entities are selected.
 */
sealed class ToolbarTitle {
    data class Text(val text: String) : ToolbarTitle()

    /**
     * singularText and pluralText are format strings that take the selection count.
     */
    data class Plurals(
        val emptyText: String,
        val singularText: String,
        val pluralText: String
    ) : ToolbarTitle()
}
