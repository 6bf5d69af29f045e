/*
 * Names the manage-interests page for telemetry context; each read of context builds a new
 * NamedLabel with the fixed text.
 */
package com.evtetec.abcnews.manageinterests

import com.evtetec.model.core.Label
import com.evtetec.model.core.TemporalValue

object ManageInterestsPageDescriptor : TemporalValue {
    override val context: Label
        get() = Label.NamedLabel("Manage Interests")
}
