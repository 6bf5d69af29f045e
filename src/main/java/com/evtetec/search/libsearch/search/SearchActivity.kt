/*
 * Hosts the search screen on the toolbar-based MVI activity base and supplies its menu and toolbar
 * ids. It also turns platform callbacks into system events: activity results are posted as
 * ActivityResult events, and each pause posts RefreshRequested, which SearchModule hands to the
 * view.
 */
package com.evtetec.search.libsearch.search

import android.content.Intent
import android.view.MenuItem
import com.evtetec.extensions.triggerOnBackPressed
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.search.libsearch.SearchColorIds
import com.evtetec.search.libsearch.SearchToolbarIds
import com.evtetec.search.libsearch.search.injection.SearchComponent

class SearchActivity : MviToolbarActivity<SearchComponent>() {
    override val menuResId: Int = SearchColorIds.searchToolbarMenu

    override val toolbarId: Int = SearchToolbarIds.toolbarId

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar home button goes through the same back-press path as the system back
            // key.
            triggerOnBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The event is posted before the base class handles the result.
        postSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        postSystemEvent(RefreshRequested)
    }
}
