package com.evtetec.widget.expandabletext

/**
 * ExpandableTextView emits one of these each time its collapse state is set.
 */
sealed class ExpandableTextEvent {
    /**
     * Represents an event when the text view is expanded.
     */
    object Expanded : ExpandableTextEvent()

    /**
     * Represents an event when the text view is collapsed.
     */
    object Collapsed : ExpandableTextEvent()
}
