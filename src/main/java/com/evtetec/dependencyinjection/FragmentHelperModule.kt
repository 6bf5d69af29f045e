package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.mvi.MviMenuFragment
import com.evtetec.mvi.view.helper.activity.FragmentToolbarHelper
import com.evtetec.mvi.view.helper.activity.ToolbarHelper

class FragmentHelperModule() {

    /**
     * Needs both the fragment and its host activity; the result is exposed only as ToolbarHelper.
     */
    fun provideFragmentActivityHelper(fragment: MviMenuFragment<*>, activity: AppCompatActivity): ToolbarHelper {
        return FragmentToolbarHelper(fragment, activity)
    }
}
