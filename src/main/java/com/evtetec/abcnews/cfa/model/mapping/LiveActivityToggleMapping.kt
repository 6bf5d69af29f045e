/*
 * Wraps a live-activity toggle as a component whose content is a LiveActivity tag built from the
 * toggle's own liveActivity slug and title. Unlike the other mappers, it takes no tags or updates.
 */
package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.api.unison.raw.elections.LiveActivityToggle
import com.evtetec.model.abcnews.elections.LiveActivityToggleComponent2
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.toInstance
import com.evtetec.prism.card.ComponentData

fun LiveActivityToggle.mapLiveActivityToggle(
    position: Int
): ComponentData.StandardComponentData<LiveActivityToggleComponent2> {
    return ComponentData.StandardComponentData(
        LiveActivityToggleComponent2(
            id = hashCode().toString() + position,
            title = title,
            liveActivity = liveActivity,
            content = ContentTag.LiveActivity(
                slug = liveActivity,
                primaryText = title
            ).toInstance()
        )
    )
}
