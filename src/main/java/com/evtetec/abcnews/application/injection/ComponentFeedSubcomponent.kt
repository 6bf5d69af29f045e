package com.evtetec.abcnews.application.injection

import com.evtetec.componentfeed.viewmodel.repository.Trigger

/**
 * Its Builder takes no arguments, so Trigger depends only on the parent graph.
 */
interface ComponentFeedSubcomponent {

    fun trigger(): Trigger

    interface Builder {
        fun build(): ComponentFeedSubcomponent
    }
}
