package com.evtetec.componentfeed.view.action

import com.evtetec.componentfeed.view.ComponentActionHandler
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.prism.card.ComponentAction

class SegmentedControlActionMapper : ComponentActionHandler {
    override fun handle(componentAction: ComponentAction): ComponentFeedEvent? {
        // Build values map from the incoming URI
        if (componentAction.uri.scheme == "cuento" && componentAction.uri.host == "segmented-control" && componentAction.uri.pathSegments.size > 1) {
            val values = mapOf("\$selectedSegment" to "${componentAction.uri.pathSegments[0]}/${componentAction.uri.pathSegments[1]}")
            // Return an event with the built map
            return ComponentFeedEvent.PublishFeedComponentsConfigurationContextValues(context = values)
        }
        // Reached for another scheme or host, or fewer than two path segments.
        return null
    }
}
