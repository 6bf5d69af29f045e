/*
 * Exposes parts of the host activity to Dagger, so the graph must bind both an AppCompatActivity
 * and a FragmentActivity.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import dagger.Module
import dagger.Provides

@Module
class ActivityDependencyModule {

    @Provides
    fun provideSavedStateRegistry(activity: AppCompatActivity): SavedStateRegistry {
        return activity.savedStateRegistry
    }

    @Provides
    fun provideSupportFragmentManager(activity: FragmentActivity): FragmentManager {
        return activity.supportFragmentManager
    }

    /**
     * The activity itself serves as the ViewModel store owner, so injected ViewModels are scoped
     * to the activity.
     */
    @Provides
    fun provideViewModelStoreOwner(activity: AppCompatActivity): ViewModelStoreOwner {
        return activity
    }
}
