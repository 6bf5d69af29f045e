/*
 * Toolbar activity for the issue viewer that forwards activity results into the MVI event stream
 * and answers the toolbar's home button by navigating back.
 */
package com.evtetec.issueviewer

import android.content.Intent
import android.view.MenuItem
import com.evtetec.extensions.navigateBack
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.ActivityResult

internal class IssueViewerActivity : MviToolbarActivity<Any>() {
    override fun getMenuResId() = IssueViewerMenuIds.menu
    override fun getToolbarId() = IssueViewerToolbarIds.toolbar

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is wrapped as a system event so the MVI side sees it as well.
        postSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBack()
        }
        // Home also falls through here, so the superclass's return value decides whether the item
        // counts as handled.
        return super.onOptionsItemSelected(item)
    }
}
