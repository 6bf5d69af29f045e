/*
 * Hosts the entity screen as a toolbar activity built from EntityComponent, and turns framework
 * callbacks into system events. Pausing posts a refresh request, and each activity result is
 * posted before the framework handles it. The toolbar's home button triggers back navigation.
 */
package com.evtetec.search.libsearch.entity

import android.content.Intent
import android.view.MenuItem
import com.evtetec.extensions.triggerOnBackPressed
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.search.libsearch.R
import com.evtetec.search.libsearch.SearchColorIds
import com.evtetec.search.libsearch.entity.injection.EntityComponent

class EntityActivity : MviToolbarActivity<EntityComponent>() {

    override fun onPause() {
        super.onPause()
        postSystemEvent(RefreshRequested)
    }

    override val menuResId: Int = SearchColorIds.locationTrackingMenu

    override val toolbarId: Int = R.id.toolbar

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // EntityFeature filters these results for request code 8151 and turns an OK result into a
        // Dismiss intent.
        postSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item.itemId == android.R.id.home) {
            triggerOnBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
