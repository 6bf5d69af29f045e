package com.evtetec.componentfeed.view

/**
 * Used for limiting the visibility of methods within the component feed module.
 */
internal interface ComponentFeedMarker
