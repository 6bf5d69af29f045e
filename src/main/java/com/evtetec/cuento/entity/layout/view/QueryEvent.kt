package com.evtetec.cuento.entity.layout.view

/**
 * Event on search query.
 */
sealed class QueryEvent {

    /**
     * Represents clearing the search query.
     */
    data object ClearQuery : QueryEvent()
}
