package com.evtetec.abcnews.manageinterests

import com.evtetec.model.core.Label
import com.evtetec.model.core.TemporalValue

/**
 * A fixed "Manage Interests" label, attached to telemetry events through
 * ManageInterestsCourierModule.
 */
object ManageInterestsPageDescriptor : TemporalValue {
    override fun label(): Label {
        return Label.NamedLabel("Manage Interests")
    }
}
