/*
 * Finds the toolbar in the activity's view hierarchy using the id read once from the activity at
 * construction.
 */
package com.evtetec.mvi.view.helper.activity

import com.evtetec.mvi.MviToolbarActivity

class ActivityToolbarHelper(
    private val mviToolbarActivity: MviToolbarActivity<*>
) : ToolbarHelper(mviToolbarActivity) {

    private val toolbarId = mviToolbarActivity.toolbarId

    override fun findToolbar(): androidx.appcompat.widget.Toolbar? {
        return activity.findViewById(toolbarId)
    }
}
