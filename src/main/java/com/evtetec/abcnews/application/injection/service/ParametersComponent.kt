package com.evtetec.abcnews.application.injection.service

import com.evtetec.model.core.QueryParameter
import io.reactivex.Observable

interface ParametersComponent {
    /**
     * Provides an observable that emits sets of query parameters
     */
    fun parameters() : Observable<Set<QueryParameter>>

    /**
     * Takes no inputs; build() alone yields the component.
     */
    interface Builder {
        fun build() : ParametersComponent
    }
}
