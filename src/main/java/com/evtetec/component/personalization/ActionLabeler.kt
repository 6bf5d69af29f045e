package com.evtetec.component.personalization

/**
 * Labels actions for display.
 *
 * @see ContentAction
 * @see Lifecycle2
 */
public interface ActionLabeler {
    /** Retrieves a string labeled for [ContentAction]. */
    public fun label(action: ContentAction, lifecycle: Lifecycle2): String?
}
