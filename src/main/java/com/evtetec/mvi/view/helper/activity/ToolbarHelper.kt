/*
 * Applies action bar display presets for activities and fragments; each method does nothing when
 * the activity has no support action bar.
 */
package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Parent abstract class to handle toolbars for both fragments and activities.
 */
sealed class ToolbarHelper(protected val activity: AppCompatActivity) {

    abstract fun findToolbar(): androidx.appcompat.widget.Toolbar?

    fun enableHomeAsUp(){
        // The call resolves to the top-level function taking an ActionBar, not to this no-argument
        // member.
        activity.getSupportActionBar()?.let { actionBar ->
            enableHomeAsUp(actionBar)
        }
    }

    fun showHomeAsUpAndTitle(){
        activity.getSupportActionBar()?.let { actionBar ->
            showHomeAsUpAndTitle(actionBar)
        }
    }

    fun hideHomeAndTitle(){
        activity.getSupportActionBar()?.let { actionBar ->
            hideHomeAndTitle(actionBar)
        }
    }
}
