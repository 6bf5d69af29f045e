/*
 * Gives fragments a ToolbarHelper backed by FragmentToolbarHelper, which needs both the MVI
 * fragment and its hosting AppCompatActivity to be bound in the graph.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.mvi.MviMenuFragment
import com.evtetec.mvi.view.helper.activity.FragmentToolbarHelper
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import dagger.Module
import dagger.Provides

@Module
class FragmentHelperModule() {

    @Provides
    fun provideFragmentActivityHelper(fragment: MviMenuFragment<*>, activity: AppCompatActivity): ToolbarHelper {
        return FragmentToolbarHelper(fragment, activity)
    }
}
