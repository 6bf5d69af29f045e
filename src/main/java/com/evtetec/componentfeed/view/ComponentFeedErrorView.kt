package com.evtetec.componentfeed.view

/**
 * The error view of the View-based feed ([ComponentFeedViewDependencies.ViewDependencies.errorView]),
 * handed to that feed's view as its `errorView`. Its callers use the type alone.
 */
interface ComponentFeedErrorView
