package com.evtetec.componentfeed.view.action

import com.evtetec.componentfeed.view.ComponentActionHandler
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.prism.card.ComponentAction

class CarouselActionMapper : ComponentActionHandler {
    override fun handle(componentAction: ComponentAction): ComponentFeedEvent? {
        // Build values map from the incoming URI
        if (componentAction.uri.scheme == "cuento" && componentAction.uri.host == "carousel" && componentAction.uri.pathSegments.size > 1) {
            val values = mapOf("\$${componentAction.uri.pathSegments[0]}.focusedIndex" to componentAction.uri.pathSegments[1])
            // Return an event with the built map
            return ComponentFeedEvent.PublishFeedComponentsConfigurationContextValues(context = values)
        }
        // Reached for another scheme or host, or fewer than two path segments.
        return null
    }
}
